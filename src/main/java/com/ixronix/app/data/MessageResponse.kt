/*
 * Wraps exactly one ChatMessage as the response's only field.
 */
package com.ixronix.app.data

data class MessageResponse(
    val message: ChatMessage
)
