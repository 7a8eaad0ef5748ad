/*
 * Builds the post-detail route's composable content, reading postId from the back-stack entry and
 * wiring back and author callbacks to the NavHostController.
 */
package com.ixronix.app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ixronix.app.AppViewModel
import com.ixronix.app.ui.screens.PostDetailScreen

internal fun postDetailDestination(
    vm: AppViewModel,
    navController: NavHostController
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    val postId = entry.arguments?.getString("postId") ?: ""
    PostDetailScreen(
        vm = vm,
        postId = postId,
        onBack = { navController.popBackStack() },
        onAuthorClick = { authorId -> navController.navigate("view_profile/$authorId") }
    )
}
