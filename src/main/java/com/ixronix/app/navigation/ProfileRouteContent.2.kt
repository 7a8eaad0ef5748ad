/*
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

/** Own-profile route: shows the profile, a load error, or a spinner while loading. */
internal class ProfileRouteContent(
    private val vm: AppViewModel,
    private val navController: NavHostController,
) {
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
                onRetry = remember(vm) { { vm.loadOwnProfile() } },
                onSignIn = remember(vm, navController) {
                    SignInAgainAction(vm, navController)
                },
                tab = "profile",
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
