/*
 * Orders purchase rows by qfnum ascending, so 12.9 ranks below 13.0.
 */
package com.galtevia.agencyreceipt.ui.home.purchasestatistics

import com.galtevia.agencyreceipt.bean.PurchaseListBean

// Compares the integer part of qfnum
class PurchaseQfnumAscComparator : Comparator<PurchaseListBean> {
    override fun compare(
        o1: PurchaseListBean?,
        o2: PurchaseListBean?
    ): Int {
        // A null bean or null qfnum throws via !!, and a non-numeric prefix throws
        // NumberFormatException.
        return o1?.qfnum?.substringBefore(".")?.toInt()!!.compareTo(o2?.qfnum?.substringBefore(".")?.toInt()!!)
    }
}
