/*
 * No-argument click handler that passes post.authorId to onOpenProfile and does nothing when it is
 * null.
 */
package com.ixronix.app.ui.screens

import com.ixronix.app.data.Post

internal class OpenProfileClick(
    private val post: Post,
    private val onOpenProfile: (String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        post.authorId?.let(onOpenProfile)
    }
}
