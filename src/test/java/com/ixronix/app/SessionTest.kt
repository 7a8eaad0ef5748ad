/*
 * Session expiry with its token refresh, and the backend address setting.
 */
package com.ixronix.app

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import stubs.AlignedBackend

class SessionTest : AppHarness() {
    @Test
    fun expiredAccessTokenIsRefreshedThenA401WithoutRefreshSendsToLogin() {
        launchSignedIn()
        waitFor("No posts yet")
        val before = session.accessToken
        // With every access token cleared, the Profile call gets a 401. The view model then
        // refreshes and retries, and a new access token is stored.
        backend.expireAccessTokens()
        click("Profile")
        waitFor("Edit profile")
        assertNotEquals(before, session.accessToken)
        backend.expireAccessTokens()
        // Without a refresh token the next 401 cannot be recovered, and it sends the user to Log
        // in.
        session.refreshToken = null
        click("Discover")
        waitFor("Your session expired. Sign in again to continue.")
        waitFor("Log in")
    }

    @Test
    fun serverAddressFieldPointsCallsAtTheNewServer() {
        // This second server is empty: the account signed up below exists only on the first one.
        val other = AlignedBackend().start()
        try {
            call("POST", "api/auth/signup", """{"email":"ada@x.org","password":"pw"}""")
            launch()
            click("I already have an account")
            type("Server address", other.baseUrl)
            click("Use this server")
            assertEquals(other.baseUrl, vm.apiBaseUrl)
            type("Email", "ada@x.org")
            type("Password", "pw")
            click("Log in")
            waitFor("Wrong email or password.")
        } finally {
            other.stop()
        }
    }
}
