/*
 * Returns the same layout id for every model and position passed in.
 */
package com.galtevia.agencyreceipt.ui.home.adapter

/**
 * 裁片订单 - 创建订单
 */
class CropOrderCreateInterfaceLayout(val layout: Int) : Function2<Any,Int,Int>{
    override fun invoke(p1: Any, p2: Int): Int {
        return layout
    }
}
