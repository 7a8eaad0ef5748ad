/*
 * Shared Compose building blocks for the app's screens: a decorative violet-to-amber waveform, a
 * translucent rounded card container, a full-width gradient pill button, a draggable balance
 * slider and a percentage bar. Colours come from the theme's aligned constants, so the button,
 * slider and waveform share the same violet-to-amber gradient. Only the slider keeps local state,
 * which is its measured track width. It reports drag positions through onValueChange, and the
 * handle moves only when the caller passes the new value back in as value.
 */
package com.ixronix.app.ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ixronix.app.ui.theme.alignedAmber
import com.ixronix.app.ui.theme.alignedCardBorder
import com.ixronix.app.ui.theme.alignedSurface
import com.ixronix.app.ui.theme.alignedTextPrimary
import com.ixronix.app.ui.theme.alignedTextSecondary
import com.ixronix.app.ui.theme.alignedViolet

/**
 * Horizontal audio-waveform divider — layered sine ribbons in the brand gradient
 * (violet → amber); purely decorative.
 */
@Composable
fun WaveformDivider(
    modifier: Modifier = Modifier,
    height: Dp = 72.dp,
    alpha: Float = 0.85f,
) {
    // Only the height is fixed here, so the caller's modifier decides the width that size.width
    // reports.
    Canvas(modifier = modifier.height(height)) {
        val w = size.width
        val h = size.height
        val mid = h / 2f
        // The gradient runs along the horizontal midline, so each stroke's colour depends only on
        // x. Every ribbon shares this one brush.
        val brush = Brush.linearGradient(
            listOf(alignedViolet, Color(0xFFB48AE0), alignedAmber),
            start = Offset(0f, mid),
            end = Offset(w, mid),
        )
        // (phase, amplitude-fraction, opacity) — three staggered waves for depth
        for ((phase, amp, opacity) in listOf(
            Triple(0.55f, 0.16f, 0.55f),
            Triple(0.80f, 0.11f, 0.80f),
            Triple(0.35f, 0.20f, 0.30f),
        )) {
            // Each ribbon is built as a separate path. Its amplitude is a fraction of the canvas
            // height: with h = 180px and amp 0.16, a = 28.8px.
            val path = Path()
            val a = h * amp
            var x = 0f
            path.moveTo(0f, mid)
            // Points are sampled every 4px from 0 up to w inclusive, so the last vertex can fall
            // up to 4px short of the right edge.
            while (x <= w) {
                // sine body with gentle envelope so waves taper at the edges
                val env = kotlin.math.sin((x / w) * Math.PI).toFloat() * 0.65f + 0.35f
                // The wave makes 2.2 full cycles across the width, and phase staggers the three
                // ribbons. The envelope is 0.35 at the edges and 1.0 at the centre, so the peak
                // offset is 0.35a at the sides and a in the middle.
                val y = mid + a * env * kotlin.math.sin((2.0 * Math.PI * 2.2f) * (x / w) + phase).toFloat()
                path.lineTo(x, y)
                x += 4f
            }
            // Opacity compounds with the caller's alpha: with the default 0.85, the first ribbon
            // draws at about 0.47.
            drawPath(
                path,
                brush,
                alpha = alpha * opacity,
                style = Stroke(width = 2.5f, cap = StrokeCap.Round),
            )
        }
    }
}

/**
 * Frosted-glass card surface: a translucent [alignedSurface] fill inside a
 * rounded 1dp [alignedCardBorder] outline.
 */
@Composable
fun GlassCard(
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    // Clipping comes before background so the fill takes the 28dp corners. The border reuses the
    // same shape, and padding is applied last so content sits 20dp inside the outline.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(28.dp))
            .background(alignedSurface.copy(alpha = 0.72f))
            .border(1.dp, alignedCardBorder, RoundedCornerShape(28.dp))
            .padding(20.dp),
        content = content,
    )
}

/** Primary pill CTA with the brand gradient; collapses to inert on disabled. */
@Composable
fun GradientButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // The container is transparent and contentPadding is empty, so the inner Box's gradient fills
    // the whole 56dp pill. The disabled container is also transparent, which lets the grey fill
    // show through instead of a default colour.
    Button(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp),
        enabled = enabled,
        shape = RoundedCornerShape(28.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.Transparent,
            contentColor = alignedTextPrimary,
            disabledContainerColor = Color.Transparent,
        ),
        contentPadding = PaddingValues(),
    ) {
        // The enabled flag chooses between the two-stop gradient and a 40% grey, so the disabled
        // look comes entirely from this Box.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .clip(RoundedCornerShape(28.dp))
                .background(
                    if (enabled) Brush.horizontalGradient(
                        listOf(alignedViolet, alignedAmber),
                    )
                    else SolidColor(alignedTextSecondary.copy(alpha = 0.4f)),
                ),
            contentAlignment = Alignment.Center,
        ) {
            // The text colour is inherited from the Button's content colour rather than set here.
            Text(text, style = MaterialTheme.typography.labelLarge)
        }
    }
}

/**
 * Bipolar balance control over [1, 10]: a gradient capsule track with a
 * draggable oval handle. "Balance" sits above the track; "Resonate" labels the
 * violet left end and "Stretch" the amber right end.
 */
@Composable
fun ResonanceSlider(
    value: Float,
    onValueChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
) {
    // This holds the track width in pixels and stays 0 until the first layout pass. The drag
    // handler and the handle offset both treat 0 as "not yet measured".
    val widthPx = remember { mutableFloatStateOf(0f) }
    val density = LocalDensity.current
    val thumbWidth = 34.dp
    // The handle's travel is the track width minus this thumb width, which keeps the oval fully
    // inside the track at both ends.
    val thumbWidthPx = with(density) { thumbWidth.toPx() }

    Column(modifier = modifier) {
        Text(
            "Balance",
            color = alignedTextSecondary,
            style = MaterialTheme.typography.labelMedium,
            modifier = Modifier.align(Alignment.CenterHorizontally),
        )
        Spacer(Modifier.height(10.dp))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(28.dp)
                .onSizeChanged { widthPx.floatValue = it.width.toFloat() }
                .pointerInput(widthPx.floatValue) {
                    // Only horizontal drags change the value, and the handler is restarted
                    // whenever the measured width changes.
                    detectHorizontalDragGestures { change, _ ->
                        if (widthPx.floatValue > 0f) {
                            // The pointer x is centred on the thumb and then normalised over the
                            // travel. With width 300px, thumb 85px and x = 150, f = (150 − 42.5) /
                            // 215 = 0.5.
                            val f = ((change.position.x - thumbWidthPx / 2) /
                                    (widthPx.floatValue - thumbWidthPx)).coerceIn(0f, 1f)
                            // This maps f in [0, 1] linearly to [1, 10], so f = 0.5 gives 5.5.
                            onValueChange(1f + f * 9f)
                        }
                    }
                }
                .clickable { },
            contentAlignment = Alignment.CenterStart,
        ) {
            // gradient track
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(10.dp)
                    .clip(RoundedCornerShape(5.dp))
                    .background(
                        Brush.horizontalGradient(listOf(alignedViolet, alignedAmber)),
                    ),
            )
            // handle
            val frac = ((value - 1f) / 9f).coerceIn(0f, 1f)
            // This is the inverse of the drag mapping: value 5.5 gives frac 0.5, which gives
            // offset 107.5px on a 300px track. Before measurement the handle rests at the left
            // end.
            val offsetPx = if (widthPx.floatValue > 0f) {
                frac * (widthPx.floatValue - thumbWidthPx)
            } else 0f
            // The handle is placed with start padding inside the CenterStart box, so it overlays
            // the track rather than shifting it.
            Box(
                modifier = Modifier
                    .padding(start = with(density) { offsetPx.toDp() })
                    .size(width = thumbWidth, height = 22.dp)
                    .clip(RoundedCornerShape(11.dp))
                    .background(Color.White.copy(alpha = 0.92f))
                    .border(1.dp, Color.White.copy(alpha = 0.5f), RoundedCornerShape(11.dp)),
            )
        }
        Spacer(Modifier.height(8.dp))
        // The weighted spacer pushes "Resonate" to the left edge and "Stretch" to the right edge.
        Row(modifier = Modifier.fillMaxWidth()) {
            // Each label sits under its own end of the gradient.
            Text("Resonate", color = alignedViolet, style = MaterialTheme.typography.labelMedium)
            Spacer(Modifier.weight(1f))
            Text("Stretch", color = alignedAmber, style = MaterialTheme.typography.labelMedium,
                textAlign = TextAlign.End)
        }
    }
}

/** One trait bar: a faint track with an amber fill proportional to [percent]. */
@Composable
fun TraitBar(
    label: String,
    percent: Int,
    modifier: Modifier = Modifier,
) {
    // The label column is fixed at 130dp so bars in stacked rows start at the same x.
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            label,
            color = alignedTextSecondary,
            style = MaterialTheme.typography.bodyMedium,
            modifier = Modifier.width(130.dp),
        )
        Box(
            modifier = Modifier
                .weight(1f)
                .height(8.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(Color.White.copy(alpha = 0.10f)),
        ) {
            // The fill width is percent / 100 of the track, so 65 gives 0.65 and 0 leaves only the
            // faint track.
            Box(
                modifier = Modifier
                    .fillMaxWidth(percent / 100f)
                    .height(8.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(alignedAmber),
            )
        }
    }
}
