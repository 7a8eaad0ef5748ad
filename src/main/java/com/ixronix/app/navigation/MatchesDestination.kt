/*
 * Builds the matches route's composable content, passing the shared view model and turning the
 * screen's callbacks into navigation on the given controller.
 */
package com.ixronix.app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ixronix.app.AppViewModel
import com.ixronix.app.ui.screens.MatchesScreen

internal fun matchesDestination(
    vm: AppViewModel,
    navController: NavHostController
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    MatchesScreen(
        vm = vm,
        onOpenDetail = { id -> navController.navigate("detail/$id") },
        onNavigate = NavigateToTabReference(navController)
    )
}
