/*
 * Returns the same layout resource for every item, whatever its model or position.
 */
package com.galtevia.agencyreceipt.ui.home.adapter

class PurchaseProductDetailInterfaceType(private val layout: Int) : (Any, Int) -> Int {

    override fun invoke(p1: Any, p2: Int): Int {
        return layout
    }
}
