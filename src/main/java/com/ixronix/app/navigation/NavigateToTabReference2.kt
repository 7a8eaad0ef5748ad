/*
 * Binds the held controller so that navigateToTab can be called with only a tab name.
 */
package com.ixronix.app.navigation

import androidx.navigation.NavHostController

private class NavigateToTabReference2(
    private val navController: NavHostController,
) {
    operator fun invoke(tab: String) {
        navigateToTab(navController, tab)
    }
}
