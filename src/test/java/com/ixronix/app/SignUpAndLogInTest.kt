/*
 * The ways in: the start screen, the onboarding chat that signs up and builds the profile, the
 * already-registered fallback, logging in and resetting a password.
 */
package com.ixronix.app

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri

class SignUpAndLogInTest : AppHarness() {
    private fun answer(text: String) {
        type("Your answer", text)
        click("Send")
    }

    /** Taps "Add a photo" and hands back a small JPEG as the picked image. */
    private fun addPhoto() {
        click("Add a photo")
        val photo = java.io.File("target/picked.jpg").absoluteFile
        // The JPEG is written before the result is delivered, since the result carries only the
        // file's Uri.
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // Robolectric records the picker start. Answering its intent with RESULT_OK and the file
        // Uri acts as the user's choice.
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
    }

    private fun onboard(email: String, password: String, chip: String) {
        click("Sign up")
        waitFor("What should I call you?")
        answer("Ada")
        answer("34")
        // The question after age is skipped rather than answered.
        click("Skip")
        answer(email)
        answer(password)
        // There are ten taps. The given chip answers the work question, then one fixed choice
        // answers each following question, picked at index it - 1.
        repeat(10) { click(if (it == 0) chip else listOf("The organiser", "Close and loyal", "Steady and reliable", "Hands-on trying", "Laugh it off", "I step up", "Direct and honest", "Energised", "Deep conversations")[it - 1]) }
        // Once all ten are answered, the chat asks what the person is here for.
        waitFor("what brings you here?")
    }

    @Test
    fun startShowsWelcomeWhenSignedOutAndDiscoverWhenSignedIn() {
        launch()
        waitFor("Sign up")
        waitFor("I already have an account")
        // The server is restarted between the signed-out launch and the signed-in launch.
        stopAll(); startBackend()
        launchSignedIn()
        waitFor("Discover")
        waitFor("New post")
    }

    @Test
    fun onboardingCreatesTheAccountGeneratesTheProfileAndSavesItWithItsIntents() {
        launch()
        onboard("ada@x.org", "secret", "I plan everything ahead")
        click("Book club")
        click("Build my map")
        waitFor("Your map is ready")
        // This profile is kept to check the saved coupling type and to compare with a second
        // onboarding given other answers.
        val planner = vm.generated!!
        addPhoto()
        waitFor("Your resonance map")
        val backendUrl = vm.apiBaseUrl
        // An unreachable address makes the save fail, and the map must stay on screen with the
        // error.
        vm.apiBaseUrl = "http://127.0.0.1:1/"
        click("This is me")
        waitFor("Could not save your profile")
        assertTrue("Your resonance map" in texts())
        vm.apiBaseUrl = backendUrl
        click("This is me")
        waitFor("What brought you here?")
        click("Continue")
        waitFor("Discover")
        val me = call("GET", "api/profiles/me", token = session.accessToken)
            .getJSONObject("profile")
        assertEquals("Ada", me.getString("name"))
        assertEquals(34, me.getInt("age"))
        // The Book club chip is saved as its id "book-club".
        assertEquals("book-club", me.getJSONArray("intents").getString(0))
        assertEquals(planner.couplingType, me.getString("coupling_type"))
        assertEquals("I plan everything ahead", me.getJSONObject("environment").getString("work"))
        // The saved avatar_url must serve back the uploaded bytes.
        assertTrue(okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(me.getString("avatar_url")).build()).execute().body!!.bytes().isNotEmpty())

        stopAll(); startBackend(); launch()
        onboard("bo@x.org", "secret", "I go with the flow")
        click("Friendship")
        click("Build my map")
        waitFor("Your map is ready")
        // In AlignedBackend, plan words add 15 to structure and flow words take 12 from it. That
        // is what sets the two style orders apart.
        assertNotEquals(planner.style, vm.generated!!.style)
    }

    @Test
    fun aFailedPhotoUploadSkippedOverLeavesNoErrorOnTheMap() {
        launch()
        onboard("ada@x.org", "secret", "I plan everything ahead")
        click("Book club")
        click("Build my map")
        waitFor("Your map is ready")
        val backendUrl = vm.apiBaseUrl
        // An unreachable address makes the upload fail and show its error.
        vm.apiBaseUrl = "http://127.0.0.1:1/"
        addPhoto()
        waitFor("Could not upload photo")
        vm.apiBaseUrl = backendUrl
        // Skipping past the failed upload must leave no upload error on the map.
        click("Skip for now")
        waitFor("Your resonance map")
        assertTrue(texts().none { it.startsWith("Could not upload photo") })
    }

    @Test
    fun onboardingRefusesEmptyAnswersAndASecondSignUpLogsIn() {
        // The address is registered before the chat, so the chat's sign-up meets
        // already-registered (409 in AlignedBackend) and logs in with the given password instead.
        call("POST", "api/auth/signup", """{"email":"ada@x.org","password":"secret","name":"Ada"}""")
        launch()
        click("Sign up")
        answer("")
        // An empty answer is refused without the first question being asked again.
        assertEquals(1, texts().count { "What should I call you?" in it })
        answer("Ada"); answer("34"); click("Skip"); answer("ada@x.org"); answer("wrong")
        waitFor("that password didn't match")
        // Change email goes back to the email question. The right password then signs in, and the
        // chat moves on to the work question.
        click("Change email")
        answer("ada@x.org"); answer("secret")
        waitFor("How are you at work?")
        assertTrue(vm.isSignedIn)
    }

    @Test
    fun logInShowsWrongPasswordThenOpensDiscover() {
        call("POST", "api/auth/signup", """{"email":"ada@x.org","password":"secret","name":"Ada"}""")
        launch()
        click("I already have an account")
        type("Email", "ada@x.org")
        type("Password", "nope")
        click("Log in")
        waitFor("Wrong email or password.")
        // The wrong password keeps the form, so retyping only the password is enough.
        type("Password", "secret")
        click("Log in")
        waitFor("Discover")
    }

    @Test
    fun forgotPasswordSaysToCheckTheEmailAndSaysSoWhenItFails() {
        launch()
        click("I already have an account")
        type("Email", "ada@x.org")
        // AlignedBackend accepts any reset request, so the address need not be registered.
        click("Forgot password?")
        waitFor("Check your email for a reset link.")
        // With the server stopped, the request fails and shows its failure text.
        backend.stop()
        click("Forgot password?")
        waitFor("Could not send a reset link. Try again.")
    }
}
