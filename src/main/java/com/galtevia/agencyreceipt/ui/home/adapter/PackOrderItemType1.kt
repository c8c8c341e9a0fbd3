/*
 * Item-type mapping that returns the same fixed layout for any model and position.
 */
package com.galtevia.agencyreceipt.ui.home.adapter

//返回该类型对应的布局
internal class PackOrderItemType1(val layout: Int) : ((Any, Int) -> Int) {
    override fun invoke(p1: Any, p2: Int): Int {
        return layout
    }
}
