/*
 * Maps an index to contentType(items[index]), turning a per-item content-type function into a
 * per-index one.
 */
package com.ixronix.app.ui.screens

internal class ItemContentTypeFn(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
