/*
 * One conversation: the messages, mine set apart from theirs, and a field to send another.
 */
package com.ixronix.app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.ixronix.app.AppViewModel
import com.ixronix.app.data.ChatMessage
import com.ixronix.app.ui.theme.alignedAmber
import com.ixronix.app.ui.theme.alignedBlack
import com.ixronix.app.ui.theme.alignedSurface
import com.ixronix.app.ui.theme.alignedTextPrimary
import com.ixronix.app.ui.theme.alignedViolet
import kotlinx.coroutines.launch

/**
 * Loads the thread once per connectionId. After each successful send it fetches the whole list
 * again rather than appending locally, so the list always mirrors the server. A failed send keeps
 * the draft and shows its own message.
 */
@Composable
fun ThreadScreen(connectionId: String, vm: AppViewModel, onBack: () -> Unit) {
    val scope = rememberCoroutineScope()
    var messages by remember { mutableStateOf<List<ChatMessage>>(emptyList()) }
    var draft by remember { mutableStateOf("") }
    var sendFailed by remember { mutableStateOf(false) }
    // Runs again when connectionId changes, clearing any earlier view-model error before loading.
    LaunchedEffect(connectionId) {
        vm.clearError()
        messages = vm.loadMessages(connectionId)
    }
    Column(Modifier.fillMaxSize().background(alignedBlack)) {
        Row { TextButton(onClick = onBack) { Text("Back", color = alignedViolet) } }
        LazyColumn(Modifier.weight(1f), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Keying by message id lets reloads keep item identity. LazyColumn requires these keys
            // to be unique and fails on duplicates.
            items(messages, key = { it.id }) { m ->
                val mine = m.senderId == vm.currentUserId
                // Your own messages sit at the end with a violet bubble and black text. Other
                // people's sit at the start on the surface colour.
                Box(Modifier.fillMaxWidth(), contentAlignment = if (mine) Alignment.CenterEnd else Alignment.CenterStart) {
                    Text(
                        m.body,
                        color = if (mine) alignedBlack else alignedTextPrimary,
                        modifier = Modifier.clip(RoundedCornerShape(16.dp))
                            .background(if (mine) alignedViolet else alignedSurface)
                            .padding(horizontal = 14.dp, vertical = 8.dp),
                    )
                }
            }
        }
        // vm.error and sendFailed are separate: the first comes from the view model, the second
        // only from this screen's last send.
        vm.error?.let { Text(it, color = alignedAmber, modifier = Modifier.padding(horizontal = 16.dp)) }
        if (sendFailed) Text("Could not send. Try again.", color = alignedAmber, modifier = Modifier.padding(horizontal = 16.dp))
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(draft, { draft = it }, label = { Text("Message") }, modifier = Modifier.weight(1f))
            // The button is enabled by isNotBlank, and the click checks the trimmed text again. A
            // whitespace-only draft therefore launches nothing.
            TextButton(onClick = {
                val text = draft.trim()
                if (text.isNotEmpty()) scope.launch {
                    // The flag is reset on every attempt, so a later success hides the earlier
                    // failure message.
                    sendFailed = !vm.sendMessage(connectionId, text)
                    if (!sendFailed) {
                        draft = ""
                        // The reload happens only after a successful send. On failure the draft
                        // and the list stay as they were.
                        messages = vm.loadMessages(connectionId)
                    }
                }
            }, enabled = draft.isNotBlank()) { Text("Send", color = alignedViolet) }
        }
    }
}
