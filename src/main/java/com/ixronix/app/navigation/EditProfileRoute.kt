/*
 * Renders the profile-editing destination. On entering composition it asks the view model to load
 * the user's own profile, then picks one of three views from view-model fields rechecked on
 * recomposition: the editor when a saved or generated profile exists, an error screen with retry
 * when profileError is set, otherwise a spinner. Callbacks are wrapped in remember keyed on the
 * controller or view model so their identity holds across recompositions.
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
import com.ixronix.app.ui.screens.EditProfileScreen
import com.ixronix.app.ui.theme.alignedBlack
import com.ixronix.app.ui.theme.alignedViolet

internal class EditProfileRoute(
    val vm: AppViewModel,
    val navController: NavHostController,
)

@Composable
internal fun EditProfileRoute.invoke(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
) {

    /**
     * Keyed on Unit, so the load starts once each time this destination enters composition and is
     * not repeated by later recompositions.
     */
    LaunchedEffect(Unit) {
        vm.loadOwnProfile()
    }
    // Fall back to the freshly generated profile while the saved one is not available
    val profile = vm.ownProfile ?: vm.generated?.toProfile()
    if (profile != null) {
        // Back and cancel behave the same here: both just pop this destination off the back stack.
        val onBack = remember(navController) { { navController.popBackStack(); Unit } }
        val onCancel = remember(navController) { { navController.popBackStack(); Unit } }
        // Pushes onboarding on top, so the editor remains underneath on the back stack.
        val onComplete = remember(navController) { { navController.navigate("onboarding") } }
        EditProfileScreen(vm, profile, onBack, onCancel, onComplete)
    } else if (vm.profileError != null) {
        LoadErrorScreen(
            message = vm.profileError ?: "Could not load your profile.",
            onPrimaryClick = remember(vm) { { vm.loadOwnProfile(); Unit } },
            onSecondaryClick = remember(vm, navController) {
                SignInAgain(
                    vm,
                    navController
                )
            },
            currentRoute = "profile",
            onNavigate = remember(navController) { TabNavigator(navController) },
        )
    } else {
        // Shown while there is neither a profile nor an error, meaning the load is still pending.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(alignedBlack),
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator(color = alignedViolet)
        }
    }
}
