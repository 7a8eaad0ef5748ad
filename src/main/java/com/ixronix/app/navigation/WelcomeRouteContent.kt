/*
 * Renders the welcome screen inside an animated navigation destination and does not read the back
 * stack entry.
 */
package com.ixronix.app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ixronix.app.ui.screens.WelcomeScreen

internal class WelcomeRouteContent(
    private val navController: NavHostController,
) {
    @Composable
    fun AnimatedContentScope.invoke(
        entry: NavBackStackEntry,
    ) {
        // Sign-up pushes the onboarding route and sign-in pushes login, so the welcome entry stays
        // on the back stack.
        WelcomeScreen(
            onSignUp = { navController.navigate("onboarding") },
            onSignIn = { navController.navigate("login") },
        )
    }
}
