/*
 * Shows one conversation thread, taking its connection id from the back stack entry's arguments.
 */
package com.ixronix.app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.ixronix.app.AppViewModel
import com.ixronix.app.ui.screens.ThreadScreen

internal class ThreadRoute(
    val vm: AppViewModel,
    val navController: NavHostController,
)

@Composable
internal fun ThreadRoute.invoke(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
) {
    /**
     * A missing arguments bundle or key gives an empty string instead of null, so ThreadScreen
     * always receives a non-null id.
     */
    val connectionId = entry.arguments?.getString("connectionId").orEmpty()
    val onBack = remember(navController) { { navController.popBackStack(); Unit } }
    ThreadScreen(connectionId, vm, onBack)
}
