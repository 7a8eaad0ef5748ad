/*
 * The bar of the four tabs; the current one is marked and a tap hands its route to onNavigate.
 */
package com.ixronix.app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ixronix.app.ui.theme.alignedSurface
import com.ixronix.app.ui.theme.alignedTextSecondary
import com.ixronix.app.ui.theme.alignedViolet

private val tabs = listOf("discover" to "Discover", "matches" to "Matches", "messages" to "Messages", "profile" to "Profile")

@Composable
fun BottomNav(currentRoute: String, onNavigate: (String) -> Unit) {
    Row(Modifier.fillMaxWidth().background(alignedSurface).padding(vertical = 4.dp)) {
        tabs.forEach { (route, word) ->
            val current = route == currentRoute
            Box(Modifier.weight(1f)) {
                TextButton(onClick = { onNavigate(route) }, modifier = Modifier.fillMaxWidth()) {
                    Text(
                        word,
                        color = if (current) alignedViolet else alignedTextSecondary,
                        fontWeight = if (current) FontWeight.Bold else FontWeight.Normal,
                    )
                }
            }
        }
    }
}
