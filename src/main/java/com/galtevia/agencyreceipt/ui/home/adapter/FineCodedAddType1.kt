/*
 * Returns the constructor's layout id for any model and position.
 */
package com.galtevia.agencyreceipt.ui.home.adapter

class FineCodedAddType1(private val  layout: Int) :Function2<Any, Int, Int>{
    override fun invoke(p1: Any, p2: Int): Int {
        return layout
    }

}
