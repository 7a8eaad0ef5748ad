/*
 * Compatibility trait entry; every field has a default, and score defaults to 50.
 */
package com.ixronix.app.data

data class CompatibilityTrait(
  val id: String = "",
  val label: String = "",
  val score: Int = 50,
  val read: String = "",
)
