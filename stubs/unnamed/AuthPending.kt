/*
 * Compile-only placeholders: names that FocusActionFunction, FocusKeyHandlerFunction and
 * SuspendAction use in kinds that no job of the app runs (Compose's own focus and key input, which
 * the UI stand-in does not do; SuspendAction 2's job slot). No project file does that
 * work. Each holds only the members those kinds call, so that the files build whole; a member that
 * calls pending() throws if it is ever reached. The node-vector and traversal members the press
 * feedback pieces use are real.
 */
@file:Suppress("unused", "UNUSED_PARAMETER", "ClassName")

package unnamed

import android.content.Context
import android.graphics.Rect
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.contentcapture.ContentCaptureSession
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference

internal fun pending(): Nothing = throw UnsupportedOperationException("placeholder: no job of the app reaches this")

// ---- Compose focus (FocusActionFunction 0-2, 20-22; FocusKeyHandlerFunction 0, 1, 6, 7) ----
object ContentCaptureApi29 { @JvmStatic fun getContentCaptureSession(view: View): ContentCaptureSession? = view.contentCaptureSession }
object ContentCaptureApi30 { @JvmStatic fun setImportantForContentCapture(view: View, mode: Int) { view.importantForContentCapture = mode } }
class ContentCaptureSessionWrapper(@JvmField val session: ContentCaptureSession, @JvmField val view: View)

/** A growable array read through its fields, as Compose's vector is. */
class EventBuffer {
    @JvmField var content: Array<Any?> = arrayOfNulls(16)
    @JvmField var size = 0
    fun contains(item: Any?): Boolean = (0 until size).any { content[it] == item }
    fun add(item: Any?): Boolean {
        if (size == content.size) content = content.copyOf(size * 2)
        content[size++] = item
        return true
    }
    fun clear() {
        content.fill(null, 0, size)
        size = 0
    }
}
class FocusOwnerHandle
class FocusInteropNode { @JvmField var lastFocusedChild: View? = null }
enum class FocusResult { DEFAULT, CANCEL }
object NodeUtils {
    @JvmStatic fun requireOwner(node: Any?): Any = pending()
    @JvmStatic fun listOf(item: Any?): List<Any?> = kotlin.collections.listOf(item)
}

enum class FocusStateImpl { Active, ActiveParent, Captured, Inactive }
open class ModifierNode {
    @JvmField var node: ModifierNode = this
    @JvmField var child: ModifierNode? = null
    @JvmField var kindSet = 0
    @JvmField var aggregateChildKindSet = 0
    @JvmField var isAttached = false
    @JvmField var parent: ModifierNode? = null
}
open class DelegatingNode : ModifierNode() { @JvmField var delegate: ModifierNode? = null }
open class FocusTargetNode : ModifierNode() {
    fun getFocusState(): FocusStateImpl = pending()
    fun commitFocusState(): Unit = pending()
}
interface FocusEventNode { fun process(state: FocusStateImpl) }
interface FocusPropertiesNode
class NodeVector(@JvmField var content: Array<ModifierNode?>) {
    @JvmField var size = 0
    fun add(node: ModifierNode?) {
        if (size == content.size) content = content.copyOf(size * 2)
        content[size++] = node
    }
    fun isNotEmpty(): Boolean = size != 0
    fun removeAt(index: Int): Any? {
        val item = content[index]
        System.arraycopy(content, index + 1, content, index, size - index - 1)
        content[--size] = null
        return item
    }
}
object NodeTraversal {
    @JvmStatic fun pop(vector: NodeVector?): ModifierNode? =
        if (vector == null || vector.size == 0) null else vector.removeAt(vector.size - 1) as ModifierNode?
    @JvmStatic fun addLayoutNodeChildren(vector: NodeVector, node: ModifierNode): Unit = pending()
}
class NodeSet {
    @JvmField var values: Array<Any?> = emptyArray()
    @JvmField var metadata: LongArray = LongArray(0)
    fun add(item: Any?): Boolean = pending()
    fun contains(item: Any?): Boolean = pending()
    fun clear(): Unit = pending()
    fun isValid(): Boolean = pending()
}
class FocusTransactionScope(
    @JvmField val eventNodes: NodeSet, @JvmField val invalidatedTargets: NodeSet, @JvmField val targetNodes: NodeSet,
    @JvmField val propertiesNodes: NodeSet, @JvmField val onCommit: kotlin.jvm.functions.Function0<*>,
)
interface Invalidator { fun invalidate() }

// ---- text input keys (FocusKeyHandlerFunction default) ----
class KeyEventWrapper(@JvmField val nativeEvent: KeyEvent)
class DeadKeyState { @JvmField var deadChar: Int? = null }
class KeyInputState { @JvmField var cachedX: Float? = null }
class UndoHistory { @JvmField var forceNextSnapshot = false }
class KeyMapping { fun map(event: KeyEvent): Int = pending() }
class StyledText
class EditorValue(@JvmField val text: StyledText, @JvmField val selection: Long) {
    companion object { @JvmStatic fun copy(value: EditorValue, text: StyledText, selection: Long, mask: Int): EditorValue = pending() }
}
class TextLayoutState { fun getLayoutResult(): Any? = pending() }
class KeyInputHandler {
    @JvmField val selectionState = KeyInputState()
    @JvmField var editable = false
    @JvmField val deadKeyCombiner = DeadKeyState()
    @JvmField val keyMapping = KeyMapping()
    @JvmField var value: EditorValue? = null
    @JvmField var offsetMapping: Any? = null
    @JvmField val state = TextLayoutState()
    @JvmField var onValueChange: kotlin.jvm.functions.Function1<Any?, Any?>? = null
    @JvmField var undoManager: UndoHistory? = null
    fun applyCommands(commands: List<*>): Unit = pending()
}
class TextCommitEdit(@JvmField val text: String, @JvmField val newCursorPosition: Int)
class BooleanHolder { @JvmField var value = false }
class KeyActionFunction(command: Int, handler: KeyInputHandler, consumed: BooleanHolder) {
    fun invoke(selection: PreparedSelection): Any? = pending()
}
class PreparedSelection(value: EditorValue?, offsetMapping: Any?, layoutResult: Any?, state: KeyInputState) {
    @JvmField var selection = 0L
    @JvmField var text = StyledText()
}
object TextRanges { @JvmStatic fun equal(a: Long, b: Long): Boolean = a == b }

// ---- device and stream state (FocusActionFunction 3, 4; SuspendAction 2, 3) ----
class RoomDiscoveryController { fun stopStreaming(): Unit = pending() }
class DeviceStreamHolder(@JvmField val deviceStream: DeviceStreamController)
/** The jobs the Java files hold, one chain: JobRef < Job < CancellableJob < LaunchedJob (BaseDeferred is each). */
interface CancellableJob : LaunchedJob
interface Job : CancellableJob
interface JobRef : Job
class MeetingTimer : LegacyMeetingSession()
object EmptyList { @JvmField val INSTANCE: List<Any?> = emptyList() }
class SingleJobHolder { @JvmField val currentJob = AtomicReference<Any?>() }

// ---- BLE permissions (SuspendAction 1), cache clearing (SuspendAction 4) ----
interface PermissionRequester { fun requestPermissions(permissions: Array<String>) }
abstract class FileIteratorBase : Iterator<Any?>
/** A directory's files, the deepest first and each directory after its contents (the walk deleteRecursively takes). */
class FileTreeIterator(input: MatchInput) : FileIteratorBase() {
    private val files = (input.text as java.io.File).walkBottomUp().iterator()
    override fun hasNext(): Boolean = files.hasNext()
    override fun next(): Any? = files.next()
}
