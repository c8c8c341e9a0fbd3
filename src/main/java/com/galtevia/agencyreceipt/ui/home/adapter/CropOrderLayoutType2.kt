/*
 * Returns the one layout id given, for every model and position.
 */
package com.galtevia.agencyreceipt.ui.home.adapter


class CropOrderLayoutType2 (private val layout: Int): Function2<Any, Int, Int?>{

    override fun invoke(p1: Any, p2: Int): Int {
        return layout
    }

}
