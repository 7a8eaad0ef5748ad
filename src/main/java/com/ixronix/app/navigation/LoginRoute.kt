/*
 * Hosts the auth screen in login mode and decides where the user lands once authenticated.
 */
package com.ixronix.app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.ixronix.app.AppViewModel
import com.ixronix.app.ui.screens.AuthScreen

internal class LoginRoute(
    val vm: AppViewModel,
    val navController: NavHostController,
)

@Composable
internal fun LoginRoute.invoke(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
) {
    /**
     * Starts the profile load before leaving, so the data is already requested when later screens
     * read it.
     */
    val onAuthenticated = remember(vm, navController) {
        {
            vm.loadOwnProfile()
            // Removes welcome and everything above it, so pressing back from discover does not
            // return to login.
            navController.navigate("discover") { popUpTo("welcome") { inclusive = true } }
        }
    }
    AuthScreen(
        vm, onAuthenticated,
        startMode = "login",
        runningTest = false,
    )
}
