/*
 * Callable that forwards each tab name to navigateToTab, with the same body as TabNavigator.
 */
package com.ixronix.app.navigation

import androidx.navigation.NavHostController

internal class FallbackTabNavigator(
    private val navController: NavHostController,
) : (String) -> Unit by {
    navigateToTab(navController, it)
}
