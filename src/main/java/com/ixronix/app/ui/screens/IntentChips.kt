/*
 * Draws one rounded, clickable chip per entry of vm.intentOptions inside a flow row and highlights
 * the chip whose id equals intent.value. Tapping an unhighlighted chip stores its id in intent,
 * and tapping the highlighted one sets intent to null. While busy is true, every chip ignores
 * taps, and customIntent is only read here.
 */
package com.ixronix.app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRowScope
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
import com.ixronix.app.ui.theme.alignedBlack
import com.ixronix.app.ui.theme.alignedCardBorder
import com.ixronix.app.ui.theme.alignedTextPrimary
import com.ixronix.app.ui.theme.alignedViolet

@Composable
internal fun FlowRowScope.IntentChips(
    vm: AppViewModel,
    busy: Boolean,
    intent: MutableState<String?>,
    customIntent: MutableState<String>,
) {
    vm.intentOptions.forEach { opt ->
        // A chip is only "active" if it matches AND no custom topic is typed —
        // the typed topic overrides, so we don't show a preset as selected then.
        val active = intent.value == opt.id && customIntent.value.isBlank()
        // Active chips fill violet with black text, and inactive ones stay transparent with a
        // card-border outline and primary text.
        val bg = if (active) alignedViolet else Color.Transparent
        val fg = if (active) alignedBlack else alignedTextPrimary
        val border = if (active) alignedViolet else alignedCardBorder
        // The tap toggle reads active. With intent "x" and a typed custom topic, the "x" chip is
        // inactive, so tapping it sets intent to "x" again instead of clearing it.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(22.dp))
                .background(bg)
                .border(1.dp, border, RoundedCornerShape(22.dp))
                .clickable(enabled = !busy) { intent.value = if (active) null else opt.id }
                .padding(horizontal = 18.dp, vertical = 11.dp),
        ) {
            Text(opt.label, color = fg, style = MaterialTheme.typography.bodyLarge)
        }
    }
}
