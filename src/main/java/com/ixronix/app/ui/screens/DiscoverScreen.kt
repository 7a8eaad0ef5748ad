/*
 * The discover feed: everybody's posts with their authors, resonance and comments.
 */
package com.ixronix.app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.ixronix.app.AppViewModel
import com.ixronix.app.data.Post
import com.ixronix.app.ui.components.GlassCard
import com.ixronix.app.ui.theme.alignedAmber
import com.ixronix.app.ui.theme.alignedBlack
import com.ixronix.app.ui.theme.alignedTextPrimary
import com.ixronix.app.ui.theme.alignedTextSecondary
import com.ixronix.app.ui.theme.alignedViolet

@Composable
fun DiscoverScreen(
    vm: AppViewModel,
    onOpenItem: (String) -> Unit,
    onOpenUser: (String) -> Unit,
    onCompose: () -> Unit,
    onTab: (String) -> Unit,
) {
    LaunchedEffect(Unit) { vm.loadFeed() }
    Column(Modifier.fillMaxSize().background(alignedBlack)) {
        Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text("Discover", color = alignedTextPrimary, style = MaterialTheme.typography.headlineSmall,
                modifier = Modifier.weight(1f))
            TextButton(onClick = onCompose) { Text("New post", color = alignedViolet) }
        }
        Box(Modifier.weight(1f)) {
            val posts = vm.feedPosts
            when {
                vm.feedError != null -> Column(Modifier.padding(24.dp)) {
                    Text(vm.feedError.orEmpty(), color = alignedAmber)
                    TextButton(onClick = { vm.loadFeed() }) { Text("Try again", color = alignedViolet) }
                }
                posts.isEmpty() && vm.feedLoading ->
                    CircularProgressIndicator(color = alignedViolet, modifier = Modifier.align(Alignment.Center))
                posts.isEmpty() -> Text("No posts yet. Be the first.", color = alignedTextSecondary,
                    modifier = Modifier.padding(24.dp))
                else -> LazyColumn(
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    items(
                        posts.size,
                        key = ItemKeyFn({ (it as Post).id }, posts),
                        contentType = ItemContentTypeFn(NullContentType, posts),
                    ) { index ->
                        val post = posts[index]
                        PostCard(post, OpenPostClick(onOpenItem, post), OpenProfileClick(post, onOpenUser), ResonateClick(vm, post))
                    }
                }
            }
        }
        vm.error?.let { Text(it, color = alignedAmber, modifier = Modifier.padding(horizontal = 16.dp)) }
        BottomNav("discover", onTab)
    }
}

/** One post with its author line, text, picture and the resonate and comment counts. */
@Composable
internal fun PostCard(post: Post, onOpen: () -> Unit, onAuthor: () -> Unit, onResonate: (() -> Unit)?) {
    GlassCard(Modifier.fillMaxWidth().clickable(onClick = onOpen)) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(Modifier.clickable(onClick = onAuthor), verticalAlignment = Alignment.CenterVertically) {
                RemoteImage(post.authorPhotoUrl, Modifier.size(36.dp).clip(CircleShape))
                Spacer(Modifier.width(10.dp))
                Text(post.authorName, color = alignedTextPrimary)
            }
            Text(post.body, color = alignedTextPrimary)
            post.imageUrl?.let {
                RemoteImage(it, Modifier.fillMaxWidth().height(180.dp).clip(RoundedCornerShape(16.dp)))
            }
            val topic = post.intent?.let { AppViewModel.intentLabel(it) + " · " }.orEmpty()
            Text(topic + post.audience, color = alignedTextSecondary, style = MaterialTheme.typography.labelMedium)
            Row(verticalAlignment = Alignment.CenterVertically) {
                val resonance = "${if (post.resonated) "Resonated" else "Resonate"} (${post.resonateCount})"
                if (onResonate != null) {
                    TextButton(onClick = onResonate) { Text(resonance, color = if (post.resonated) alignedAmber else alignedViolet) }
                } else Text(resonance, color = alignedTextSecondary)
                Spacer(Modifier.width(12.dp))
                Text("${post.commentCount} comments", color = alignedTextSecondary)
            }
        }
    }
}
