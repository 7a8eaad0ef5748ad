/*
 * Holds one text entry per life setting, and every entry defaults to an empty string.
 */
package com.ixronix.app.data

data class EnvironmentMap(
    val work: String = "",
    val friends: String = "",
    val family: String = "",
    val romantic: String = "",
    val learning: String = "",
    val stress: String = "",
    val leadership: String = "",
    val conflict: String = "",
    val largeGroups: String = "",
    val oneOnOne: String = ""
)
