/*
 * Shows the send button's caption in amber, switching to "Sending" while the shared sending flag
 * is true.
 */
package com.ixronix.app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.ixronix.app.ui.theme.alignedAmber

@Composable
internal fun FeedbackSendButtonLabel(sending: MutableState<Boolean>) {
    Text(
        text = if (sending.value) "Sending" else "Send",
        color = alignedAmber,
    )
}
