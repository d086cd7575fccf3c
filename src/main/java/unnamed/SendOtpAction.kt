/*
 * Sends an OTP request for phone through the AuthApi taken from repository and returns the API's
 * response as its own result. It takes no receiver, so create needs only the completion. Label 0
 * builds a SendOtpRequest and starts sendOtp. If that call suspends, label 1 receives the response
 * on resume and returns it after checking it for failure.
 */
package unnamed

import com.quavara.jusiai.meeting.data.auth.remote.AuthApi
import com.quavara.jusiai.meeting.data.auth.remote.SendOtpRequest
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class SendOtpAction(
    val repository: RemoteAuthSource,
    val phone: String,
    completion: Continuation<Object?>?
) : AbstractSuspendLambda(
    1, completion
), Function1<Continuation<Object?>, Any?> {

    var label: Int = 0

    override fun create(completion: Continuation<*>): Continuation<*> {
        return SendOtpAction(repository, phone, completion as Continuation<Object?>)
    }

    override fun invoke(p1: Continuation<Object?>): Any? {
        return (create(p1) as SendOtpAction).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                val defaults = RemoteAuthSource.defaults
                val api: AuthApi = repository.authApi()
                val request = SendOtpRequest(phone)
                val s = CoroutineSingletons.COROUTINE_SUSPENDED
                // label is set before the call, so the resume goes to the branch that returns the
                // result.
                label = 1
                val response = suspend { api.sendOtp(request) }.startCoroutineUninterceptedOrReturn(this)
                // A response that is ready without suspending is returned straight away.
                if (response == s) return s
                return response
            }
            1 -> {
                ResultKt.throwOnFailure(result)
                return result
            }
            else -> Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
        }
        return null
    }
}
