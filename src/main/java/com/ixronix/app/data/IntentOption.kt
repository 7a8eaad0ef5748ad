/*
 * One selectable intent: a stable id and the label shown for it.
 */
package com.ixronix.app.data

data class IntentOption(val id: String, val label: String)
