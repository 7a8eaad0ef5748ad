/*
 * Shows ComposerScreen for the compose destination with the shared view model.
 */
package com.ixronix.app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ixronix.app.AppViewModel
import com.ixronix.app.ui.screens.ComposerScreen

internal class ComposeRoute(
    private val vm: AppViewModel,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Backing out and finishing a submission both pop the back stack, so either
        // one returns to the screen that opened the composer.
        ComposerScreen(vm, onBack = { navController.popBackStack() }, onSubmitted = { navController.popBackStack() })
    }
}
