/*
 * Composable content body that remembers an action built from the session state and callbacks,
 * runs it as an effect for the session, then shows the content for the session and user state.
 */
package unnamed;

public final class ContentLambda extends BaseLambda implements BinaryCallback {
    public final ContentCallbacks $callbacks;
    public final ContentSpec $content;
    public final ActionHandler $onAction;
    public final SessionState $sessionState;
    public final UserState $userState;

    public ContentLambda(SessionState sessionState, ContentCallbacks callbacks, UserStateHolder userState, ActionHandler onAction, ContentSpec content) {
        super(2);
        this.$sessionState = sessionState;
        this.$callbacks = callbacks;
        this.$userState = userState;
        this.$onAction = onAction;
        this.$content = content;
    }

    @Override
    public final Object invoke(Object composerObject, Object flags) {
        UiComposer composer = (UiComposer) composerObject;
        // Recomposes unless the low two flag bits equal 2 and the composer also reports that it
        // can skip.
        if ((((Number) flags).intValue() & 3) != 2 || !composer.skipping()) {
            SessionState sessionState = this.$sessionState;
            boolean sessionChanged = composer.changed(sessionState);
            ContentCallbacks callbacks = this.$callbacks;
            // The bitwise | runs both change checks on every pass rather than stopping at the
            // first true one.
            boolean invalid = sessionChanged | composer.changedInstance(callbacks);
            Object rememberedValue = composer.rememberedValue();
            // The action is rebuilt only when the session or callbacks changed or the slot is
            // still empty; otherwise the stored one is reused.
            if (invalid || rememberedValue == SlotMarkers.EMPTY) {
                rememberedValue = new ContentCallbackAction(this.$onAction, sessionState, callbacks, 6);
                composer.updateRememberedValue(rememberedValue);
            }
            EffectRunner.runEffect(sessionState, (UnaryCallback) rememberedValue, composer);
            ContentHost.show(sessionState, this.$userState, ComposableLambdaFactory.createLambda(-497631156, new ContentBlock(this.$content, 9, sessionState), composer), composer, 384);
        } else {
            composer.skipToGroupEnd();
        }
        return VoidResult.INSTANCE;
    }
}
