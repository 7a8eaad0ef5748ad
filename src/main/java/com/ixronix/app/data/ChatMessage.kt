/*
 * Gson-mapped chat message; the snake_case JSON keys map to camelCase properties, and createdAt
 * may be null.
 */
package com.ixronix.app.data

import com.google.gson.annotations.SerializedName

data class ChatMessage(
  val id: String,
  @SerializedName("connection_id")
  val connectionId: String,
  @SerializedName("sender_id")
  val senderId: String,
  val body: String,
  @SerializedName("created_at")
  val createdAt: String?,
)
