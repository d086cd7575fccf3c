@file:Suppress("UNCHECKED_CAST", "unused", "UNUSED_PARAMETER")

package unnamed

/** A list row's entry. */
class ListEntry(@JvmField val title: String)

/** The signed-in user as the profile header shows it. */
class UserProfile(@JvmField val nickname: String?, @JvmField val phone: String?)

/** A row of the list: its title. */
object EntryViews {
    @JvmStatic fun entryRow(entry: ListEntry, modifier: Modifier?, composer: Any?, changed: Int) =
        UiEmit.node(composer, "Row", modifier, NodeProps(text = entry.title), null)
}

/** A text input with its action: typing calls [onChange], the action button [onAction]. */
object ActionViews {
    @JvmStatic fun actionPanel(onChange: Any?, onAction: Any?, composer: Any?, changed: Int) =
        UiEmit.node(composer, "Column", null, NodeProps()) { c ->
            UiEmit.node(c, "TextField", null, NodeProps(value = "", onValueChange = onChange), null)
            Widgets.button(onAction, null, true, c, "确定")
        }
}

/** The app's title colours and a title bar with its back action. */
object ThemeViews {
    @JvmField val titleColor: Long = 0xFF1E1E1EL
    @JvmField val subtitleColor: Long = 0xFF8A8F99L

    @JvmStatic fun titledAction(title: String, onBack: Any?, composer: Any?, changed: Int) =
        ObjectsUtil.titleBar(title, onBack, null, 0L, null, composer, 0, 0)
}

/** A labelled text field: [label] over a field holding [value]. */
object LabeledContent {
    @JvmStatic fun render(modifier: Any?, label: String?, value: String?, onDone: Any?, onValueChange: Any?, composer: Any?, changed: Int, defaults: Int) =
        UiEmit.node(composer, "Column", modifier, NodeProps()) { c ->
            Widgets.text(label, null, c)
            UiEmit.node(c, "TextField", null, NodeProps(value = value ?: "", onValueChange = onValueChange), null)
        }
}

/** The pieces ContentLambda is built from. */
open class ContentCallbacks
open class UserState
open class UserStateHolder : UserState()
fun interface ActionHandler { fun handle(state: SessionState?) }
open class ContentSpec

/** The effect ContentLambda runs per session state: hands the state to its action handler. */
class ContentCallbackAction(private val onAction: ActionHandler?, private val state: SessionState, private val callbacks: ContentCallbacks?, private val kind: Int) : UnaryCallback {
    override fun invoke(scope: Any?): Any? {
        onAction?.handle(state)
        return Effects.DisposableScope
    }
}

/** DisposableEffect(key) { effect }. */
object EffectRunner {
    @JvmStatic fun runEffect(key: Any?, effect: UnaryCallback, composer: Any?) = Effects.disposableLambda(composer, effect, key)
}

/** Hosts a session's content. */
object ContentHost {
    @JvmStatic fun show(state: SessionState?, userState: UserState?, content: Any?, composer: Any?, changed: Int) =
        UiEmit.layout(composer, "Box", null, null, content)
}

/** The content block a session shows (its spec's content). */
class ContentBlock(private val spec: ContentSpec?, private val kind: Int, private val state: SessionState?) : BinaryInvoker {
    override fun invoke(composer: Any?, changed: Any?): Any? = kotlin.Unit
}

/** A toolbar-height content box. */
object ContentKt {
    @JvmStatic fun render(modifier: Modifier?, timeNanos: Long, textScale: Float, alpha: Long, cacheKey: Int, composer: Composer, changed: Int, toolbarHeight: Int) =
        UiEmit.node(composer, "Box", modifier, NodeProps(), null)
}

/** Calls the latest callback a state holds (rememberUpdatedState's reader). */
class LambdaCapture(private val state: StateHolderValue, private val kind: Int) : ActionCallback {
    override fun invoke(): Any? = (state.getValue() as () -> Any?).invoke()
}

/** A sequence of items that iterates. */
interface ItemSequence : Iterable<Any?>

/** An event's data. */
open class EventData

/** What SharedHolder shares: one app-wide holder; its members by name are made on first read. */
class Holder {
    @JvmField val membersRef = LazyValue { LinkedHashMap<String, Any?>() }

    companion object {
        @JvmField val properties: Array<PropertyHandle> = arrayOf(ReflectionHolder.factory.property1(PropertyRefImpl(
            ReflectionHolder.factory.getOrCreateKotlinClass(Holder::class.java), "members", "getMembers()Ljava/util/Map;")))
    }
}

/** The owner of a StateHolder's value. */
open class OwnerType

/** What DelegatingFunction variant 0 renders its content for, and the callback it hands on. */
open class Receiver
