/*
 * Callable that forwards each tab name to navigateToTab with its controller.
 */
package com.ixronix.app.navigation

import androidx.navigation.NavHostController

internal class TabNavigator(
    private val navController: NavHostController,
) : (String) -> Unit by {
    navigateToTab(navController, it)
}
