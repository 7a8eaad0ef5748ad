/*
 * Wraps navigateToTab with a fixed controller as a callback that takes the tab name.
 */
package com.ixronix.app.navigation

import androidx.navigation.NavHostController

internal class NavigateToTabAction(
    private val navController: NavHostController,
) : (String) -> Unit {
    override fun invoke(tab: String) = navigateToTab(navController, tab)
}
