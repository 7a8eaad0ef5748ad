/*
 * A profile: one's own, with edit and preference feedback, or another person's, with connect and
 * message.
 */
package com.ixronix.app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.ixronix.app.AppViewModel
import com.ixronix.app.data.Profile
import com.ixronix.app.ui.components.GlassCard
import com.ixronix.app.ui.components.GradientButton
import com.ixronix.app.ui.theme.alignedAmber
import com.ixronix.app.ui.theme.alignedBlack
import com.ixronix.app.ui.theme.alignedTextPrimary
import com.ixronix.app.ui.theme.alignedTextSecondary
import com.ixronix.app.ui.theme.alignedViolet

/**
 * isOwnProfile picks between two layouts. Your own profile gets Edit, the feedback box and the
 * bottom nav. Another person's gets Back, plus Connect and Message when those callbacks are given.
 * The defaults let a caller pass only the callbacks its mode uses.
 */
@Composable
fun ProfileScreen(
    profile: Profile,
    isOwnProfile: Boolean,
    onEditProfile: () -> Unit = {},
    onNavigate: (String) -> Unit = {},
    onSendPreferenceFeedback: (String, String?, (Boolean) -> Unit) -> Unit = { _, _, _ -> },
    onConnect: (() -> Unit)? = null,
    onMessage: (() -> Unit)? = null,
    onBack: () -> Unit = {},
) {
    // The inner column takes the leftover height with weight(1f) and scrolls on its own. This
    // keeps the bottom nav below it fixed in place.
    Column(Modifier.fillMaxSize().background(alignedBlack)) {
        Column(
            Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            if (!isOwnProfile) Row { TextButton(onClick = onBack) { Text("Back", color = alignedViolet) } }
            RemoteImage(profile.bannerUrl, Modifier.fillMaxWidth().height(120.dp))
            RemoteImage(profile.displayPhotoUrl, Modifier.size(96.dp).clip(CircleShape))
            // Name and age are joined with a comma, for example "Ana, 29". A null age leaves just
            // the name. If both are null the line is empty text.
            Text(listOfNotNull(profile.name, profile.age?.toString()).joinToString(", "),
                color = alignedTextPrimary, style = MaterialTheme.typography.headlineSmall)
            // Blank values are dropped before joining, for example "Nurse · Lisbon". When both are
            // missing or blank, the whole line is omitted.
            val place = listOfNotNull(profile.occupation, profile.location).filter { it.isNotBlank() }
            if (place.isNotEmpty()) Text(place.joinToString(" · "), color = alignedTextSecondary)
            // Blank strings are skipped, just like null ones, so no empty line is shown.
            profile.couplingType?.takeIf { it.isNotBlank() }?.let { Text(it, color = alignedAmber) }
            profile.bio?.takeIf { it.isNotBlank() }?.let { Text(it, color = alignedTextPrimary) }
            if (profile.interests.isNotEmpty()) {
                Text("Into: " + profile.interests.joinToString(", "), color = alignedTextSecondary)
            }
            if (profile.intents.isNotEmpty()) {
                // Each stored intent is turned into display text through AppViewModel.intentLabel
                // before joining.
                Text("Here for: " + profile.intents.joinToString(", ") { AppViewModel.intentLabel(it) }, color = alignedTextSecondary)
            }
            if (isOwnProfile) {
                GradientButton("Edit profile", onEditProfile)
            } else {
                // Each button appears only when its callback is non-null. Passing null for both
                // leaves another person's profile with no actions.
                onConnect?.let { GradientButton("Connect", it) }
                onMessage?.let { TextButton(onClick = it) { Text("Message", color = alignedViolet) } }
            }
            // Uses the same trait layout as the resonance map screen.
            ProfileTraits(profile)
            if (isOwnProfile) PreferenceFeedback(onSendPreferenceFeedback)
        }
        // Drawn outside the scrolling column, and only on your own profile.
        if (isOwnProfile) BottomNav("profile", onNavigate)
    }
}

/** A short box that tells the team what the person would like to see, with an optional contact. */
@Composable
private fun PreferenceFeedback(send: (String, String?, (Boolean) -> Unit) -> Unit) {
    // All four values survive recomposition. A null outcome means no result message is shown.
    val text = remember { mutableStateOf("") }
    val contact = remember { mutableStateOf("") }
    val sending = remember { mutableStateOf(false) }
    val outcome = remember { mutableStateOf<String?>(null) }
    GlassCard(Modifier.fillMaxWidth()) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text("What would make your matches better?", color = alignedTextPrimary)
            OutlinedTextField(text.value, { text.value = it }, label = { Text("Your feedback") }, modifier = Modifier.fillMaxWidth())
            OutlinedTextField(contact.value, { contact.value = it }, label = { Text("Contact (optional)") }, modifier = Modifier.fillMaxWidth())
            // Each send clears the previous outcome. Contact is trimmed, and an empty contact goes
            // as null; for example "  " is sent as null.
            TextButton(onClick = {
                sending.value = true
                outcome.value = null
                send(text.value.trim(), contact.value.trim().ifBlank { null }) { ok ->
                    sending.value = false
                    // The callback always clears sending, so the button comes back on success or
                    // failure.
                    outcome.value = if (ok) "Thanks, we got it." else "Could not send. Try again."
                    // The text is cleared only after success, so a failed message can be sent
                    // again as it is. The contact field is kept either way.
                    if (ok) text.value = ""
                }
            }, enabled = !sending.value && text.value.isNotBlank()) { FeedbackSendButtonLabel(sending) }
            // Shows the last outcome until the next send clears it.
            outcome.value?.let { Text(it, color = alignedTextSecondary) }
        }
    }
}
