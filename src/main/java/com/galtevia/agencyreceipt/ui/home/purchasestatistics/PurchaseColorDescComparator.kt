/*
 * Sorts purchase list items by color in descending string order by swapping the operands; null
 * items or colors throw.
 */
package com.galtevia.agencyreceipt.ui.home.purchasestatistics

import com.galtevia.agencyreceipt.bean.PurchaseListBean

/**
 *description: 色号降序
 */
class PurchaseColorDescComparator : Comparator<PurchaseListBean> {
    override fun compare(o1: PurchaseListBean?, o2: PurchaseListBean?): Int {
        // 降序
        return o2?.color!!.compareTo(o1?.color!!)
    }
}
