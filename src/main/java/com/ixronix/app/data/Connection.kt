/*
 * Link between two users, read from snake_case JSON through Gson annotations.
 */
package com.ixronix.app.data

import com.google.gson.annotations.SerializedName

/**
 * Only id and both user ids are required; status defaults to "pending" and the score fields to
 * null.
 */
data class Connection(
  val id: String,
  @SerializedName("user_a")
  val userA: String,
  @SerializedName("user_b")
  val userB: String,
  val status: String = "pending",
  val compatibility: Int? = null,
  @SerializedName("resonance_at_match")
  val resonanceAtMatch: Int? = null,
  @SerializedName("created_at")
  val createdAt: String? = null,
)
