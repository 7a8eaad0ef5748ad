/*
 * Models a single comment on a post as read from JSON by Gson, with SerializedName mapping the
 * snake_case keys onto the camelCase properties.
 */
package com.ixronix.app.data

import com.google.gson.annotations.SerializedName

data class PostComment(
    val id: String,
    @SerializedName("post_id")
    val postId: String? = null,
    @SerializedName("author_id")
    val authorId: String? = null,
    val body: String = "",
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("author_name")
    val authorName: String = "Someone",
    @SerializedName("author_photo_url")
    val authorPhotoUrl: String? = null
)
