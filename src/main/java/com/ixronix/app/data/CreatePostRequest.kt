/*
 * Post request body; audience defaults to "Everyone", intent and image_url to null.
 */
package com.ixronix.app.data

import com.google.gson.annotations.SerializedName

data class CreatePostRequest(
  val body: String,
  val audience: String = "Everyone",
  val intent: String? = null,
  @SerializedName("image_url")
  val imageUrl: String? = null,
)
