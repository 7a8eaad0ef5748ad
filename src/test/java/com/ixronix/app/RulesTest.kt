/*
 * The rules and error paths under the jobs: failure texts, the unconfirmed-account branch,
 * resonate's rollback, loadMatches' fallbacks, the resonance clamp, intent labels, the token
 * refresh giving up, and the session store.
 */
package com.ixronix.app

import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.InetSocketAddress

class RulesTest : AppHarness() {
    /**
     * This is a view model on the app with no screen, so the jobs are called directly and their
     * state is read back.
     */
    private fun model(): AppViewModel = AppViewModel(app)

    @Test
    fun failureTextsForUnreachableServerServerMessageAndExpiredSession() {
        val vm = model()
        // An empty password gets a 400 answer, and its message becomes the error word for word.
        vm.signup("ada@x.org", "", "Ada") {}
        until("the server's message") { vm.error == "Email and password are required." }
        // An address with nothing to connect to gives the unreachable text, not a server message.
        vm.apiBaseUrl = "http://127.0.0.1:1/"
        vm.login("ada@x.org", "pw") {}
        until("unreachable text") { vm.error == "Could not reach the server. Check the connection and try again." }
        vm.apiBaseUrl = backend.baseUrl
        // No sign-in has succeeded, so the feed call gets a 401. That ends in the expiry text and
        // a signed-out state.
        vm.loadFeed()
        until("expiry") { vm.feedError == "Your session expired. Sign in again to continue." }
        assertTrue(vm.sessionExpired)
        assertFalse(vm.isSignedIn)
    }

    @Test
    fun anAnswerWithoutSessionAsksToConfirmTheEmail() {
        // This server answers every request with a user and a null session, which signup must read
        // as an account awaiting email confirmation.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            val body = """{"user":{"id":"u1"},"session":null}""".toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val vm = model()
            vm.apiBaseUrl = "http://127.0.0.1:${server.address.port}/"
            var result: Boolean? = null
            // The callback's argument is captured so the test can check that signup reports false.
            vm.signup("ada@x.org", "pw", "Ada") { result = it }
            until("the confirm text") { result == false }
            assertEquals("Check your email to confirm your account, then log in.", vm.error)
            assertFalse(vm.isSignedIn)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun resonateIsUndoneWhenTheServerFails() {
        val (bo, _) = person("Bo", 50)
        call("POST", "api/posts", """{"body":"Hello"}""", bo)
        val vm = model()
        vm.login("bo@x.org", "pw") {}
        until("signed in") { vm.isSignedIn }
        vm.loadFeed()
        until("the feed") { vm.feedPosts.size == 1 }
        // Stopping the server makes the resonate call fail.
        backend.stop()
        vm.resonatePost(vm.feedPosts[0].id)
        // The flag flips at once, before any answer arrives.
        assertTrue(vm.feedPosts[0].resonated)
        until("the rollback") { vm.error?.startsWith("Could not update") == true }
        // After the failure the post is back to not resonated, with a count of 0.
        assertFalse(vm.feedPosts[0].resonated)
        assertEquals(0, vm.feedPosts[0].resonateCount)
    }

    @Test
    fun loadMatchesFetchesTheProfileThenFallsBackToTheGeneratedOne() {
        person("Bo", 50)
        // New has an account but no saved profile, while Bo, made by person, is a candidate.
        call("POST", "api/auth/signup", """{"email":"new@x.org","password":"pw","name":"New"}""")
        val vm = model()
        vm.login("new@x.org", "pw") {}
        until("signed in") { vm.isSignedIn }
        // With no saved profile and nothing generated, loadMatches has nothing to rank with.
        vm.loadMatches(5)
        until("no profile") { vm.matchesError == "Could not load your profile. Try again." }
        vm.generateProfile(mapOf("work" to "I plan everything ahead")) {}
        until("generated") { vm.generated != null }
        // The generated profile now takes the place of the missing one. Ranking skips the caller,
        // so only Bo is listed.
        vm.loadMatches(5)
        until("matches from the generated profile") { vm.matches.map { it.profile.name } == listOf("Bo") }
    }

    @Test
    fun resonanceIsClampedAndUnknownIntentsKeepTheirId() {
        val vm = model()
        vm.setResonance(0)
        // Resonance is kept within 1 to 10: 0 becomes 1 and 15 becomes 10.
        assertEquals(1, vm.lastResonance)
        vm.setResonance(15)
        assertEquals(10, vm.lastResonance)
        assertEquals("Hiking buddy", AppViewModel.intentLabel("hiking-buddy"))
        // An id with no known label comes back unchanged.
        assertEquals("xyz", AppViewModel.intentLabel("xyz"))
    }

    @Test
    fun aRefusedRefreshGivesUpAndExpiresTheSession() {
        person("Bo", 50)
        val vm = model()
        vm.login("bo@x.org", "pw") {}
        until("signed in") { vm.isSignedIn }
        // AlignedBackend never issued this refresh token, so the refresh answers 401.
        session.refreshToken = "unknown"
        backend.expireAccessTokens()
        // The 401 here leads to the refused refresh, which gives up with the expiry text.
        vm.loadOwnProfile()
        until("expiry") { vm.profileError == "Your session expired. Sign in again to continue." }
    }

    @Test
    fun sessionStoreHeaderAndClearKeepTheAddress() {
        val store = session
        store.accessToken = "abc"
        store.refreshToken = "r"
        store.userId = "u"
        assertEquals("Bearer abc", store.authHeader())
        // clear signs out and drops the refresh token but keeps the server address.
        store.clear()
        assertFalse(store.isSignedIn())
        assertEquals(null, store.refreshToken)
        assertEquals(backend.baseUrl, store.apiBaseUrl)
    }
}
