/*
 * The own profile with its preference feedback, and editing it.
 */
package com.ixronix.app

import org.junit.Assert.assertEquals
import org.junit.Test

class ProfileTest : AppHarness() {
    @Test
    fun ownProfileShowsAndSendsFeedbackToTheServer() {
        launchSignedIn("Ada")
        click("Profile")
        waitFor("Edit profile")
        type("Your feedback", "More hikers please")
        click("Send")
        waitFor("Thanks, we got it.")
        // feedbackCount counts the messages AlignedBackend accepted, so exactly one arrived.
        assertEquals(1, backend.feedbackCount)
    }

    @Test
    fun editProfileSavesBioAndInterestsThatShowAfter() {
        launchSignedIn("Ada")
        click("Profile")
        click("Edit profile")
        type("Bio", "Trail runner")
        // Spaces and empty pieces are dropped: " hiking, ,Jazz , " saves two interests, hiking and
        // Jazz.
        type("Interests, comma-separated", " hiking, ,Jazz , ")
        click("Save")
        // The saved interests are shown after "Into:", joined by ", ".
        waitFor("Into: hiking, Jazz")
        waitFor("Trail runner")
        val token = session.accessToken
        assertEquals(2, call("GET", "api/profiles/me", token = token).getJSONObject("profile").getJSONArray("interests").length())
        click("Edit profile")
        // Redo onboarding goes back to the chat's first question.
        click("Redo onboarding")
        waitFor("What should I call you?")
    }
}
