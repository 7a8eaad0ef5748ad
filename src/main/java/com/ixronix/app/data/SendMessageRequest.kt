/*
 * Request body for a new chat message, carrying only its text.
 */
package com.ixronix.app.data

data class SendMessageRequest(val body: String)
