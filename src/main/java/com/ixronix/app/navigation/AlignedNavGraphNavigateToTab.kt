/*
 * Implements (String) -> Unit so screens can take it as a tab callback, forwarding each tab name
 * with the stored controller.
 */
package com.ixronix.app.navigation

import androidx.navigation.NavHostController

// Function reference to the nav graph's navigateToTab, bound to one controller
class AlignedNavGraphNavigateToTab(
    private val navController: NavHostController,
) : (String) -> Unit {
    override fun invoke(tab: String) {
        navigateToTab(navController, tab)
    }
}
