/*
 * One post with its comments: comment on it, open its author, or delete it when it is yours.
 */
package com.ixronix.app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixronix.app.AppViewModel
import com.ixronix.app.data.PostComment
import com.ixronix.app.data.PostDetailResponse
import com.ixronix.app.ui.components.GlassCard
import com.ixronix.app.ui.theme.alignedAmber
import com.ixronix.app.ui.theme.alignedBlack
import com.ixronix.app.ui.theme.alignedTextPrimary
import com.ixronix.app.ui.theme.alignedTextSecondary
import com.ixronix.app.ui.theme.alignedViolet
import kotlinx.coroutines.launch

/**
 * Loads the post once per postId and keeps the fetched comments in a local list, so a comment the
 * person adds is appended on the spot without loading the whole post again. A successful delete
 * leaves the screen through onBack.
 */
@Composable
fun PostDetailScreen(vm: AppViewModel, postId: String, onBack: () -> Unit, onAuthorClick: (String) -> Unit) {
    val scope = rememberCoroutineScope()
    // Null until the load finishes, and still null if the load gives nothing back.
    var detail by remember { mutableStateOf<PostDetailResponse?>(null) }
    var comments by remember { mutableStateOf<List<PostComment>>(emptyList()) }
    // Tells "still loading" apart from "loaded but nothing came back". Both cases leave detail
    // null.
    var loaded by remember { mutableStateOf(false) }
    var draft by remember { mutableStateOf("") }
    // True while a comment is being posted. It keeps the Comment button disabled so the same draft
    // is not sent twice.
    var sending by remember { mutableStateOf(false) }
    // Runs again whenever postId changes. It clears any earlier view-model error first, so a stale
    // message does not show over the new post. loaded is set even when the load returns null,
    // which stops the spinner.
    LaunchedEffect(postId) {
        vm.clearError()
        detail = vm.loadPostDetail(postId)
        // Copies the comments out of detail, so new ones can be added without touching the
        // response object.
        comments = detail?.comments.orEmpty()
        loaded = true
    }
    Column(
        Modifier.fillMaxSize().background(alignedBlack).verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Row { TextButton(onClick = onBack) { Text("Back", color = alignedViolet) } }
        val post = detail?.post
        if (post == null) {
            // Once loaded is true and the post is still missing, no spinner is shown. Only a
            // vm.error line at the bottom can then explain the empty screen.
            if (!loaded) CircularProgressIndicator(color = alignedViolet)
        } else {
            // A tap on the author forwards the id only when the post has one. With a null authorId
            // the tap does nothing.
            PostCard(post, {}, { post.authorId?.let(onAuthorClick) }, null)
            // Requiring a non-null authorId means a post with no author never matches, even when
            // currentUserId is also null.
            if (post.authorId != null && post.authorId == vm.currentUserId) {
                // On a failed delete the screen stays open. Only ok == true navigates back.
                TextButton(onClick = { vm.deletePost(post.id) { ok -> if (ok) onBack() } }) {
                    Text("Delete post", color = alignedAmber)
                }
            }
            comments.forEach { c ->
                GlassCard(Modifier.fillMaxWidth()) {
                    Column {
                        Text(c.authorName, color = alignedTextSecondary)
                        Text(c.body, color = alignedTextPrimary)
                    }
                }
            }
            // The draft is held locally. It is cleared only after the server accepts the comment.
            OutlinedTextField(draft, { draft = it }, label = { Text("Add a comment") }, modifier = Modifier.fillMaxWidth())
            // The text is trimmed when the button is tapped. The button is disabled for a blank
            // draft, so text is never empty here.
            TextButton(
                onClick = {
                    val text = draft.trim()
                    sending = true
                    scope.launch {
                        // A null result leaves the list and the draft unchanged, so the person can
                        // retry. A returned comment goes to the end of the list, for example two
                        // comments become three.
                        vm.commentOnPost(post.id, text)?.let { comments = comments + it; draft = "" }
                        // Reset on success and on a null result alike, so the button works again
                        // once the draft is non-blank.
                        sending = false
                    }
                },
                enabled = !sending && draft.isNotBlank(),
            ) { Text("Comment", color = alignedViolet) }
        }
        // Placed after all other content, so an error from loading, deleting or commenting appears
        // at the bottom.
        vm.error?.let { Text(it, color = alignedAmber) }
    }
}
