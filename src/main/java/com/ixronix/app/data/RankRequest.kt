/*
 * Body for ranking: the caller's profile and the resonance setting (1..10).
 */
package com.ixronix.app.data

data class RankRequest(val profile: Profile, val resonance: Int)
