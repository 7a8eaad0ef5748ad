/*
 * A single shared function that ignores its argument and always returns null.
 */
package com.ixronix.app.ui.screens

internal object NullContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
