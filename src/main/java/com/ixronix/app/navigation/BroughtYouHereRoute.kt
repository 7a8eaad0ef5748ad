/*
 * Shows BroughtYouHereScreen with the shared view model and, once that screen signals it is done,
 * moves on to discover.
 */
package com.ixronix.app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ixronix.app.AppViewModel
import com.ixronix.app.ui.screens.BroughtYouHereScreen

internal class BroughtYouHereRoute(
    private val vm: AppViewModel,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        BroughtYouHereScreen(vm) {
            // popUpTo with inclusive removes brought_here, so Back from discover
            // cannot reopen this screen.
            navController.navigate("discover") { popUpTo("brought_here") { inclusive = true } }
        }
    }
}
