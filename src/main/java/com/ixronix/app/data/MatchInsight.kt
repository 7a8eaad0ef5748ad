/*
 * Holds a compatibility score, four text fields and two string lists, with an optional user id.
 */
package com.ixronix.app.data

data class MatchInsight(
    val userId: String? = null,
    val compatibility: Int = 0,
    val whyAlign: String = "",
    val interestingDifference: String = "",
    val growthArea: String = "",
    val conversationStarter: String = "",
    val shared: List<String> = emptyList(),
    val sharedIntents: List<String> = emptyList()
)
