/*
 * Request body for a new comment, carrying only its text.
 */
package com.ixronix.app.data

data class CreateCommentRequest(
  val body: String,
)
