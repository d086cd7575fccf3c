/*
 * Compile-only joins for MultiActionCoroutine's library indices (Compose pointer input, flow
 * collection, animation, the recomposer's view tag): the names with the members that file calls.
 * Index 8 (the meeting status text) runs for real through px1.o (delay); nothing in the app creates
 * the other indices (MeetingComposablesKt creates index 8 only), and their library calls throw.
 */
@file:Suppress("ClassName", "unused", "UNUSED_PARAMETER")

package unnamed

/** A flow collected with an explicit continuation. */
interface FlowSource { fun collect(collector: FlowEmitter?, continuation: Continuation): Any? }
/** A flow collector called with an explicit continuation. */
interface FlowEmitter { fun emit(value: Any?, continuation: Continuation): Any? }
/** A state or shared flow. */
interface StateFlowSource : FlowSource
interface xm2
interface k32
interface ci3
interface ml3
interface dx0
interface AnimationSpec
/** A pointer-input scope. */
interface PointerInputScope { fun F0(action: Any?, continuation: Continuation): Any? }
/** The recomposer a view carries; r is its job. */
open class ViewRecomposer(@JvmField val r: Any?)
open class tx(@JvmField val c: Any?)
open class eu2

private fun notInBuild(): Nothing = throw UnsupportedOperationException("library piece not in this build")

open class LibraryCollector : FlowEmitter { override fun emit(value: Any?, continuation: Continuation): Any? = notInBuild() }
class bd3(target: xm2?, kind: Int) : LibraryCollector()
class ik0(holder: eu2, kind: Int, downstream: FlowEmitter?) : LibraryCollector()
class y8(kind: Int, target: k32?) : LibraryCollector()
class m8(target: Any?, completion: Continuation?, kind: Int)
class l73(target: ci3?, completion: Continuation?)
class rg(scope: PointerInputScope?, target: ml3?, completion: Continuation?, kind: Int)
class q02(kind: Int, completion: Continuation?, mask: Int)

open class Animatable {
    companion object {
        @JvmStatic fun animateTo(animatable: Animatable, target: Float, spec: AnimationSpec?, listener: Any?, continuation: Continuation, mask: Int): Any? = notInBuild()
    }
}

object ViewCompositionContext { @JvmStatic fun get(view: android.view.View): Any? = view.getTag(com.quavara.jusiai.meeting.R.id.androidx_compose_ui_view_composition_context) }
