/*
 * Finds the profile for the userId route argument and shows it, a load-error screen or a spinner.
 * Content loads candidates and connections for the id. It then derives the connect and message
 * callbacks from that user's match and connection records, and navigates through the shared
 * controller.
 *
 * Renders the own-profile route by picking one of three states from the view model on each
 * recomposition: a profile, a load error with retry and sign-in options, or a full-screen spinner.
 * A launched effect starts at most one load when the route first enters composition. Callbacks
 * passed down are remembered per view model or controller, so they keep the same identity across
 * recompositions.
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
                isOwnProfile = false,
                onConnect = match?.let { item -> remember(vm, item, navController) { { vm.createConnection(item, vm.lastResonance) { id -> id?.let { navController.navigate("thread/$it") } } } } },
                onMessage = connection?.let { item -> remember(navController, item) { { navController.navigate("thread/${item.id}") } } },
                onBack = remember(navController) { { navController.popBackStack() } },
                onNavigate = remember(navController) { TabNavigator(navController) },
            )
        } else if (vm.candidatesError != null || vm.connectionsError != null) {
            // Reached only when no profile resolved and a load failed; retry reruns both loads.
            LoadErrorScreen(
                message = vm.candidatesError ?: vm.connectionsError ?: "Could not load this profile.",
                onPrimaryClick = remember(vm) { { vm.loadCandidates(); vm.loadConnections() } },
                onSecondaryClick = remember(vm, navController) { SignInAgain(vm, navController) },
                currentRoute = "profile",
                onNavigate = remember(navController) { FallbackTabNavigator(navController) },
            )
        } else {
            // Shown while no profile has resolved and no error is set.
            Box(Modifier.fillMaxSize().background(alignedBlack), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = alignedViolet)
            }
        }
    }

    /** Own-profile route: shows the profile, a load error, or a spinner while loading. */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Keyed on Unit, so this runs once when the route enters composition, not on every
        // recomposition; the helper skips the load when any profile is already present.
        LaunchedEffect(Unit) { loadOwnProfileIfMissing(vm) }
        // Fall back to the generated profile until the own profile is loaded
        val profile = vm.ownProfile ?: vm.generated?.toProfile()
        // A profile wins over an error: a generated fallback is shown even while profileError is
        // set.
        if (profile != null) {
            ProfileScreen(
                profile = profile,
                isOwnProfile = true,
                onEditProfile = remember(navController) { { navController.navigate("edit_profile") } },
                onNavigate = remember(navController) { NavigateToTabAction(navController) },
                onSendPreferenceFeedback = remember(vm) {
                    { text, category, result -> vm.sendFeedback(text, category, result) }
                },
            )
        } else if (vm.profileError != null) {
            LoadErrorScreen(
                message = vm.profileError ?: "Could not load your profile.",
                onPrimaryClick = remember(vm) { { vm.loadOwnProfile() } },
                onSecondaryClick = remember(vm, navController) {
                    SignInAgainAction(vm, navController)
                },
                currentRoute = "profile",
                onNavigate = remember(navController) {
                    NavigateToTabAction(navController)
                },
            )
        } else {
            // Reached while neither a profile nor an error exists, which covers the load in
            // progress and the moment before the effect has started.
            Box(
                modifier = Modifier.fillMaxSize().background(alignedBlack),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(color = alignedViolet)
            }
        }
    }
}
