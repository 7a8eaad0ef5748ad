/*
 * Builds the app's navigation graph. It picks the first screen from the sign-in state, maps each
 * route string to its screen content, and jumps to login when the view model reports an expired
 * session. The private helpers handle switching bottom tabs, signing out and returning to login,
 * and showing a load-error screen that keeps the bottom navigation visible.
 */
package com.ixronix.app.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.ixronix.app.AppViewModel
import com.ixronix.app.ui.screens.BottomNav
import com.ixronix.app.ui.theme.alignedBlack
import com.ixronix.app.ui.theme.alignedTextSecondary

@Composable
fun AlignedNavGraph(vm: AppViewModel, navController: NavHostController) {
    // Send the user back to login, clearing the back stack, once the session expires.
    LaunchedEffect(vm.sessionExpired) {
        // The effect reruns whenever sessionExpired changes, including on first composition and
        // when it turns false, so the flag is checked again before navigating.
        if (vm.sessionExpired) {
            navController.navigate("login") {
                // Popping up to the start destination inclusively empties the whole back stack, so
                // pressing back on login cannot return to a screen from the expired session.
                popUpTo(navController.graph.startDestinationId) { inclusive = true }
            }
        }
    }
    // Signed-in users start on "discover" and everyone else on "welcome"; chosen once, so signing up
    // during onboarding does not reset the graph.
    val start = remember { if (vm.isSignedIn) "discover" else "welcome" }
    NavHost(navController = navController, startDestination = start) {
        composable("welcome") { WelcomeRouteContent(navController).run { invoke(it) } }
        composable("login") { LoginRoute(vm, navController).invoke(this, it) }
        composable("onboarding") { OnboardingRoute(vm, navController).invoke(this, it) }
        composable("resonance_map") { ResonanceMapRoute(vm, navController)(this, it) }
        composable("brought_here") { BroughtYouHereRoute(vm, navController)(this, it) }
        composable("discover") { DiscoverRoute(vm, navController)(this, it) }
        composable("compose") { ComposeRoute(vm, navController)(this, it) }
        // A placeholder in braces matches one path segment, so "post/42" opens this route with
        // postId set to "42".
        composable("post/{postId}") { postDetailDestination(vm, navController)(this, it) }
        composable("matches") { matchesDestination(vm, navController)(this, it) }
        composable("detail/{userId}") { MatchDetailRouteContent(vm, navController).run { invoke(it) } }
        composable("view_profile/{userId}") { ProfileRouteContent(vm, navController).run { Content(it) } }
        composable("profile") { ProfileRouteContent(vm, navController)(this, it) }
        composable("edit_profile") { EditProfileRoute(vm, navController).invoke(this, it) }
        composable("messages") { MessagesRoute(vm, navController).invoke(this, it) }
        composable("thread/{connectionId}") { ThreadRoute(vm, navController).invoke(this, it) }
    }
}

/**
 * Tabs share one back stack rooted at "discover". For example, going discover, then matches, then
 * profile leaves only discover and profile. Repeat taps on the current tab do not stack a copy,
 * and each tab gets back the state saved when it was left.
 */
internal fun navigateToTab(controller: NavHostController, route: String) {
    controller.navigate(route) {
        popUpTo("discover") { saveState = true }
        launchSingleTop = true
        restoreState = true
    }
}

internal fun signInAgain(model: AppViewModel, controller: NavHostController) {
    // The model is signed out before navigating, so login opens with the session already cleared.
    model.signOut()
    controller.navigate("login") {
        popUpTo(controller.graph.startDestinationId) { inclusive = true }
    }
}

@Composable
internal fun LoadErrorScreen(message: String, onPrimaryClick: () -> Unit, onSecondaryClick: () -> Unit, currentRoute: String, onNavigate: (String) -> Unit) {
    Column(modifier = Modifier.fillMaxSize().background(alignedBlack)) {
        // weight(1f) gives the message area all the height BottomNav leaves, which keeps the bar
        // at the bottom.
        Box(modifier = Modifier.weight(1f).padding(horizontal = 28.dp), contentAlignment = Alignment.Center) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(message, color = alignedTextSecondary, textAlign = TextAlign.Center)
                Spacer(modifier = Modifier.height(20.dp))
                Button(onClick = onPrimaryClick) { Text("Try again") }
                Spacer(modifier = Modifier.height(12.dp))
                TextButton(onClick = onSecondaryClick) { Text("Sign in again") }
            }
        }
        BottomNav(currentRoute, onNavigate)
    }
}
