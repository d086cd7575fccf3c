/*
 * Parses one room body with GsonConverterFactory over ApiFactory.gson, the pair the app's Retrofit
 * uses. It then checks that each snake_case key lands in its camelCase property, nested objects
 * included.
 */
package com.quavara.jusiai.meeting.domain.room.model

import com.quavara.jusiai.meeting.data.ApiFactory
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.converter.gson.GsonConverterFactory

/** A room read from JSON through the converter the app's Retrofit uses: the SerializedName names hold. */
class MeetingRoomJsonTest {
    @Test
    fun snakeCaseFieldsAreReadThroughTheirSerializedNames() {
        val json = """{"id":"r1","name":"Daily","slug":"daily","access_level":"restricted",
            "pin_code":"1234","is_administrable":true,
            "accesses":[{"id":"a1","role":"owner","user":{"id":"u1","email":null,
                "full_name":"Ann Lee","short_name":"Ann"}}],
            "livekit":{"url":"ws://127.0.0.1:7880","room":"daily","token":"t"}}"""
        // Retrofit.Builder requires a base URL, though no request is made here.
        val converter = GsonConverterFactory.create(ApiFactory.gson)
            .responseBodyConverter(MeetingRoom::class.java, emptyArray(), retrofit2.Retrofit.Builder()
                .baseUrl("http://127.0.0.1/").build())!!
        val room = converter.convert(json.toResponseBody()) as MeetingRoom

        assertEquals("restricted", room.accessLevel)
        assertEquals("1234", room.pinCode)
        assertTrue(room.isAdministrable)
        assertEquals("Ann Lee", room.accesses!!.single().user.fullName)
        assertEquals("Ann", room.accesses!!.single().user.shortName)
        assertEquals("daily", room.livekit!!.room)
        // The body has no created-at key, so createdAt stays null and the parse does not fail.
        assertNull(room.createdAt)
    }
}
