/*
 * Shows the message list and turns its thread, back and tab callbacks into navigation calls on the
 * shared controller.
 */
package com.ixronix.app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.ixronix.app.AppViewModel
import com.ixronix.app.ui.screens.MessagesListScreen

internal class MessagesRoute(
    val vm: AppViewModel,
    val navController: NavHostController,
)

@Composable
internal fun MessagesRoute.invoke(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
) {
    /**
     * Builds the route by appending the id, so id "abc" navigates to "thread/abc".
     */
    val onThreadClick =
        remember(navController) { { id: String -> navController.navigate("thread/$id") } }
    val onBack = remember(navController) { { navController.popBackStack(); Unit } }
    MessagesListScreen(
        vm, onThreadClick, onBack,
        onTab = remember(navController) {
            // Tab selection goes through the bound wrapper, remembered per controller.
            AlignedNavGraphNavigateToTab(
                navController
            )
        },
    )
}
