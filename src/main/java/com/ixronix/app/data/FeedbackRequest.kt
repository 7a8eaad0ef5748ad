/*
 * Carries a required feedback message with optional contact and screen values; platform defaults
 * to "android".
 */
package com.ixronix.app.data

data class FeedbackRequest(
    val message: String,
    val contact: String? = null,
    val screen: String? = null,
    val platform: String = "android",
)
