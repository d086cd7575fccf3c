/*
 * Serves JSON through the JDK HttpServer, handling every request under one lock on the server
 * object. Each request's path is split into segments and matched as "METHOD path" in route, and
 * any exception becomes a 400 that carries its text. A refresh token is removed when used, and
 * every expiry is measured by the replaceable clock. Device stream calls are checked against a
 * fixed Bearer token rather than a user's grant.
 */
package backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import io.livekit.android.room.LiveKitServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.time.Instant
import java.util.Base64
import java.util.Collections
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Replacement for the app's HTTP back end (the real one cannot be had), written from the app's
 * calls in AuthApi and RoomApi: in-memory users and rooms, a 6-digit one-time code per phone
 * printed on the console (standing in for the SMS), random tokens that expire, refresh, rooms
 * list/create/get/delete, device stream join/leave, deregister, the LiveKit token service
 * (api/getToken). A stream-join registers its ingress for the room's LiveKit room under the RTMP
 * URL it hands out, a stream-leave removes it (LiveKitServer, the LiveKit stand-in in this process).
 * Listens on loopback only.
 */
class BackendServer(
    port: Int = 0,
    private val accessTtl: Int = 3600,
    private val refreshTtl: Int = 30 * 24 * 3600,
    /** The device Bearer token the stream calls must carry. */
    private val deviceToken: String = "DEVICE_TOKEN_PLACEHOLDER",
    private val livekitUrl: String = "ws://127.0.0.1:7880",
    private val rtmpBase: String = "rtmp://127.0.0.1:1935/live",
    private val rtspBase: String = "rtsp://127.0.0.1:8554/live"
) {
    /** Every code issued, as (phone, code), oldest first: what the SMS would have carried. */
    val issuedOtps: MutableList<Pair<String, String>> = Collections.synchronizedList(mutableListOf())

    /** Milliseconds now; token and code expiry are measured by it. */
    @Volatile
    var clock: () -> Long = System::currentTimeMillis

    private class User(val id: String, val phone: String) {
        var email: String? = null
        var firstName = ""
        var lastName = ""
    }
    private class Grant(val userId: String, val expiresAt: Long)
    private class Stream(val ingressId: String, val egressId: String)
    private class Room(
        val id: String, val name: String, val slug: String, val description: String,
        val ownerId: String, val createdAt: String, val streams: MutableList<Stream> = mutableListOf()
    )

    private val gson = Gson()
    private val random = SecureRandom()
    private val secret = ByteArray(32).also { random.nextBytes(it) }
    private val otps = HashMap<String, Pair<String, Long>>()
    private val users = HashMap<String, User>()
    private val accessTokens = HashMap<String, Grant>()
    private val refreshTokens = HashMap<String, Grant>()
    private val rooms = LinkedHashMap<String, Room>()

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
        createContext("/") { exchange -> exchange.use { synchronized(this@BackendServer) { handle(it) } } }
    }

    val port: Int get() = server.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    fun start(): BackendServer = apply { server.start() }
    fun stop() = server.stop(0)

    private class Reply(val status: Int, val body: Any? = null)

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path.trimEnd('/').split('/').filter { it.isNotEmpty() }
        val auth = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        val reply = try {
            val body = ex.requestBody.reader().readText().let {
                if (it.isBlank()) JsonObject() else gson.fromJson(it, JsonObject::class.java)
            }
            route(ex.requestMethod, path, body, auth, ex.requestURI.rawQuery)
        } catch (e: Exception) {
            Reply(400, mapOf("detail" to e.toString()))
        }
        val bytes = reply.body?.let { gson.toJson(it).toByteArray() }
        ex.responseHeaders.add("Content-Type", "application/json")
        ex.sendResponseHeaders(reply.status, bytes?.size?.toLong() ?: -1)
        bytes?.let { ex.responseBody.write(it) }
    }

    private fun route(method: String, p: List<String>, body: JsonObject, auth: String?, query: String?): Reply {
        val route = "$method " + p.joinToString("/")
        return when {
            route == "POST api/mobile/auth/send-otp" -> sendOtp(body.str("phone"))
            route == "POST api/mobile/auth/verify-otp" -> verifyOtp(body.str("phone"), body.str("otp"))
            route == "POST api/mobile/auth/refresh" -> refresh(body.str("refresh_token"))
            route == "GET api/getToken" -> getToken(query)
            p.size == 5 && p[0] == "device-api" && p[2] == "rooms" && method == "POST" -> {
                if (auth != deviceToken) return Reply(401, mapOf("detail" to "device token refused"))
                val room = findRoom(p[3]) ?: return Reply(404, mapOf("detail" to "no such room"))
                when (p[4]) {
                    "stream-join" -> streamJoin(room, body.str("stream_id"))
                    "stream-leave" -> streamLeave(room, body.str("session_id"), body.str("stream_id"))
                    else -> Reply(404)
                }
            }
            else -> {
                val user = userOf(auth) ?: return Reply(401, mapOf("detail" to "not authenticated"))
                when {
                    route == "POST api/v1.0/users/me/deregister" -> deregister(user)
                    route == "GET api/v1.0/users/me" -> Reply(200, profileJson(user))
                    route == "PATCH api/v1.0/users/me" -> updateProfile(user, body)
                    route == "GET api/v1.0/rooms" -> {
                        val mine = rooms.values.filter { it.ownerId == user.id }.map { roomJson(it, user) }
                        Reply(200, mapOf("count" to mine.size, "next" to null, "previous" to null, "results" to mine))
                    }
                    route == "POST api/v1.0/rooms" -> createRoom(user, body.str("name"), body.str("description"))
                    p.size == 4 && p[2] == "rooms" -> {
                        val room = findRoom(p[3]) ?: return Reply(404, mapOf("detail" to "no such room"))
                        when (method) {
                            "GET" -> Reply(200, roomJson(room, user))
                            "DELETE" -> if (room.ownerId != user.id) Reply(403, mapOf("detail" to "not the owner"))
                            else Reply(204).also { rooms.remove(room.id) }
                            else -> Reply(405)
                        }
                    }
                    else -> Reply(404)
                }
            }
        }
    }

    private fun JsonObject.str(name: String): String = get(name)?.takeUnless { it.isJsonNull }?.asString?.trim().orEmpty()

    private fun sendOtp(phone: String): Reply {
        if (!phone.matches(Regex("\\+?[0-9]{5,15}"))) return Reply(400, mapOf("success" to false))
        val code = "%06d".format(random.nextInt(1_000_000))
        otps[phone] = code to clock() + 5 * 60_000L
        issuedOtps += phone to code
        println("[backend] OTP for $phone: $code")
        return Reply(200, mapOf("success" to true))
    }

    private fun verifyOtp(phone: String, otp: String): Reply {
        val (code, expiresAt) = otps[phone] ?: return Reply(400, mapOf("detail" to "no code sent"))
        if (otp != code || clock() >= expiresAt) return Reply(400, mapOf("detail" to "wrong or expired code"))
        otps.remove(phone)
        val user = users.values.firstOrNull { it.phone == phone }
            ?: User(UUID.randomUUID().toString(), phone).also { users[it.id] = it }
        return Reply(200, issueTokens(user.id))
    }

    private fun refresh(refreshToken: String): Reply {
        val grant = refreshTokens.remove(refreshToken)
        if (grant == null || clock() >= grant.expiresAt || grant.userId !in users) {
            return Reply(401, mapOf("detail" to "refresh token refused"))
        }
        return Reply(200, issueTokens(grant.userId))
    }

    private fun issueTokens(userId: String): Map<String, Any> {
        val access = newToken()
        val refresh = newToken()
        accessTokens[access] = Grant(userId, clock() + accessTtl * 1000L)
        refreshTokens[refresh] = Grant(userId, clock() + refreshTtl * 1000L)
        return mapOf(
            "access_token" to access, "refresh_token" to refresh, "token_type" to "Bearer",
            "expires_in" to accessTtl, "refresh_expires_in" to refreshTtl
        )
    }

    private fun userOf(accessToken: String?): User? {
        val grant = accessTokens[accessToken ?: return null] ?: return null
        if (clock() >= grant.expiresAt) {
            accessTokens.remove(accessToken)
            return null
        }
        return users[grant.userId]
    }

    /** The profile as AccountProfileResponse reads it: the phone is the user name. */
    private fun profileJson(user: User): Map<String, Any?> = mapOf(
        "id" to user.id, "username" to user.phone, "email" to user.email, "emailVerified" to false,
        "firstName" to user.firstName, "lastName" to user.lastName
    )

    /** Sets the fields the body carries; a blank first name (the nickname) is refused. */
    private fun updateProfile(user: User, body: JsonObject): Reply {
        if (body.has("firstName") && body.str("firstName").isEmpty()) return Reply(400, mapOf("firstName" to "may not be blank"))
        if (body.has("firstName")) user.firstName = body.str("firstName")
        if (body.has("lastName")) user.lastName = body.str("lastName")
        if (body.has("email")) user.email = body.str("email").ifEmpty { null }
        return Reply(200, profileJson(user))
    }

    private fun deregister(user: User): Reply {
        users.remove(user.id)
        accessTokens.values.removeIf { it.userId == user.id }
        refreshTokens.values.removeIf { it.userId == user.id }
        rooms.values.removeIf { it.ownerId == user.id }
        return Reply(204)
    }

    private fun createRoom(user: User, name: String, description: String): Reply {
        if (name.isEmpty()) return Reply(400, mapOf("name" to "required"))
        val letters = "abcdefghijkmnpqrstuvwxyz"
        var slug: String
        do {
            slug = (0 until 10).map { letters[random.nextInt(letters.length)] }.joinToString("")
                .let { "${it.take(3)}-${it.substring(3, 7)}-${it.takeLast(3)}" }
        } while (rooms.values.any { it.slug == slug })
        val room = Room(UUID.randomUUID().toString(), name, slug, description, user.id, Instant.ofEpochMilli(clock()).toString())
        rooms[room.id] = room
        return Reply(201, roomJson(room, user))
    }

    private fun findRoom(key: String): Room? = rooms[key] ?: rooms.values.firstOrNull { it.slug == key }

    /** A room as the caller sees it: the owner administers it; its LiveKit token names the caller. */
    private fun roomJson(room: Room, caller: User): Map<String, Any?> {
        val owner = users[room.ownerId]
        val ownerJson = mapOf(
            "id" to room.ownerId, "email" to null,
            "full_name" to (owner?.phone ?: ""), "short_name" to (owner?.phone ?: "")
        )
        return mapOf(
            "id" to room.id, "name" to room.name, "slug" to room.slug,
            "access_level" to "public", "pin_code" to null,
            "is_administrable" to (room.ownerId == caller.id),
            "accesses" to listOf(mapOf("id" to room.id + ":" + room.ownerId, "role" to "owner", "user" to ownerJson)),
            "livekit" to mapOf("url" to livekitUrl, "room" to room.slug, "token" to livekitToken(room.slug, caller)),
            "created_at" to room.createdAt
        )
    }

    /** A LiveKit-style access token (HS256 JWT) letting the caller join the room. */
    private fun livekitToken(roomName: String, user: User): String = livekitToken(roomName, user.id, user.phone)

    private fun livekitToken(roomName: String, identity: String, name: String): String {
        val b64 = Base64.getUrlEncoder().withoutPadding()
        val now = clock() / 1000
        val claims = mapOf(
            "sub" to identity, "name" to name, "iat" to now, "exp" to now + accessTtl,
            "video" to mapOf("room" to roomName, "roomJoin" to true)
        )
        val unsigned = b64.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray()) + "." +
            b64.encodeToString(gson.toJson(claims).toByteArray())
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(secret, "HmacSHA256")) }
        return unsigned + "." + b64.encodeToString(mac.doFinal(unsigned.toByteArray()))
    }

    /** The token service of the blank-room-code path: GET api/getToken?room=..&identity=.. gives {"token"}. */
    private fun getToken(query: String?): Reply {
        val params = query.orEmpty().split('&').filter { '=' in it }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8").trim()
        }
        val room = params["room"].orEmpty()
        val identity = params["identity"].orEmpty()
        if (room.isEmpty() || identity.isEmpty()) return Reply(400, mapOf("error" to "room and identity are required"))
        return Reply(200, mapOf("token" to livekitToken(room, identity, identity)))
    }

    private fun streamJoin(room: Room, streamId: String): Reply {
        if (streamId.isEmpty()) return Reply(400, mapOf("stream_id" to "required"))
        val stream = Stream("IN_" + newId(), "EG_" + newId())
        room.streams += stream
        val key = newId() + room.id.takeLast(8)
        val rtmpUrl = "$rtmpBase/$key"
        LiveKitServer.registerIngress(rtmpUrl, room.slug, stream.ingressId)
        return Reply(200, mapOf(
            "rtmp_url" to rtmpUrl, "stream_key" to key, "rtsp_url" to "$rtspBase/${room.slug}",
            "ingress_id" to stream.ingressId, "egress_id" to stream.egressId
        ))
    }

    private fun streamLeave(room: Room, sessionId: String, streamId: String): Reply {
        if (!room.streams.removeIf { it.ingressId == sessionId && it.egressId == streamId }) {
            return Reply(404, mapOf("detail" to "no such stream"))
        }
        LiveKitServer.unregisterIngress(sessionId)
        return Reply(204)
    }

    private fun newToken(): String = ByteArray(32).also { random.nextBytes(it) }
        .let { Base64.getUrlEncoder().withoutPadding().encodeToString(it) }

    private fun newId(): String = ByteArray(6).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }
}

/** Starts the replacement: port from the first argument, else 8000 (the app's default base URL). */
fun main(args: Array<String>) {
    val server = BackendServer(args.firstOrNull()?.toInt() ?: 8000).start()
    println("[backend] back-end replacement listening on ${server.baseUrl}")
}
