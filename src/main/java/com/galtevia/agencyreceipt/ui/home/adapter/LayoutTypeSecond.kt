/*
 * Maps any item at any position to the single layout id passed to the constructor; neither
 * argument is read.
 */
package com.galtevia.agencyreceipt.ui.home.adapter

internal class LayoutTypeSecond(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(any: Any, position: Int): Int {
        return layout
    }
}
