/*
 * One ranked candidate: the person's profile and the insight computed for the pair.
 */
package com.ixronix.app.data

data class RankedMatch(val profile: Profile, val match: MatchInsight)
