/*
 * The discover feed, writing a post, and a post's own page with its comments.
 */
package com.ixronix.app

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class FeedTest : AppHarness() {
    @Test
    fun feedResonatesOpensAPostAndOpensItsAuthor() {
        // Only Bo's token is kept. Bo's post goes in through the API before the app starts, so it
        // is already there when the feed first loads.
        val (bo, _) = person("Bo", 60)
        call("POST", "api/posts", """{"body":"Anyone up for a hike?","intent":"hiking-buddy"}""", bo)
        launchSignedIn()
        // The card joins the intent's label with the audience: "hiking-buddy" reads as "Hiking
        // buddy", and AlignedBackend stores "Everyone" when no audience is sent.
        waitFor("Hiking buddy · Everyone")
        click("Resonate (0)")
        waitFor("Resonated (1)")
        // This checks the server as well as the button. Resonances are kept per post and viewer,
        // so one tap gives a count of 1 in Bo's view too.
        assertEquals(1, call("GET", "api/feed", token = bo).getJSONArray("list").getJSONObject(0).getInt("resonate_count"))
        click("Anyone up for a hike?")
        waitFor("Add a comment")
        click("Back")
        click("Bo")
        waitFor("Here for: Friendship")
    }

    @Test
    fun composedPostGoesToTheServerAndTopsTheFeed() {
        launchSignedIn()
        click("New post")
        type("What's on your mind?", "Looking for a study group")
        click("Study group")
        click("Post")
        waitFor("Study group · Everyone")
        // AlignedBackend sorts the feed newest first by created_at, so index 0 is the post just
        // written.
        val post = call("GET", "api/feed", token = session.accessToken)
            .getJSONArray("list").getJSONObject(0)
        assertEquals("Looking for a study group", post.getString("body"))
        // The chip labelled "Study group" is saved as the id "study".
        assertEquals("study", post.getString("intent"))
    }

    @Test
    fun postDetailAddsACommentAndItsAuthorDeletesIt() {
        launchSignedIn()
        val token = session.accessToken
        call("POST", "api/posts", """{"body":"My first post"}""", token)
        // The post was added after the feed first loaded. Going to Matches and back to Discover
        // brings it on screen.
        click("Matches")
        click("Discover")
        click("My first post")
        // A tap on Comment with the field still empty must add nothing, which the zero count below
        // confirms.
        click("Comment")
        assertTrue(call("GET", "api/feed", token = token).getJSONArray("list").getJSONObject(0).getInt("comment_count") == 0)
        type("Add a comment", "Replying to myself")
        click("Comment")
        // The empty string among the texts is the input field, which must be cleared once the
        // comment is listed.
        until("the comment listed and the field emptied") { "Replying to myself" in texts() && "" in texts() }
        assertEquals(1, call("GET", "api/feed", token = token).getJSONArray("list").getJSONObject(0).getInt("comment_count"))
        click("Delete post")
        // Deleting the only post leaves the empty-feed text, and AlignedBackend drops the post's
        // comments with it.
        waitFor("No posts yet. Be the first.")
        assertEquals(0, call("GET", "api/feed", token = token).getJSONArray("list").length())
    }
}
