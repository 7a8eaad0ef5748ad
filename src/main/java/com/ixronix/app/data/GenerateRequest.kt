/*
 * Wraps answers keyed by string whose values are typed Any, so each value can be of any kind.
 */
package com.ixronix.app.data

data class GenerateRequest(
    val answers: Map<String, Any>
)
