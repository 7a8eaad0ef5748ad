/*
 * Request body naming the target user; both scores are nullable and keep camelCase keys.
 */
package com.ixronix.app.data

data class CreateConnectionRequest(
  val targetUserId: String,
  val compatibility: Int?,
  val resonanceAtMatch: Int?,
)
