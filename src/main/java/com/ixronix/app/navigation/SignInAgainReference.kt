/*
 * Binds the held view model and controller so that signInAgain can run with no arguments.
 */
package com.ixronix.app.navigation

import androidx.navigation.NavHostController
import com.ixronix.app.AppViewModel

private class SignInAgainReference(
    private val vm: AppViewModel,
    private val navController: NavHostController,
) {
    operator fun invoke() {
        signInAgain(vm, navController)
    }
}
