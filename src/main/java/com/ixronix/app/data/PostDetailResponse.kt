/*
 * Pairs one post with its comments, which default to an empty list.
 */
package com.ixronix.app.data

data class PostDetailResponse(
    val post: Post,
    val comments: List<PostComment> = emptyList()
)
