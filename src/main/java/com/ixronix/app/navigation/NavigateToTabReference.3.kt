/*
 * Wraps a NavHostController as a String-to-Unit function so callers get navigateToTab with the
 * controller already supplied.
 */
package com.ixronix.app.navigation

import androidx.navigation.NavHostController

// Reference to navigateToTab bound to the given controller.
internal class NavigateToTabReference(
    private val navController: NavHostController
) : Function1<String, Unit> {
    override fun invoke(tab: String) = navigateToTab(navController, tab)
}
