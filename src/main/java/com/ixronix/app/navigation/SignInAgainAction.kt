/*
 * Wraps signInAgain with a fixed view model and controller as a no-argument callback that callers
 * can remember.
 */
package com.ixronix.app.navigation

import androidx.navigation.NavHostController
import com.ixronix.app.AppViewModel

internal class SignInAgainAction(
    private val vm: AppViewModel,
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() = signInAgain(vm, navController)
}
