/*
 * The server's answer to a resonate toggle: whether the caller now resonates, and the new count.
 */
package com.ixronix.app.data

data class ResonateResponse(val resonated: Boolean, val count: Int)
