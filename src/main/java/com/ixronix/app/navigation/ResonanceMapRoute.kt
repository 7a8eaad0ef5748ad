/*
 * Decides what the resonance_map destination shows, based on the view model's generated result.
 * When a profile exists, ResonanceMapScreen gets a confirm callback. That callback merges any
 * stored onboarding photo into the profile, saves it through the view model, then, once saved,
 * clears the photo and moves to brought_here. When no profile exists, a notice and a button send
 * the user back to onboarding.
 */
package com.ixronix.app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ixronix.app.AppViewModel
import com.ixronix.app.ui.screens.ResonanceMapScreen
import com.ixronix.app.ui.theme.alignedBlack
import com.ixronix.app.ui.theme.alignedTextSecondary

internal class ResonanceMapRoute(
    private val vm: AppViewModel,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The map shows vm.error only for its own failed save, so an error left by onboarding (a
        // failed photo upload, say) is cleared when the map opens.
        LaunchedEffect(Unit) { vm.clearError() }
        // p is null whenever vm.generated is null, and that null case selects the
        // fallback branch below instead of the map.
        val p = vm.generated?.toProfile()
        if (p != null) {
            ResonanceMapScreen(p, {
                // When an onboarding photo URL was stored, the same URL fills both
                // avatar and photo on a copy; otherwise the generated profile is saved
                // unchanged.
                val withPhoto = vm.onboardingPhotoUrl?.let { url ->
                    p.copy(avatarUrl = url, photoUrl = url)
                } ?: p
                // Clearing the stored photo URL and navigating both run inside the
                // save callback, and only when the save succeeded; a failed save stays
                // on the map with its error and the photo kept.
                vm.saveOwnProfile(withPhoto) { ok ->
                    if (ok) {
                        vm.storeOnboardingPhotoUrl(null)
                        navController.navigate("brought_here")
                    }
                }
            }, vm.error)
        } else {
            // No generated profile yet: offer a way back to onboarding.
            Box(Modifier.fillMaxSize().background(alignedBlack), contentAlignment = Alignment.Center) {
                Column(
                    modifier = Modifier.padding(horizontal = 28.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text("Finish onboarding first.", color = alignedTextSecondary)
                    Spacer(Modifier.height(20.dp))
                    Button(onClick = {
                        navController.navigate("onboarding") {
                            // Removing resonance_map from the back stack means Back
                            // from onboarding does not return to this dead-end screen.
                            popUpTo("resonance_map") { inclusive = true }
                        }
                    }) { Text("Start onboarding") }
                }
            }
        }
    }
}
