/*
 * Returns the layout id it was built with for any model and position.
 */
package com.galtevia.agencyreceipt.ui.home.adapter

/**
 * 裁片生产详情列表layout实现
 */
class CropProductDetailPoolLayout(val layout: Int) : Function2<Any,Int,Int>{
    override fun invoke(p1: Any, p2: Int): Int {
        return layout
    }
}
