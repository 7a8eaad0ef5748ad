/*
 * Shows onboarding and, when it finishes, moves on to the resonance map.
 */
package com.ixronix.app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.ixronix.app.AppViewModel
import com.ixronix.app.data.GeneratedProfile
import com.ixronix.app.ui.screens.OnboardingScreen

internal class OnboardingRoute(
    val vm: AppViewModel,
    val navController: NavHostController,
)

@Composable
internal fun OnboardingRoute.invoke(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
) {
    /**
     * The generated profile handed to the callback is ignored, and navigate pushes, leaving
     * onboarding on the back stack.
     */
    val onFinished = remember(navController) { { _: GeneratedProfile -> navController.navigate("resonance_map") } }
    OnboardingScreen(vm, onFinished)
}
