/*
 * Groups eight integer style scores with value equality and copy; each defaults to 50 and no range
 * is enforced.
 */
package com.ixronix.app.data

data class TraitStyle(
    val structure: Int = 50,
    val sociability: Int = 50,
    val independence: Int = 50,
    val ambition: Int = 50,
    val expressiveness: Int = 50,
    val adventurousness: Int = 50,
    val groundedness: Int = 50,
    val humor: Int = 50
)
