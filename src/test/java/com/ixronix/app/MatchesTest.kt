/*
 * Ranked matches and the slider, a match's detail, connecting, another person's profile, the
 * messages list and a thread.
 */
package com.ixronix.app

import org.junit.Assert.assertEquals
import org.junit.Test

class MatchesTest : AppHarness() {
    @Test
    fun sliderRanksAlikeFirstAtOneAndDifferentFirstAtTen() {
        // AlignedBackend's rank scores by trait similarity at resonance 1 and by 100 minus that
        // similarity at 10. Alike must therefore lie nearer the signed-in user than Far for the
        // order to flip between the two ends.
        person("Alike", 52)
        person("Far", 95)
        launchSignedIn()
        click("Matches")
        // Both matches and the end of loading are awaited before the slider moves.
        until("two matches") { vm.matches.size == 2 && !vm.loading }
        dragSlider(toRight = false)
        until("resonance 1") { vm.lastResonance == 1 && !vm.loading && vm.matches.first().profile.name == "Alike" }
        dragSlider(toRight = true)
        until("resonance 10") { vm.lastResonance == 10 && !vm.loading && vm.matches.first().profile.name == "Far" }
        waitFor("Far")
    }

    @Test
    fun matchDetailConnectsIntoAThreadWhereMessagesGoBothWays() {
        val (bo, _) = person("Bo", 55)
        launchSignedIn()
        click("Matches")
        click("Bo")
        waitFor("Why you align")
        click("Connect")
        waitFor("Message")
        type("Message", "Hi Bo")
        click("Send")
        waitFor("Hi Bo")
        // Bo has just this one connection, so index 0 is the one that Connect created.
        val connection = call("GET", "api/connections", token = bo).getJSONArray("list").getJSONObject(0).getString("id")
        assertEquals("Hi Bo", call("GET", "api/connections/$connection/messages", token = bo).getJSONArray("list").getJSONObject(0).getString("body"))
        call("POST", "api/connections/$connection/messages", """{"body":"Hello back"}""", bo)
        // Bo's reply, sent through the API, must appear when the thread is reached again from Bo's
        // profile.
        click("Back")
        click("View profile")
        waitFor("Here for: Friendship")
        click("Message")
        waitFor("Hello back")
    }

    @Test
    fun messagesListNamesTheOtherSideAndOpensTheThread() {
        val (bo, _) = person("Bo", 55)
        launchSignedIn()
        waitFor("Discover")
        // Bo opens the connection from the other side, so the signed-in user is user_b and the
        // list must still name Bo. A compatibility of 80 is shown as "80% compatible".
        call("POST", "api/connections", """{"targetUserId":"${vm.currentUserId}","compatibility":80,"resonanceAtMatch":3}""", bo)
        click("Messages")
        waitFor("80% compatible")
        click("Bo")
        waitFor("Send")
        // A message of only spaces must not be sent, so the count read as Bo stays at 0.
        type("Message", "   ")
        click("Send")
        waitFor("Message")
        assertEquals(0, call("GET", "api/connections/${vm.connections[0].id}/messages", token = bo).getJSONArray("list").length())
    }
}
