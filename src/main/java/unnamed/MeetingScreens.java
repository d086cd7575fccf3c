/*
 * Compose screens for the app's root. MeetingRoute remembers a navigation controller, session,
 * preferences and view model, and launches effects that react to the session and the room state.
 * It hosts the navigation graph in a full-size box with a splash overlay and a fading dialog. The
 * transition helpers build the combined enter and exit transitions used for navigation. Each
 * composable rebuilds remembered values only when their keys change, and installs an updater so
 * the runtime can rerun it with the same arguments.
 */
package unnamed;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public abstract class MeetingScreens {
    public static final float TOOLBAR_HEIGHT = 112.0F;
    public static final Set VIDEO_ACTIONS = JoinUtil.toSet(new String[]{"start_video", "join_video"});

    public static final void MeetingRoute(Modifier modifier, Composer composer, int i) {
        composer.startRestartGroup(634533013);
        Modifier updatedModifier;
        // Bit 0 of i decides whether skipping is possible, because (i | 6) & 3 is 2 only when that
        // bit is clear. For example, i = 0 gives 2 and may skip if the composer allows it, while i
        // = 1 gives 3 and always recomposes.
        if (((i | 6) & 3) == 2 && composer.skipping()) {
            composer.skipToGroupEnd();
            updatedModifier = modifier;
        } else {
            ProvidableCompositionLocal localContext = AndroidCompositionLocals_androidKt.b;
            // Two contexts are read: the application context keys the session and preferences
            // below, and the local context builds and restores the nav controller.
            Context applicationContext = ((Context) composer.consume(localContext)).getApplicationContext();
            RememberKey[] keys = new RememberKey[0];
            Context context = (Context) composer.consume(localContext);
            Object[] inputs = Arrays.copyOf(keys, 0);
            SaveNavState saveLambda = SaveNavState.INSTANCE;
            ContextCallback restoreLambda = new ContextCallback(8, context);
            SaverPair defaultSaver = Savers.DEFAULT;
            SaverPair saver = new SaverPair(saveLambda, 5, restoreLambda);
            boolean contextChanged = composer.changedInstance(context);
            Object rememberedValue = composer.rememberedValue();
            EmptyValue empty = ComposerCompanion.Empty;
            // The controller factory is rebuilt when the context instance changes or nothing is
            // remembered yet. rememberSaveable then restores state through the saver, whose
            // restore side uses the current context.
            if (contextChanged || rememberedValue == empty) {
                rememberedValue = new NavControllerFactory(11, context);
                composer.updateRememberedValue(rememberedValue);
            }
            NavController navController = (NavController) Saveables.rememberSaveable(inputs, saver, (ActionCallback) rememberedValue, composer, 0, 4);
            RouteState routeState = (RouteState) StateFactory.collectAsState(navController.currentEntryFlow, null, null, composer, 48, 2).getValue();
            RouteMetadata routeMetadata;
            String route;
            // route stays null when there is no current entry or the entry has no metadata.
            if (routeState != null && (routeMetadata = routeState.metadata) != null) {
                route = routeMetadata.route;
            } else {
                route = null;
            }
            List routes = SplashRoute.ROUTES;
            boolean onSplashRoute = false;
            // onSplashRoute becomes true when any splash route equals the current route; a null
            // current route never matches, since String.equals(null) is false.
            if (routes == null || !routes.isEmpty()) {
                Iterator iterator = routes.iterator();
                while (iterator.hasNext()) {
                    if (((SplashRoute) iterator.next()).route.equals(route)) {
                        onSplashRoute = true;
                        break;
                    }
                }
            }
            // The session and preferences are keyed on the application context, so they are
            // recreated only if that context changes.
            boolean changed = composer.changed(applicationContext);
            Object rememberedValue2 = composer.rememberedValue();
            if (changed || rememberedValue2 == empty) {
                rememberedValue2 = new AppSession(Objects.requireNonNull(applicationContext));
                composer.updateRememberedValue(rememberedValue2);
            }
            AppSession appSession = (AppSession) rememberedValue2;
            boolean changed2 = composer.changed(applicationContext);
            Object rememberedValue3 = composer.rememberedValue();
            if (changed2 || rememberedValue3 == empty) {
                rememberedValue3 = applicationContext.getSharedPreferences("meeting_preferences", 0);
                composer.updateRememberedValue(rememberedValue3);
            }
            // Auto-rotate defaults to false when the preference is missing.
            boolean autoRotate = ((SharedPreferences) rememberedValue3).getBoolean("meeting_auto_rotate", false);
            appSession.getClass();
            // The factory gets one initializer for TextFieldEditor that captures the session, so a
            // view model created through it is built from this session.
            ViewModelFactoryBuilder factoryBuilder = new ViewModelFactoryBuilder(0);
            HeadsetConnector initializer = new HeadsetConnector(appSession, 1);
            ReflectionSupport reflection = ReflectionHolder.factory;
            factoryBuilder.addInitializer(reflection.getOrCreateKotlinClass(TextFieldEditor.class), initializer);
            ViewModelFactory factory = factoryBuilder.build();
            composer.startReplaceableGroup(1729797275);
            ViewModelStoreOwner owner = ViewModelLocals.current(composer);
            // This composable needs a ViewModelStoreOwner; without one, the illegal-state failure
            // is reported and the function returns.
            if (owner == null) {
                Failures.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            // Owners that supply default creation extras pass them on; all other owners use empty
            // extras.
            CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
            ViewModel viewModel = ViewModelHelper.get(reflection.getOrCreateKotlinClass(TextFieldEditor.class), owner, factory, extras, composer);
            composer.endReplaceableGroup(false);
            TextFieldEditor meetingViewModel = (TextFieldEditor) viewModel;
            MutableState connectionState = StateFactory.asState(((SessionState) appSession.sessionFlow.getValue()).state.connection, composer);
            Object rememberedValue4 = composer.rememberedValue();
            // The dialog flag starts false and is remembered once, with no keys and with
            // structural equality.
            if (rememberedValue4 == empty) {
                rememberedValue4 = StateFactory.mutableStateOf(Boolean.FALSE, SharedTable.STRUCTURAL_POLICY);
                composer.updateRememberedValue(rememberedValue4);
            }
            MutableState dialogVisible = (MutableState) rememberedValue4;
            boolean sessionChanged = composer.changed(appSession);
            Object rememberedValue5 = composer.rememberedValue();
            if (sessionChanged || rememberedValue5 == empty) {
                // The start route is home or poster depending on the session's mode, and it is
                // recomputed only when the session changes.
                rememberedValue5 = appSession.getSettings().mode.isHome() ? "home" : "poster";
                composer.updateRememberedValue(rememberedValue5);
            }
            String startRoute = (String) rememberedValue5;
            // On API 31 and above navigation begins at the splash route; older versions start
            // directly at the start route.
            String initialRoute = Build.VERSION.SDK_INT >= 31 ? "startup_splash" : startRoute;
            boolean splashKeysChanged = composer.changedInstance(appSession) | composer.changedInstance(meetingViewModel) | composer.changedInstance(navController);
            Object rememberedValue6 = composer.rememberedValue();
            if (splashKeysChanged || rememberedValue6 == empty) {
                rememberedValue6 = new SplashEffect(appSession, meetingViewModel, navController, null, 0);
                composer.updateRememberedValue(rememberedValue6);
            }
            // The splash effect restarts whenever the session key changes, and its lambda is
            // rebuilt when the session, view model or controller instance changes.
            FFlags.launchedEffect(composer, (BinaryInvoker) rememberedValue6, appSession);
            RoomState roomState = meetingViewModel.getState().roomState;
            boolean roomKeysChanged = composer.changedInstance(meetingViewModel) | composer.changedInstance(navController);
            Object rememberedValue7 = composer.rememberedValue();
            if (roomKeysChanged || rememberedValue7 == empty) {
                rememberedValue7 = new SuspendAction(meetingViewModel, navController, null, 0);
                composer.updateRememberedValue(rememberedValue7);
            }
            // This effect is keyed on the room state, so each new room state cancels the running
            // effect and relaunches it.
            FFlags.launchedEffect(composer, (BinaryInvoker) rememberedValue7, roomState);
            FillElement fillElement = androidx.compose.foundation.layout.d.c;
            MeasurePolicy measurePolicy = BoxLayout.rememberMeasurePolicy(Alignments.TopStart, false);
            int compoundKeyHash = composer.compoundKeyHash;
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = KeyEventUtils.materialize(composer, fillElement);
            NodeFactories.Constructor.getClass();
            NodeConstructor constructor = NodeComposeConstants.constructor;
            // Starts the box layout node, creating it on first insertion and reusing it otherwise,
            // then sets its measure policy, locals, key hash and modifier.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerSetters.set(composer, NodeComposeConstants.setMeasurePolicy, measurePolicy);
            ComposerSetters.set(composer, NodeComposeConstants.setLocalMap, localMap);
            KeyHashSetter setKeyHash = NodeComposeConstants.setKeyHash;
            // The key hash is applied again only on insertion or when it differs from the
            // remembered one.
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), compoundKeyHash)) {
                Outlines.applyKeyHash(compoundKeyHash, composer, compoundKeyHash, setKeyHash);
            }
            ComposerSetters.set(composer, NodeComposeConstants.setModifier, materialized);
            // The four transition functions have no keys, so each is created once.
            Object rememberedValue8 = composer.rememberedValue();
            if (rememberedValue8 == empty) {
                rememberedValue8 = new ScreenConfigFunction(0);
                composer.updateRememberedValue(rememberedValue8);
            }
            UnaryFunction enterFn = (UnaryFunction) rememberedValue8;
            Object rememberedValue9 = composer.rememberedValue();
            if (rememberedValue9 == empty) {
                rememberedValue9 = new ScreenConfigFunction(6);
                composer.updateRememberedValue(rememberedValue9);
            }
            UnaryFunction exitFn = (UnaryFunction) rememberedValue9;
            Object rememberedValue10 = composer.rememberedValue();
            if (rememberedValue10 == empty) {
                rememberedValue10 = new ScreenConfigFunction(7);
                composer.updateRememberedValue(rememberedValue10);
            }
            UnaryFunction popEnterFn = (UnaryFunction) rememberedValue10;
            Object rememberedValue11 = composer.rememberedValue();
            if (rememberedValue11 == empty) {
                rememberedValue11 = new ScreenConfigFunction(9);
                composer.updateRememberedValue(rememberedValue11);
            }
            UnaryFunction popExitFn = (UnaryFunction) rememberedValue11;
            // The graph builder is rebuilt when any of its seven inputs changes. The dialog state
            // is not a key because the same remembered state object is always passed.
            boolean graphKeysChanged = composer.changedInstance(navController) | composer.changed(startRoute) | composer.changedInstance(meetingViewModel) | composer.changedInstance(appSession) | composer.changed(connectionState) | composer.changedInstance(applicationContext) | composer.changed(autoRotate);
            Object rememberedValue12 = composer.rememberedValue();
            if (graphKeysChanged || rememberedValue12 == empty) {
                rememberedValue12 = new AppNavGraphBuilder(navController, startRoute, meetingViewModel, appSession, connectionState, dialogVisible, applicationContext, autoRotate);
                composer.updateRememberedValue(rememberedValue12);
            }
            AppNavDestinationsKt.NavHost(navController, initialRoute, fillElement, null, enterFn, exitFn, popEnterFn, popExitFn, (UnaryFunction) rememberedValue12, composer, 115016064);
            Alignment overlayAlignment = Alignments.OverlayAlignment;
            // The splash overlay is shown while the current route is a splash route, entering over
            // 300 ms and exiting over 90 ms, and it is placed with the overlay alignment.
            androidx.compose.animation.a.c(onSplashRoute, androidx.compose.foundation.layout.a.a.a(overlayAlignment),
                    RouteStepFactory.enter(RouteBuilder.spec(300, 6, null), 2), RouteStepFactory.exit(RouteBuilder.spec(90, 6, null), 2), null,
                    ComposableLambdaFactory.composableLambda(-2001677961, new ComposeLambda2(route, 0, navController), composer), composer, 200064, 16);
            // The dialog's visibility comes from the remembered flag, and the callback, built
            // once, is handed the same state.
            boolean dialogShown = (Boolean) dialogVisible.getValue();
            Object rememberedValue13 = composer.rememberedValue();
            if (rememberedValue13 == empty) {
                rememberedValue13 = new BooleanStateSetter(dialogVisible, 4);
                composer.updateRememberedValue(rememberedValue13);
            }
            FadeVisibility(dialogShown, (ActionCallback) rememberedValue13, composer, 48);
            composer.endReplaceableGroup(true);
            // After the body has composed, the restart updater receives the empty modifier rather
            // than the one passed in.
            updatedModifier = ModifierFactory.Empty;
        }
        ScopeUpdateRecord endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The updater lets the runtime rerun this function when its scope is invalidated.
            endRestartGroup.updateScope = new MeetingRouteUpdater(updatedModifier, i, 0);
        }
    }

    /**
     * Shows content while visible is true, fading in over 250 ms and out over 200 ms.
     */
    public static final void FadeVisibility(boolean visible, ActionCallback actionCallback, Composer composer, int changed) {
        composer.startRestartGroup(-1508261335);
        // Worked value: changed = 48 with visible unchanged gives dirty = 50, and 50 & 0x13 = 18, so it may skip.
        // If visible changed, dirty = 52 gives 16, so it recomposes.
        int dirty = (composer.changed(visible) ? 4 : 2) | changed;
        if ((dirty & 0x13) == 18 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            // Only the visible bit (dirty & 0xe) is forwarded, combined with fixed flags for the
            // other arguments.
            androidx.compose.animation.a.c(visible, null, RouteStepFactory.enter(RouteBuilder.spec(250, 6, null), 2), RouteStepFactory.exit(RouteBuilder.spec(200, 6, null), 2), null,
                    ComposableLambdaFactory.composableLambda(-6344623, new FadeContent(actionCallback, 1), composer), composer, dirty & 0xe | 0x30d80, 18);
        }
        ScopeUpdateRecord endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Restarts reuse the original changed flags, not the computed dirty value.
            endRestartGroup.updateScope = new FadeVisibilityUpdater(visible, actionCallback, changed);
        }
    }

    /**
     * Combines a 260 ms eased transition with a 180 ms enter step; the exit below pairs the same
     * 260 ms eased transition with a 140 ms exit step.
     */
    public static final EnterTransitionSpec defaultEnterTransition() {
        TimingSpec spec = RouteBuilder.spec(260, 2, RouteHandler.easing);
        return RouteStepFactory.enterTransition(new ScreenConfigFunction(18), spec).plus(RouteStepFactory.enter(RouteBuilder.spec(180, 6, null), 2));
    }

    /**
     * getEnterSpec and getExitSpec build a new transition on every call by delegating to the
     * default builders.
     */
    public static final EnterTransitionSpec getEnterSpec() {
        return defaultEnterTransition();
    }

    public static final ExitTransitionSpec getExitSpec() {
        return defaultExitTransition();
    }

    public static final ExitTransitionSpec defaultExitTransition() {
        TimingSpec spec = RouteBuilder.spec(260, 2, RouteHandler.easing);
        return RouteStepFactory.exitTransition(new ScreenConfigFunction(1), spec).plus(RouteStepFactory.exit(RouteBuilder.spec(140, 6, null), 2));
    }
}
