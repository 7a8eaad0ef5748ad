/*
 * The app's dark Material 3 theme and its colours: near-black background, violet and amber
 * accents, light text.
 */
package com.ixronix.app.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Each colour is an ARGB value, and the leading FF makes every one fully opaque.
 */
val alignedBlack = Color(0xFF0B0A10)
val alignedSurface = Color(0xFF1A1824)
val alignedViolet = Color(0xFF9B6BFF)
val alignedAmber = Color(0xFFFFB547)
val alignedCardBorder = Color(0xFF3A3550)
val alignedTextPrimary = Color(0xFFF4F1FA)
val alignedTextSecondary = Color(0xFFB3ADC4)

/**
 * Always applies a dark scheme, whatever the system setting. Roles not set here keep
 * darkColorScheme's own defaults. Screens also use these colour values directly, not only through
 * MaterialTheme.
 */
@Composable
fun AlignedTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = darkColorScheme(
            primary = alignedViolet,
            onPrimary = alignedBlack,
            secondary = alignedAmber,
            onSecondary = alignedBlack,
            background = alignedBlack,
            onBackground = alignedTextPrimary,
            surface = alignedSurface,
            onSurface = alignedTextPrimary,
            onSurfaceVariant = alignedTextSecondary,
            outline = alignedCardBorder,
        ),
        content = content,
    )
}
