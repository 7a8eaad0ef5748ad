/*
 * Hosts DiscoverScreen and turns its callbacks into navigation. Item and user ids become path
 * segments of the post and view_profile routes, compose opens the composer, and tab taps go
 * through navigateToTab.
 */
package com.ixronix.app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ixronix.app.AppViewModel
import com.ixronix.app.ui.screens.DiscoverScreen

internal class DiscoverRoute(
    private val vm: AppViewModel,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The tab callback is remembered with navController as its key, so
        // recomposition reuses the same instance until the controller changes.
        DiscoverScreen(
            vm,
            onOpenItem = { navController.navigate("post/$it") },
            onOpenUser = { navController.navigate("view_profile/$it") },
            onCompose = { navController.navigate("compose") },
            onTab = remember(navController) { NavigateToTabReference(navController) }
        )
    }
}
