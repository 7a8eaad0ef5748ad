/*
 * The first screen when signed out: the app's name, what it is for, and the ways in.
 */
package com.ixronix.app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ixronix.app.ui.components.GradientButton
import com.ixronix.app.ui.components.WaveformDivider
import com.ixronix.app.ui.theme.alignedBlack
import com.ixronix.app.ui.theme.alignedTextPrimary
import com.ixronix.app.ui.theme.alignedTextSecondary
import com.ixronix.app.ui.theme.alignedViolet

/**
 * Keeps no state. It shows the title, tagline and divider, then offers sign up as the main
 * gradient button and sign in as a text button.
 */
@Composable
fun WelcomeScreen(onSignUp: () -> Unit, onSignIn: () -> Unit) {
    // Centre arrangement with horizontal centring puts the whole block in the middle of the
    // screen, inside 28dp of padding.
    Column(
        Modifier.fillMaxSize().background(alignedBlack).padding(28.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text("Aligned", color = alignedTextPrimary, style = MaterialTheme.typography.displaySmall)
        // Spacers of 12, 24, 24 and 8 dp separate title, tagline, divider and the two buttons.
        Spacer(Modifier.height(12.dp))
        // TextAlign.Center keeps the tagline centred when it wraps onto more than one line.
        Text(
            "Meet people whose values line up with yours, or who stretch you just enough.",
            color = alignedTextSecondary,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(24.dp))
        WaveformDivider(Modifier.fillMaxWidth())
        Spacer(Modifier.height(24.dp))
        GradientButton("Sign up", onSignUp)
        Spacer(Modifier.height(8.dp))
        TextButton(onClick = onSignIn) { Text("I already have an account", color = alignedViolet) }
    }
}
