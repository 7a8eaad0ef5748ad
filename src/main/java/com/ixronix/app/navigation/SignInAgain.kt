/*
 * Zero-argument callable that calls signInAgain with its view model and controller.
 */
package com.ixronix.app.navigation

import androidx.navigation.NavHostController
import com.ixronix.app.AppViewModel

internal class SignInAgain(
    private val vm: AppViewModel,
    private val navController: NavHostController,
) : () -> Unit by {
    signInAgain(vm, navController)
}
