/*
 * The generated profile laid out as a map of the person: coupling type, bio, summary, traits,
 * settings and compatibility reads, with a button that confirms it and the error of a failed save.
 */
package com.ixronix.app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixronix.app.data.Profile
import com.ixronix.app.ui.components.GlassCard
import com.ixronix.app.ui.components.GradientButton
import com.ixronix.app.ui.components.TraitBar
import com.ixronix.app.ui.theme.alignedAmber
import com.ixronix.app.ui.theme.alignedBlack
import com.ixronix.app.ui.theme.alignedTextPrimary
import com.ixronix.app.ui.theme.alignedTextSecondary

/**
 * Shows the generated profile and lets the person confirm it with one button. A non-null error
 * from the caller appears under the button, so a failed save can be retried from the same screen.
 */
@Composable
fun ResonanceMapScreen(profile: Profile, onConfirm: () -> Unit, error: String?) {
    Column(
        Modifier.fillMaxSize().background(alignedBlack).verticalScroll(rememberScrollState()).padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text("Your resonance map", color = alignedTextPrimary, style = MaterialTheme.typography.headlineSmall)
        // Blank values are treated like null and produce no line.
        profile.couplingType?.takeIf { it.isNotBlank() }?.let { Text(it, color = alignedAmber) }
        profile.bio?.takeIf { it.isNotBlank() }?.let { Text(it, color = alignedTextPrimary) }
        ProfileTraits(profile)
        GradientButton("This is me", onConfirm)
        error?.let { Text(it, color = alignedAmber) }
    }
}

/** The summary, the core and style traits, the settings and the compatibility reads of a profile. */
@Composable
internal fun ProfileTraits(profile: Profile) {
    // The summary card appears only when a summary exists. The quote line is added only for a
    // non-blank quote, wrapped in curly quotes.
    profile.summary?.let { s ->
        GlassCard(Modifier.fillMaxWidth()) {
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                Text(s.text, color = alignedTextPrimary)
                if (s.quote.isNotBlank()) Text("“${s.quote}”", color = alignedAmber)
            }
        }
    }
    val core = profile.core
    val style = profile.style
    // Both groups share one card. The card is left out entirely only when core and style are both
    // null.
    if (core != null || style != null) {
        GlassCard(Modifier.fillMaxWidth()) {
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                // The four core bars come in a fixed order, with the label text hard-coded here.
                core?.let {
                    TraitBar("Honesty", it.honesty); TraitBar("Empathy", it.empathy)
                    TraitBar("Respect", it.respect); TraitBar("Reliability", it.reliability)
                }
                // The eight style bars follow the core bars in the same card, also in a fixed
                // order.
                style?.let {
                    TraitBar("Structure", it.structure); TraitBar("Sociability", it.sociability)
                    TraitBar("Independence", it.independence); TraitBar("Ambition", it.ambition)
                    TraitBar("Expressiveness", it.expressiveness); TraitBar("Adventurousness", it.adventurousness)
                    TraitBar("Groundedness", it.groundedness); TraitBar("Humor", it.humor)
                }
            }
        }
    }
    profile.environment?.let { e ->
        val settings = listOf(
            "At work" to e.work, "With friends" to e.friends, "With family" to e.family,
            "In romance" to e.romantic, "Learning" to e.learning, "Under stress" to e.stress,
            "Leading" to e.leadership, "In conflict" to e.conflict, "In large groups" to e.largeGroups,
            "One on one" to e.oneOnOne,
        ).filter { it.second.isNotBlank() }
        if (settings.isNotEmpty()) {
            GlassCard(Modifier.fillMaxWidth()) {
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    settings.forEach { (where, how) -> Text("$where: $how", color = alignedTextSecondary) }
                }
            }
        }
    }
    // One card per compatibility entry, in list order. An empty list adds nothing.
    profile.compatibility.forEach { c ->
        GlassCard(Modifier.fillMaxWidth()) {
            Column {
                TraitBar(c.label, c.score)
                // The read text is optional. A blank read leaves just the score bar.
                if (c.read.isNotBlank()) Text(c.read, color = alignedTextSecondary)
            }
        }
    }
}
