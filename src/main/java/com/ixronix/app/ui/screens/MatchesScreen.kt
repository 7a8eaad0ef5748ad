/*
 * The ranked people for the current resonance: the slider ranks again as it moves.
 */
package com.ixronix.app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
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
import com.ixronix.app.ui.components.GlassCard
import com.ixronix.app.ui.components.ResonanceSlider
import com.ixronix.app.ui.theme.alignedAmber
import com.ixronix.app.ui.theme.alignedBlack
import com.ixronix.app.ui.theme.alignedTextPrimary
import com.ixronix.app.ui.theme.alignedTextSecondary
import com.ixronix.app.ui.theme.alignedViolet
import kotlin.math.roundToInt

/**
 * Loads matches once when first composed, then reloads whenever the slider lands on a new
 * whole-number resonance; the list, the spinner and the error all come from the view model's
 * fields as read on each composition.
 */
@Composable
fun MatchesScreen(vm: AppViewModel, onOpenDetail: (String) -> Unit, onNavigate: (String) -> Unit) {
    // Keyed on Unit, so the load runs once when the screen enters composition and not again on
    // recomposition; coming back to the screen starts it anew.
    LaunchedEffect(Unit) { vm.loadMatches(vm.lastResonance) }
    Column(Modifier.fillMaxSize().background(alignedBlack)) {
        Column(Modifier.padding(16.dp)) {
            Text("Matches", color = alignedTextPrimary, style = MaterialTheme.typography.headlineSmall)
            // The slider works in floats while the view model holds an integer, so each value is
            // rounded first: 41.6 and 42.3 both become 42.
            ResonanceSlider(vm.lastResonance.toFloat(), { value ->
                val next = value.roundToInt()
                // Skipping equal values means a drag that stays within one whole number triggers a
                // single load, not one load for every slider event.
                if (next != vm.lastResonance) {
                    vm.setResonance(next)
                    vm.loadMatches(vm.lastResonance)
                }
            }, Modifier.fillMaxWidth())
            Text("Resonance ${vm.lastResonance}", color = alignedTextSecondary)
        }
        // Weight 1 gives this column all the height left after the header and the bottom bar, so
        // the bar stays at the bottom.
        Column(Modifier.weight(1f)) {
            vm.matchesError?.let {
                Text(it, color = alignedAmber, modifier = Modifier.padding(horizontal = 16.dp))
                TextButton(onClick = { vm.loadMatches(vm.lastResonance) }) { Text("Try again", color = alignedViolet) }
            }
            if (vm.loading) CircularProgressIndicator(color = alignedViolet, modifier = Modifier.padding(16.dp))
            // The empty message needs all three conditions, so it never shows during a load or
            // next to an error.
            if (!vm.loading && vm.matchesError == null && vm.matches.isEmpty()) {
                Text("Nobody to show yet.", color = alignedTextSecondary, modifier = Modifier.padding(16.dp))
            }
            LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                items(vm.matches) { m ->
                    val id = m.profile.id ?: m.profile.name
                    GlassCard(Modifier.fillMaxWidth().clickable { onOpenDetail(id) }) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            RemoteImage(m.profile.displayPhotoUrl, Modifier.size(52.dp).clip(CircleShape))
                            Spacer(Modifier.width(12.dp))
                            Column(Modifier.weight(1f)) {
                                Text(m.profile.name, color = alignedTextPrimary)
                                // Only the text before the first line break is shown, so a
                                // two-line reason shows just its first line, capped at two display
                                // lines.
                                Text(m.match.whyAlign.lineSequence().firstOrNull().orEmpty(), color = alignedTextSecondary, maxLines = 2)
                            }
                            Text("${m.match.compatibility}%", color = alignedAmber)
                        }
                    }
                }
            }
        }
        // The "matches" argument marks this screen's tab; tab presses go to onNavigate.
        BottomNav("matches", onNavigate)
    }
}
