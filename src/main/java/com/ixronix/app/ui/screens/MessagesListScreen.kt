/*
 * The person's connections, each named by the other side and opening its thread.
 */
package com.ixronix.app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixronix.app.AppViewModel
import com.ixronix.app.ui.components.GlassCard
import com.ixronix.app.ui.theme.alignedAmber
import com.ixronix.app.ui.theme.alignedBlack
import com.ixronix.app.ui.theme.alignedTextPrimary
import com.ixronix.app.ui.theme.alignedTextSecondary
import com.ixronix.app.ui.theme.alignedViolet

/**
 * Shows each connection by the other participant's name, with its compatibility when known;
 * tapping a row opens the thread by connection id.
 */
@Composable
fun MessagesListScreen(vm: AppViewModel, onThreadClick: (String) -> Unit, onBack: () -> Unit, onTab: (String) -> Unit) {
    // Runs once when the screen enters composition and starts both loads in this order, candidates
    // first.
    LaunchedEffect(Unit) {
        vm.loadCandidates()
        vm.loadConnections()
    }
    Column(Modifier.fillMaxSize().background(alignedBlack)) {
        Text("Messages", color = alignedTextPrimary, style = MaterialTheme.typography.headlineSmall,
            modifier = Modifier.padding(16.dp))
        Column(Modifier.weight(1f)) {
            vm.connectionsError?.let {
                Text(it, color = alignedAmber, modifier = Modifier.padding(horizontal = 16.dp))
                // Retry reloads only the connections, not the candidates.
                TextButton(onClick = { vm.loadConnections() }) { Text("Try again", color = alignedViolet) }
            }
            // There is no loading check here, so the empty message also shows while the first load
            // is still running.
            if (vm.connectionsError == null && vm.connections.isEmpty()) {
                Text("No conversations yet. Connect with a match to start one.", color = alignedTextSecondary,
                    modifier = Modifier.padding(16.dp))
            }
            LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                // Keying items by connection id keeps each row tied to its connection when the
                // list changes order.
                items(vm.connections, key = { it.id }) { c ->
                    val other = if (c.userA == vm.currentUserId) c.userB else c.userA
                    GlassCard(Modifier.fillMaxWidth().clickable { onThreadClick(c.id) }) {
                        Column {
                            // The name comes from the view model by user id, not from the
                            // connection itself.
                            Text(vm.profileNameFor(other), color = alignedTextPrimary)
                            // A null compatibility shows no line at all rather than a placeholder.
                            c.compatibility?.let { Text("$it% compatible", color = alignedTextSecondary) }
                        }
                    }
                }
            }
        }
        // "messages" marks this tab; tab presses go to onTab.
        BottomNav("messages", onTab)
    }
}
