/*
 * Binds the held controller so that a tab name alone triggers navigateToTab, as a (String) -> Unit
 * tab callback.
 */
package com.ixronix.app.navigation

import androidx.navigation.NavHostController

// Reference to navigateToTab bound to the given controller.
internal class NavigateToTabReference(
    private val navController: NavHostController,
) : (String) -> Unit {
    override fun invoke(tab: String) {
        navigateToTab(navController, tab)
    }
}
