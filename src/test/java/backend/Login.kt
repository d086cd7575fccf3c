package backend

import kotlinx.coroutines.runBlocking
import unnamed.RemoteAuthSource
import unnamed.SessionData

/** Logs a phone in the way the app does: send the code, read it off the replacement, verify it. */
fun BackendServer.login(auth: RemoteAuthSource, phone: String = "13800000000"): SessionData = runBlocking {
    auth.sendOtp(phone)
    auth.verifyOtp(phone, issuedOtps.last { it.first == phone }.second)
}
