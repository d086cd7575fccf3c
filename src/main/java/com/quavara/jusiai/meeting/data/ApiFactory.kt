package com.quavara.jusiai.meeting.data

import com.google.gson.Gson
import com.quavara.jusiai.meeting.data.auth.remote.AuthApi
import com.quavara.jusiai.meeting.data.room.RoomApi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit APIs of the app's back end: converter-gson over OkHttp. The base URL is a
 * setting (system property `meeting.api.baseUrl`, or [baseUrl] itself), loopback by default.
 */
object ApiFactory {
    @JvmStatic
    var baseUrl: String = System.getProperty("meeting.api.baseUrl", "http://127.0.0.1:8000/")

    @JvmField
    val gson: Gson = Gson()

    private val client = OkHttpClient()

    private fun retrofit(): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()

    @JvmStatic
    fun makeRoomApi(): RoomApi = retrofit().create(RoomApi::class.java)

    @JvmStatic
    fun makeAuthApi(): AuthApi = retrofit().create(AuthApi::class.java)
}
