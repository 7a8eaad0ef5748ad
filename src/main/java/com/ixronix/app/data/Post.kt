/*
 * Models a post whose snake_case JSON keys map onto camelCase properties through Gson's
 * SerializedName; only id is required, and every other field is nullable or defaulted.
 */
package com.ixronix.app.data

import com.google.gson.annotations.SerializedName

/**
 * Fields left unset at construction take defaults: audience is "Everyone", authorName is
 * "Someone", and the counts are zero.
 */
data class Post(
    val id: String,
    @SerializedName("author_id") val authorId: String? = null,
    val body: String = "",
    @SerializedName("image_url") val imageUrl: String? = null,
    val audience: String = "Everyone",
    val intent: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("author_name") val authorName: String = "Someone",
    @SerializedName("author_photo_url") val authorPhotoUrl: String? = null,
    val resonance: Int? = null,
    @SerializedName("resonate_count") val resonateCount: Int = 0,
    val resonated: Boolean = false,
    @SerializedName("comment_count") val commentCount: Int = 0
)
