/*
 * Renders the detail screen for one match. The route's userId argument selects it from the view
 * model's current match list, and the screen's callbacks become navigation calls.
 */
package com.ixronix.app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ixronix.app.AppViewModel
import com.ixronix.app.ui.screens.MatchDetailScreen

internal class MatchDetailRouteContent(
    private val vm: AppViewModel,
    private val navController: NavHostController,
) {
    @Composable
    fun AnimatedContentScope.invoke(
        entry: NavBackStackEntry,
    ) {
        // This is null when the entry carries no arguments.
        val userId = entry.arguments?.getString("userId")
        // A match is identified by its profile id, or by its name when it has no id
        val match = vm.matches.find { (it.profile.id ?: it.profile.name) == userId }
        // With no matching entry in the list, the destination renders nothing.
        if (match != null) {
            MatchDetailScreen(
                match = match,
                lastResonance = vm.lastResonance,
                vm = vm,
                onThread = { connId -> navController.navigate("thread/$connId") },
                onBack = { navController.popBackStack() },
                onViewProfile = { navController.navigate("view_profile/$userId") },
            )
        }
    }
}
