package com.galtevia.agencyreceipt.ui.home.purchasestatistics

import com.galtevia.agencyreceipt.bean.PurchaseListBean

// Compares the integer part of qfnum in reverse order
class PurchaseQfnumDescComparator : Comparator<PurchaseListBean> {
    /**
     * An integer part outside Int range, such as "99999999999", also throws NumberFormatException.
     */
    override fun compare(
        o1: PurchaseListBean?,
        o2: PurchaseListBean?
    ): Int {
        // Operands swapped for descending order; "3.7" compares as 3, and null qfnum throws.
        return o2?.qfnum?.substringBefore(".")?.toInt()!!.compareTo(o1?.qfnum?.substringBefore(".")?.toInt()!!)
    }
}
