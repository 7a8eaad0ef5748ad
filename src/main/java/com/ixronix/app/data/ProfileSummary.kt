/*
 * Short personality summary shown on profiles: a paragraph and a quote.
 */
package com.ixronix.app.data

data class ProfileSummary(
    val text: String = "",
    val quote: String = "",
)
