/*
 * One match: who they are, why you align, where you differ, and a way to connect.
 */
package com.ixronix.app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.ixronix.app.AppViewModel
import com.ixronix.app.data.RankedMatch
import com.ixronix.app.ui.components.GlassCard
import com.ixronix.app.ui.components.GradientButton
import com.ixronix.app.ui.theme.alignedAmber
import com.ixronix.app.ui.theme.alignedBlack
import com.ixronix.app.ui.theme.alignedTextPrimary
import com.ixronix.app.ui.theme.alignedTextSecondary
import com.ixronix.app.ui.theme.alignedViolet

@Composable
fun MatchDetailScreen(
    match: RankedMatch,
    lastResonance: Int,
    vm: AppViewModel,
    onThread: (String) -> Unit,
    onBack: () -> Unit,
    onViewProfile: () -> Unit,
) {
    var connecting by remember { mutableStateOf(false) }
    val insight = match.match
    Column(
        Modifier.fillMaxSize().background(alignedBlack).verticalScroll(rememberScrollState()).padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Row { TextButton(onClick = onBack) { Text("Back", color = alignedViolet) } }
        RemoteImage(match.profile.displayPhotoUrl, Modifier.size(96.dp).clip(CircleShape))
        Text(match.profile.name, color = alignedTextPrimary, style = MaterialTheme.typography.headlineSmall)
        Text("${insight.compatibility}% compatible", color = alignedAmber)
        listOf(
            "Why you align" to insight.whyAlign,
            "An interesting difference" to insight.interestingDifference,
            "Where you could grow" to insight.growthArea,
            "Start with" to insight.conversationStarter,
            "You share" to insight.shared.joinToString(", "),
            "You are both here for" to insight.sharedIntents.joinToString(", ") { AppViewModel.intentLabel(it) },
        ).filter { it.second.isNotBlank() }.forEach { (title, text) ->
            GlassCard(Modifier.fillMaxWidth()) {
                Column {
                    Text(title, color = alignedTextSecondary, style = MaterialTheme.typography.labelMedium)
                    Text(text, color = alignedTextPrimary)
                }
            }
        }
        vm.error?.let { Text(it, color = alignedAmber) }
        GradientButton("Connect", {
            connecting = true
            vm.clearError()
            vm.createConnection(match, lastResonance) { id ->
                connecting = false
                id?.let(onThread)
            }
        }, enabled = !connecting)
        TextButton(onClick = onViewProfile) { Text("View profile", color = alignedViolet) }
    }
}
