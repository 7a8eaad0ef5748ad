/*
 * Groups four integer trait scores, each defaulting to 50; nothing here limits their range.
 */
package com.ixronix.app.data

data class TraitCore(
    val honesty: Int = 50,
    val empathy: Int = 50,
    val respect: Int = 50,
    val reliability: Int = 50
)
