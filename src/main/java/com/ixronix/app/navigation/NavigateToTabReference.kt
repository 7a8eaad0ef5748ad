/*
 * Binds the held controller so that a tab name alone triggers navigateToTab.
 */
package com.ixronix.app.navigation

import androidx.navigation.NavHostController

private class NavigateToTabReference(
    private val navController: NavHostController,
) {
    operator fun invoke(tab: String) {
        navigateToTab(navController, tab)
    }
}
