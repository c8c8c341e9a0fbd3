/*
 * Sorts purchase items by quantity ascending, comparing only the integer before any dot: "12.5"
 * counts as 12, and non-numeric text throws.
 */
package com.galtevia.agencyreceipt.ui.home.purchasestatistics

import com.galtevia.agencyreceipt.bean.PurchaseListBean

/**
 *description: 数量升序
 */
class PurchaseNumAscComparator : Comparator<PurchaseListBean> {
    override fun compare(o1: PurchaseListBean?, o2: PurchaseListBean?): Int {
        return o1?.num?.substringBefore(".")?.toInt()!!
            .compareTo(o2?.num?.substringBefore(".")?.toInt()!!)
    }
}
