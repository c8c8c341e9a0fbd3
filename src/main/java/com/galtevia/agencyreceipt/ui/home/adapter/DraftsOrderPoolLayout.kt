/*
 * Maps every model and position to the one layout id given.
 */
package com.galtevia.agencyreceipt.ui.home.adapter

/**
 * 草稿订单列表layout实现
 */
class DraftsOrderPoolLayout(val layout: Int) : Function2<Any,Int,Int>{
    override fun invoke(p1: Any, p2: Int): Int {
        return layout
    }
}
