/*
 * Joins (no behaviour of their own) of the names the login files (FocusActionFunction,
 * FocusKeyHandlerFunction, SuspendAction) give to Kotlin's function references, string helpers,
 * coroutine launching and the navigation options; each hands on to the served API or to the
 * project's own class named beside it.
 */
@file:Suppress("unused")

package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/** A bound function reference (kotlin.jvm.internal.FunctionReferenceImpl) with the argument order the Java files pass. */
abstract class BoundFunctionReference(arity: Int, flags: Int, owner: Class<*>?, receiver: Any?, name: String, signature: String) :
    kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags) {
    /** An unbound reference (SegmentCreatorFunction). */
    constructor(arity: Int, owner: Class<*>?, name: String, signature: String, flags: Int) :
        this(arity, flags, owner, kotlin.jvm.internal.CallableReference.NO_RECEIVER, name, signature)
}

object StringExtensions {
    @JvmStatic fun isNullOrEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    @JvmStatic fun trim(text: CharSequence): CharSequence = text.trim()

    /** The number pad's delete (FocusActionFunction 11, 12): the text without its last character. */
    @JvmStatic fun dropLast(text: String): String = text.dropLast(1)
}

object CoreUtils {
    /** launch(scope, context, block) in its compiled default-argument form. */
    @JvmStatic fun launch(scope: CoroutineScope, context: CoroutineContext?, block: Any, defaults: Int): Job =
        CoroutineBuilders.launch(scope, context, block, defaults)

    @JvmStatic fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)

    /** An RGB space with its white point adapted to D50, the space colour conversions pass through. */
    @JvmStatic fun toSrgb(space: ColorSpace): ColorSpace =
        ColorSpace.of(android.graphics.ColorSpace.adapt(space.space, android.graphics.ColorSpace.ILLUMINANT_D50))
}

object StreamScopes {
    /** A view model's viewModelScope. */
    @JvmStatic fun scopeOf(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}

object WhenFailures {
    @JvmStatic fun noBranchMatched(): Nothing = throw NoWhenBranchMatchedException()
}

/** Navigation options by kind: the same bodies as ScreenConfigFunction's (19, 20: single top). */
class RouteOptionLambda(kind: Int) : SingleArgFunction by ScreenConfigFunction(kind)

/** The options of the move home after login (kind 4): the whole back stack is popped, so back leaves the app. */
class NavigatorBoundLambda(private val navigator: RouteNavigator, private val kind: Int) : SingleArgFunction {
    override fun invoke(p1: Any?): Any? {
        navigator.backStack.firstOrNull()?.destination?.route?.let { (p1 as RouteRegistry).popUpTo(it, ScreenConfigFunction(16)) }
        return kotlin.Unit
    }
}
