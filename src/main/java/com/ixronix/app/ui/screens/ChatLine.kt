/*
 * Holds one chat message's text and whether the assistant sent it.
 */
package com.ixronix.app.ui.screens

internal data class ChatLine(val fromAssistant: Boolean, val text: String)
