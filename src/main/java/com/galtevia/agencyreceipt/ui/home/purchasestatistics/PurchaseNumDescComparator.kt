/*
 * Sorts purchase items by quantity descending by swapping the operands, comparing only the integer
 * before any dot, so "10" comes before "9.9".
 */
package com.galtevia.agencyreceipt.ui.home.purchasestatistics

import com.galtevia.agencyreceipt.bean.PurchaseListBean

/**
 *description: 数量降序
 */
class PurchaseNumDescComparator : Comparator<PurchaseListBean> {
    override fun compare(o1: PurchaseListBean?, o2: PurchaseListBean?): Int {
        // 降序
        return o2?.num?.substringBefore(".")?.toInt()!!
            .compareTo(o1?.num?.substringBefore(".")?.toInt()!!)
    }
}
