/*
 * Binds navigateToTab to one NavHostController as a (String) -> Unit tab callback.
 */
package com.ixronix.app.navigation

import androidx.navigation.NavHostController

internal class NavigateToTabReference(
    private val navController: NavHostController
) : (String) -> Unit {
    override fun invoke(p0: String) {
        navigateToTab(navController, p0)
    }
}
