/*
 * Maps an index to key(items[index]), turning an item-based key function into an index-based one.
 */
package com.ixronix.app.ui.screens

internal class ItemKeyFn(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
