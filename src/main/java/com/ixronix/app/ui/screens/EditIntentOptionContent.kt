/*
 * Renders one tappable chip per entry in vm.intentOptions so the user can toggle option ids in and
 * out of a set held in caller-supplied state. Each tap assigns a new set to selectedIntents rather
 * than mutating it, which is what lets Compose notice the change and recompose the chips. While
 * busy is true, the chips stay visible with their current styling but ignore taps.
 */
package com.ixronix.app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.ixronix.app.AppViewModel
import com.ixronix.app.ui.theme.alignedCardBorder
import com.ixronix.app.ui.theme.alignedTextPrimary
import com.ixronix.app.ui.theme.alignedTextSecondary
import com.ixronix.app.ui.theme.alignedViolet

/**
 * Emits the chips straight into the caller's layout scope with no container, so spacing and
 * wrapping come from the enclosing composable.
 */
@Composable
internal fun EditIntentOptionContent(
    vm: AppViewModel,
    busy: Boolean,
    selectedIntents: MutableState<Set<String>>,
) {
    vm.intentOptions.forEach { option ->
        val selected = selectedIntents.value.contains(option.id)
        Box(
            modifier =
                Modifier
                    .clip(RoundedCornerShape(14.dp))
                    .background(
                        if (selected) {
                            alignedViolet.copy(alpha = 0.35f)
                        } else {
                            Color.Transparent
                        },
                    )
                    .border(
                        1.dp,
                        if (selected) alignedViolet else alignedCardBorder,
                        RoundedCornerShape(14.dp),
                    )
                    .clickable(
                        enabled = !busy,
                        onClick = {
                            selectedIntents.value =
                                if (selected) {
                                    // Set minus and plus return new sets, and adding an id that is
                                    // already present leaves the set unchanged.
                                    selectedIntents.value - option.id
                                } else {
                                    selectedIntents.value + option.id
                                }
                        },
                    )
                    .padding(horizontal = 12.dp, vertical = 6.dp),
        ) {
            Text(
                text = option.label,
                color = if (selected) alignedTextPrimary else alignedTextSecondary,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}
