/*
 * No-argument click handler that calls onOpenPost with the captured post's id.
 */
package com.ixronix.app.ui.screens

import com.ixronix.app.data.Post

internal class OpenPostClick(
    private val onOpenPost: (String) -> Unit,
    private val post: Post,
) : () -> Unit {
    override fun invoke() = onOpenPost(post.id)
}
