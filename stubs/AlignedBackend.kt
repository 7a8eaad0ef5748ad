/*
 * STAND-IN for the app's backend, which is not part of this project: a small in-memory HTTP server
 * on 127.0.0.1 that serves every path of data/AlignedApi with the JSON shapes of data/. It keeps
 * accounts, tokens, profiles, photos, posts, connections, messages and feedback in memory and
 * computes every answer from what it is sent. Run it alone with
 *   mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=stubs.AlignedBackendKt -Dport=8080
 * (see README.md); the tests and the start command run it in-process.
 */
package stubs

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.Instant
import java.util.Base64
import java.util.UUID
import kotlin.math.abs
import kotlin.math.roundToInt

class AlignedBackend(port: Int = 0, var tokenLifetimeMillis: Long = 60 * 60 * 1000L) {
    private class Account(val id: String, val email: String, var password: String, val name: String)
    private class Token(val userId: String, val expiresAt: Long)
    private class Reply(val status: Int, val body: JsonElement?, val bytes: ByteArray? = null)

    private val gson = Gson()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    private val accounts = mutableListOf<Account>()
    private val accessTokens = mutableMapOf<String, Token>()
    private val refreshTokens = mutableMapOf<String, String>()
    private val profiles = mutableMapOf<String, JsonObject>()
    private val photos = mutableMapOf<String, ByteArray>()
    private val posts = mutableListOf<JsonObject>()
    private val resonances = mutableMapOf<String, MutableSet<String>>()
    private val comments = mutableListOf<JsonObject>()
    private val connections = mutableListOf<JsonObject>()
    private val messages = mutableListOf<JsonObject>()
    private val feedback = mutableListOf<JsonObject>()

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"
    val feedbackCount: Int get() = synchronized(this) { feedback.size }

    init {
        server.createContext("/") { exchange -> answer(exchange) }
    }

    fun start(): AlignedBackend = apply { server.start() }

    fun stop() = server.stop(0)

    /** Makes every access token handed out so far stale, as if its lifetime had passed. */
    fun expireAccessTokens() = synchronized(this) { accessTokens.clear() }

    private fun answer(exchange: HttpExchange) {
        val reply = try {
            val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val body = if (text.isBlank()) JsonObject() else JsonParser.parseString(text)
            synchronized(this) {
                route(exchange.requestMethod, exchange.requestURI.path.trim('/').split('/'), body, exchange.requestHeaders.getFirst("Authorization"))
            }
        } catch (e: Exception) {
            Reply(400, message("Bad request: ${e.message}"))
        }
        val bytes = reply.bytes ?: gson.toJson(reply.body ?: JsonNull.INSTANCE).toByteArray()
        exchange.responseHeaders.add("Content-Type", if (reply.bytes != null) "image/jpeg" else "application/json")
        exchange.sendResponseHeaders(reply.status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun route(method: String, path: List<String>, body: JsonElement, auth: String?): Reply {
        val key = "$method ${path.mapIndexed { i, p -> if (i == 2 && path[0] == "api" && path[1] in listOf("posts", "connections")) "{id}" else p }.joinToString("/")}"
        when (key) {
            "POST api/auth/signup" -> return signup(body.asJsonObject)
            "POST api/auth/login" -> return login(body.asJsonObject)
            "POST api/auth/reset-password" -> return Reply(200, ok())
            "POST api/auth/logout" -> {
                refreshTokens.remove(body.asJsonObject.str("refresh_token"))
                return Reply(200, ok())
            }
            "POST api/auth/refresh" -> return refresh(body.asJsonObject)
            "POST api/profiles/generate" -> return Reply(200, generate(body.asJsonObject.getAsJsonObject("answers") ?: JsonObject()))
            "GET api/profiles/intents" -> return Reply(200, intents())
            "GET api/feedback/count" -> return Reply(200, JsonObject().apply { addProperty("count", feedback.size) })
        }
        if (method == "GET" && path.size == 2 && path[0] == "photos") {
            return photos[path[1]]?.let { Reply(200, null, it) } ?: Reply(404, message("No such photo."))
        }
        val token = auth?.removePrefix("Bearer ")?.let { accessTokens[it] }
        if (token == null || token.expiresAt < System.currentTimeMillis()) return Reply(401, message("Not signed in or the session expired."))
        val me = token.userId
        val id = path.getOrNull(2).orEmpty()
        return when (key) {
            "GET api/profiles/me" -> Reply(200, JsonObject().apply { add("profile", profiles[me]) })
            "PUT api/profiles/me" -> {
                val profile = body.asJsonObject.deepCopy()
                profile.addProperty("id", me)
                if (profile.str("name").isNullOrBlank()) profile.addProperty("name", account(me).name)
                profiles[me] = profile
                Reply(200, JsonObject().apply { add("profile", profile) })
            }
            "POST api/profiles/me/photo" -> uploadPhoto(body.asJsonObject)
            "GET api/feed" -> Reply(200, JsonArray().apply { posts.sortedByDescending { it.str("created_at") }.forEach { add(postJson(it, me)) } })
            "POST api/posts" -> createPost(body.asJsonObject, me)
            "GET api/posts/{id}" -> posts.find { it.str("id") == id }?.let { post ->
                Reply(200, JsonObject().apply {
                    add("post", postJson(post, me))
                    add("comments", JsonArray().apply { comments.filter { it.str("post_id") == id }.forEach { add(it) } })
                })
            } ?: Reply(404, message("No such post."))
            "POST api/posts/{id}/resonate" -> if (posts.none { it.str("id") == id }) Reply(404, message("No such post.")) else {
                val who = resonances.getOrPut(id) { mutableSetOf() }
                val resonated = if (me in who) { who.remove(me); false } else { who.add(me); true }
                Reply(200, JsonObject().apply { addProperty("resonated", resonated); addProperty("count", who.size) })
            }
            "DELETE api/posts/{id}" -> {
                val post = posts.find { it.str("id") == id } ?: return Reply(404, message("No such post."))
                if (post.str("author_id") != me) return Reply(403, message("Only the author can delete a post."))
                posts.remove(post)
                comments.removeAll { it.str("post_id") == id }
                Reply(200, ok())
            }
            "POST api/posts/{id}/comments" -> {
                val text = body.asJsonObject.str("body")?.trim().orEmpty()
                if (posts.none { it.str("id") == id }) return Reply(404, message("No such post."))
                if (text.isEmpty()) return Reply(400, message("A comment needs some text."))
                val comment = JsonObject().apply {
                    addProperty("id", UUID.randomUUID().toString())
                    addProperty("post_id", id)
                    addProperty("author_id", me)
                    addProperty("body", text)
                    addProperty("created_at", Instant.now().toString())
                    addProperty("author_name", nameOf(me))
                    addProperty("author_photo_url", photoOf(me))
                }
                comments.add(comment)
                Reply(200, comment)
            }
            "GET api/matching/candidates" -> Reply(200, JsonArray().apply { profiles.filterKeys { it != me }.values.forEach { add(it) } })
            "POST api/matching/rank" -> rank(body.asJsonObject, me)
            "GET api/connections" -> Reply(200, JsonArray().apply { connections.filter { isMember(it, me) }.forEach { add(it) } })
            "POST api/connections" -> createConnection(body.asJsonObject, me)
            "GET api/connections/{id}/messages", "POST api/connections/{id}/messages" -> {
                val connection = connections.find { it.str("id") == id } ?: return Reply(404, message("No such connection."))
                if (!isMember(connection, me)) return Reply(403, message("Not your conversation."))
                if (method == "GET") return Reply(200, JsonArray().apply { messages.filter { it.str("connection_id") == id }.forEach { add(it) } })
                val text = body.asJsonObject.str("body")?.trim().orEmpty()
                if (text.isEmpty()) return Reply(400, message("A message needs some text."))
                val msg = JsonObject().apply {
                    addProperty("id", UUID.randomUUID().toString())
                    addProperty("connection_id", id)
                    addProperty("sender_id", me)
                    addProperty("body", text)
                    addProperty("created_at", Instant.now().toString())
                }
                messages.add(msg)
                Reply(200, JsonObject().apply { add("message", msg) })
            }
            "POST api/feedback" -> {
                val fb = body.asJsonObject
                if (fb.str("message").isNullOrBlank()) return Reply(400, message("Feedback needs a message."))
                fb.addProperty("user_id", me)
                feedback.add(fb)
                Reply(200, ok())
            }
            else -> Reply(404, message("No route for $method /${path.joinToString("/")}"))
        }
    }

    private fun signup(req: JsonObject): Reply {
        val email = req.str("email")?.trim()?.lowercase().orEmpty()
        val password = req.str("password").orEmpty()
        if (email.isEmpty() || password.isEmpty()) return Reply(400, message("Email and password are required."))
        if (accounts.any { it.email == email }) {
            return Reply(409, message("This email is already registered.").apply { addProperty("error", "already_registered") })
        }
        val account = Account(UUID.randomUUID().toString(), email, password, req.str("name")?.trim().orEmpty().ifEmpty { email.substringBefore('@') })
        accounts.add(account)
        return Reply(200, authJson(account.id))
    }

    private fun login(req: JsonObject): Reply {
        val email = req.str("email")?.trim()?.lowercase().orEmpty()
        val account = accounts.find { it.email == email && it.password == req.str("password") }
            ?: return Reply(401, message("Invalid login credentials."))
        return Reply(200, authJson(account.id))
    }

    private fun refresh(req: JsonObject): Reply {
        val userId = refreshTokens.remove(req.str("refresh_token")) ?: return Reply(401, message("Unknown refresh token."))
        accessTokens.values.removeAll { it.userId == userId }
        return Reply(200, authJson(userId))
    }

    private fun authJson(userId: String): JsonObject {
        val access = UUID.randomUUID().toString()
        val refresh = UUID.randomUUID().toString()
        accessTokens[access] = Token(userId, System.currentTimeMillis() + tokenLifetimeMillis)
        refreshTokens[refresh] = userId
        return JsonObject().apply {
            add("user", JsonObject().apply { addProperty("id", userId) })
            add("session", JsonObject().apply {
                addProperty("access_token", access)
                addProperty("refresh_token", refresh)
            })
        }
    }

    private fun uploadPhoto(req: JsonObject): Reply {
        val bytes = runCatching { Base64.getDecoder().decode(req.str("data").orEmpty()) }.getOrNull()
        if (bytes == null || bytes.isEmpty()) return Reply(400, message("The photo data is missing or not base64."))
        val name = UUID.randomUUID().toString() + ".jpg"
        photos[name] = bytes
        return Reply(200, JsonObject().apply {
            addProperty("url", baseUrl + "photos/" + name)
            addProperty("kind", req.str("kind"))
            addProperty("path", "photos/$name")
        })
    }

    private fun createPost(req: JsonObject, me: String): Reply {
        val text = req.str("body")?.trim().orEmpty()
        if (text.isEmpty()) return Reply(400, message("A post needs some text."))
        val post = JsonObject().apply {
            addProperty("id", UUID.randomUUID().toString())
            addProperty("author_id", me)
            addProperty("body", text)
            addProperty("image_url", req.str("image_url"))
            addProperty("audience", req.str("audience") ?: "Everyone")
            addProperty("intent", req.str("intent")?.takeIf { it.isNotBlank() })
            addProperty("created_at", Instant.now().toString())
        }
        posts.add(post)
        return Reply(200, postJson(post, me))
    }

    private fun postJson(post: JsonObject, viewer: String): JsonObject = post.deepCopy().apply {
        val id = post.str("id")
        val who = resonances[id].orEmpty()
        addProperty("author_name", nameOf(post.str("author_id").orEmpty()))
        addProperty("author_photo_url", photoOf(post.str("author_id").orEmpty()))
        addProperty("resonate_count", who.size)
        addProperty("resonated", viewer in who)
        addProperty("comment_count", comments.count { it.str("post_id") == id })
    }

    private fun createConnection(req: JsonObject, me: String): Reply {
        val target = req.str("targetUserId").orEmpty()
        if (target == me || accounts.none { it.id == target }) return Reply(400, message("Unknown person to connect with."))
        connections.find { isMember(it, me) && isMember(it, target) }?.let { return Reply(200, JsonObject().apply { add("connection", it) }) }
        val connection = JsonObject().apply {
            addProperty("id", UUID.randomUUID().toString())
            addProperty("user_a", me)
            addProperty("user_b", target)
            addProperty("status", "connected")
            add("compatibility", req.get("compatibility"))
            add("resonance_at_match", req.get("resonanceAtMatch"))
            addProperty("created_at", Instant.now().toString())
        }
        connections.add(connection)
        return Reply(200, JsonObject().apply { add("connection", connection) })
    }

    /** Compatibility from the trait distance; resonance 1 favours the most alike, 10 the most different. */
    private fun rank(req: JsonObject, me: String): Reply {
        val mine = req.getAsJsonObject("profile") ?: return Reply(400, message("A profile is required."))
        val resonance = (req.get("resonance")?.asInt ?: 5).coerceIn(1, 10)
        val stretch = (resonance - 1) / 9.0
        val myTraits = traits(mine)
        val ranked = profiles.filterKeys { it != me }.values.map { other ->
            val theirs = traits(other)
            val diffs = TRAITS.indices.map { abs(myTraits[it] - theirs[it]) }
            val similarity = 100 - diffs.average()
            val score = ((1 - stretch) * similarity + stretch * (100 - similarity)).roundToInt().coerceIn(0, 100)
            val alike = TRAITS.indices.filter { diffs[it] <= 10 }.map { TRAITS[it] }
            val widest = diffs.indices.maxByOrNull { diffs[it] } ?: 0
            val higher = theirs[widest] > myTraits[widest]
            val sharedIntents = strings(mine, "intents").intersect(strings(other, "intents").toSet()).toList()
            val name = other.str("name").orEmpty()
            score to JsonObject().apply {
                add("profile", other)
                add("match", JsonObject().apply {
                    addProperty("userId", other.str("id"))
                    addProperty("compatibility", score)
                    addProperty("whyAlign", if (alike.isEmpty()) "You and $name see most things differently, which is its own kind of fit."
                        else "You and $name are close on ${alike.take(3).joinToString(", ")}.")
                    addProperty("interestingDifference", "$name is ${if (higher) "higher" else "lower"} on ${TRAITS[widest]} (${theirs[widest]} to your ${myTraits[widest]}).")
                    addProperty("growthArea", "${if (higher) "Their" else "Your"} ${TRAITS[widest]} could stretch ${if (higher) "yours" else "theirs"}.")
                    addProperty("conversationStarter", other.getAsJsonObject("environment")?.str("work")?.takeIf { it.isNotBlank() }
                        ?.let { "Ask $name about work: they said \"$it\"." } ?: "Ask $name what brought them here.")
                    add("shared", JsonArray().apply { alike.forEach { add(it) } })
                    add("sharedIntents", JsonArray().apply { sharedIntents.forEach { add(it) } })
                })
            }
        }.sortedByDescending { it.first }
        return Reply(200, JsonArray().apply { ranked.forEach { add(it.second) } })
    }

    /** A profile computed from the onboarding answers: traits from what was said, texts built from it. */
    private fun generate(answers: JsonObject): JsonObject {
        val scores = TRAITS.associateWith { 50 }.toMutableMap()
        for (setting in SETTINGS) {
            val said = answers.str(setting)?.lowercase() ?: continue
            KEYWORDS.forEach { (words, effects) ->
                if (words.any { it in said }) effects.forEach { (trait, delta) -> scores[trait] = scores.getValue(trait) + delta }
            }
            val trait = TRAITS[abs(said.hashCode()) % TRAITS.size]
            scores[trait] = scores.getValue(trait) + abs(said.hashCode() / 7) % 9 - 4
        }
        scores.replaceAll { _, v -> v.coerceIn(5, 95) }
        val style = TRAITS.drop(4).sortedByDescending { scores[it] }
        val name = answers.str("name")
        val environment = JsonObject().apply { SETTINGS.forEach { addProperty(it, answers.str(it).orEmpty()) } }
        val said = SETTINGS.mapNotNull { s -> answers.str(s)?.takeIf { it.isNotBlank() }?.let { s to it } }
        return JsonObject().apply {
            addProperty("couplingType", COUPLING.getValue(style[0]))
            addProperty("bio", listOfNotNull(name, answers.str("location")?.let { "from $it" }).joinToString(" ")
                .ifEmpty { "Someone" } + said.take(2).joinToString("") { " ${LABELS.getValue(it.first)}: ${it.second}." })
            add("core", JsonObject().apply { TRAITS.take(4).forEach { addProperty(it, scores[it]) } })
            add("style", JsonObject().apply { TRAITS.drop(4).forEach { addProperty(it, scores[it]) } })
            add("environment", environment)
            add("summary", JsonObject().apply {
                addProperty("text", "You lead with ${style[0]} and ${style[1]}; ${style.last()} matters least to you.")
                addProperty("quote", said.lastOrNull()?.second ?: "Still figuring it out.")
            })
            add("compatibility", JsonArray().apply {
                style.take(3).forEach { t ->
                    add(JsonObject().apply {
                        addProperty("id", t); addProperty("label", t.replaceFirstChar { it.uppercase() })
                        addProperty("score", scores[t]); addProperty("read", "People who value $t will feel at home with you.")
                    })
                }
            })
            name?.let { addProperty("name", it) }
            answers.get("age")?.takeIf { it.isJsonPrimitive }?.let { add("age", JsonParser.parseString(it.asNumber.toInt().toString())) }
            answers.str("location")?.let { addProperty("location", it) }
            add("intents", answers.getAsJsonArray("intents") ?: JsonArray())
        }
    }

    private fun intents() = JsonArray().apply {
        INTENTS.forEach { (id, label) -> add(JsonObject().apply { addProperty("id", id); addProperty("label", label) }) }
    }

    private fun traits(profile: JsonObject): List<Int> {
        val core = profile.getAsJsonObject("core")
        val style = profile.getAsJsonObject("style")
        return TRAITS.mapIndexed { i, t -> (if (i < 4) core else style)?.get(t)?.asInt ?: 50 }
    }

    private fun strings(profile: JsonObject, field: String) = profile.getAsJsonArray(field)?.map { it.asString }.orEmpty()
    private fun account(id: String) = accounts.first { it.id == id }
    private fun nameOf(id: String) = profiles[id]?.str("name")?.takeIf { it.isNotBlank() } ?: accounts.find { it.id == id }?.name ?: "Someone"
    private fun photoOf(id: String) = profiles[id]?.let { it.str("photo_url") ?: it.str("avatar_url") }
    private fun isMember(connection: JsonObject, id: String) = connection.str("user_a") == id || connection.str("user_b") == id
    private fun message(text: String) = JsonObject().apply { addProperty("message", text) }
    private fun ok() = JsonObject().apply { addProperty("ok", true) }
    private fun JsonObject.str(field: String): String? = get(field)?.takeIf { it.isJsonPrimitive }?.asString

    private companion object {
        val TRAITS = listOf("honesty", "empathy", "respect", "reliability", "structure", "sociability", "independence",
            "ambition", "expressiveness", "adventurousness", "groundedness", "humor")
        val SETTINGS = listOf("work", "friends", "family", "romantic", "learning", "stress", "leadership", "conflict", "largeGroups", "oneOnOne")
        val LABELS = mapOf("work" to "At work", "friends" to "With friends", "family" to "With family", "romantic" to "In love",
            "learning" to "Learning", "stress" to "Under stress", "leadership" to "Leading", "conflict" to "In conflict",
            "largeGroups" to "In a crowd", "oneOnOne" to "One on one")
        val COUPLING = mapOf("structure" to "The Architect", "sociability" to "The Connector", "independence" to "The Lone Wolf",
            "ambition" to "The Trailblazer", "expressiveness" to "The Storyteller", "adventurousness" to "The Explorer",
            "groundedness" to "The Anchor", "humor" to "The Spark")
        val KEYWORDS = listOf(
            listOf("plan", "organis", "organiz", "structur", "course") to mapOf("structure" to 15, "reliability" to 5),
            listOf("flow", "trying", "wild") to mapOf("structure" to -12, "adventurousness" to 10),
            listOf("lead", "step up", "charge", "host") to mapOf("ambition" to 12, "sociability" to 5),
            listOf("calm", "peace", "steady", "ground") to mapOf("groundedness" to 12),
            listOf("listen", "support") to mapOf("empathy" to 12, "respect" to 5),
            listOf("joke", "laugh", "playful") to mapOf("humor" to 15, "expressiveness" to 5),
            listOf("adventur", "explor") to mapOf("adventurousness" to 15),
            listOf("honest", "direct") to mapOf("honesty" to 15),
            listOf("loyal", "reliable", "close") to mapOf("reliability" to 12),
            listOf("alone", "quiet", "independent", "book", "exit", "rather not") to mapOf("independence" to 12, "sociability" to -10),
            listOf("energis", "energiz", "people", "talk") to mapOf("sociability" to 12, "expressiveness" to 8),
            listOf("deep") to mapOf("empathy" to 6, "expressiveness" to 6),
            listOf("compromise", "share") to mapOf("respect" to 12),
        )
        val INTENTS = listOf("love" to "Love", "friendship" to "Friendship", "dnd-group" to "A D&D group", "hiking-buddy" to "Hiking buddy",
            "build-team" to "Build a team", "creative" to "Creative collaborators", "study" to "Study group", "exploring" to "Just exploring",
            "book-club" to "Book club")
    }
}

/** Runs the stand-in alone on the port given as first argument or as -Dport (0 for any free one). */
fun main(args: Array<String>) {
    val backend = AlignedBackend((args.firstOrNull() ?: System.getProperty("port") ?: "8080").toInt()).start()
    println("Backend stand-in listening at ${backend.baseUrl}")
}
