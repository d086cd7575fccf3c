package com.quavara.jusiai.meeting

import android.os.Looper
import backend.BackendServer
import com.quavara.jusiai.meeting.data.ApiFactory
import device.DeviceStandIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress

/**
 * Starts the back-end replacement and the device stand-in on free loopback ports, then the app as
 * a user does, from its launcher Activity under Robolectric, and prints the first screen's node
 * tree (README: the start command). Not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
class RunApp {
    @Test
    fun start() {
        val server = BackendServer().start()
        val device = DeviceStandIn().start()
        ApiFactory.baseUrl = server.baseUrl
        System.setProperty("device.discovery.host", InetAddress.getLoopbackAddress().hostAddress!!)
        System.setProperty("device.discovery.port", device.discoveryPort.toString())
        System.setProperty("device.http.port", device.httpPort.toString())
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            println(activity.host.dump())
        } finally {
            device.stop()
            server.stop()
        }
    }
}
