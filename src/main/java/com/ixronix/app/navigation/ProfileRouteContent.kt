/*
 * Finds the profile for the userId route argument and shows it, a load-error screen or a spinner.
 * Content loads candidates and connections for the id. It then derives the connect and message
 * callbacks from that user's match and connection records, and navigates through the shared
 * controller.
 */
package com.ixronix.app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ixronix.app.AppViewModel
import com.ixronix.app.ui.screens.ProfileScreen
import com.ixronix.app.ui.theme.alignedBlack
import com.ixronix.app.ui.theme.alignedViolet

internal class ProfileRouteContent(
    private val vm: AppViewModel,
    private val navController: NavHostController,
) {
    @Composable
    fun AnimatedContentScope.Content(entry: NavBackStackEntry) {
        // A missing argument becomes an empty string, so the lookups below still run.
        val userId = entry.arguments?.getString("userId").orEmpty()
        // Keyed on userId, so both loads run on first composition and again only when the id
        // changes.
        LaunchedEffect(userId) {
            vm.loadCandidates()
            vm.loadConnections()
        }
        // Candidates are checked first, then matched profiles, then viewedProfile, so an id
        // present in both lists uses the candidate entry.
        val profile = vm.candidateProfiles.firstOrNull { it.id == userId }
            ?: vm.matches.firstOrNull { it.profile.id == userId }?.profile
            ?: vm.viewedProfile
        if (profile != null) {
            val match = vm.matches.firstOrNull { it.profile.id == userId }
            // A connection may store the two users in either order, so both pairings are tested.
            val connection = vm.connections.firstOrNull {
                (it.userA == vm.currentUserId && it.userB == userId) ||
                    (it.userA == userId && it.userB == vm.currentUserId)
            }
            // onConnect stays null without a match and onMessage stays null without a connection.
            // A connect navigates to the thread only when createConnection reports a non-null id.
            ProfileScreen(
                profile = profile,
                false,
                onConnect = match?.let { item -> remember(vm, item, navController) { { vm.createConnection(item, vm.lastResonance) { id -> id?.let { navController.navigate("thread/$it") } } } } },
                onMessage = connection?.let { item -> remember(navController, item) { { navController.navigate("thread/${item.id}") } } },
                onBack = remember(navController) { { navController.popBackStack() } },
                onTabSelected = remember(navController) { TabNavigator(navController) },
            )
        } else if (vm.candidatesError != null || vm.connectionsError != null) {
            // Reached only when no profile resolved and a load failed; retry reruns both loads.
            LoadErrorScreen(
                message = vm.candidatesError ?: vm.connectionsError ?: "Could not load this profile.",
                onRetry = remember(vm) { { vm.loadCandidates(); vm.loadConnections() } },
                onSignInAgain = remember(vm, navController) { SignInAgain(vm, navController) },
                activeTab = "profile",
                onTabSelected = remember(navController) { FallbackTabNavigator(navController) },
            )
        } else {
            // Shown while no profile has resolved and no error is set.
            Box(Modifier.fillMaxSize().background(alignedBlack), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = alignedViolet)
            }
        }
    }
}
