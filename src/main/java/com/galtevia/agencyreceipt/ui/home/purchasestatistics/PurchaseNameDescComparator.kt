/*
 * Sorts purchase items by name descending by swapping the String.compareTo arguments; a null item
 * or null name throws NullPointerException.
 */
package com.galtevia.agencyreceipt.ui.home.purchasestatistics

import com.galtevia.agencyreceipt.bean.PurchaseListBean

import java.util.Comparator

class PurchaseNameDescComparator : Comparator<PurchaseListBean> {
    override fun compare(a: PurchaseListBean?, b: PurchaseListBean?): Int {
        return b?.name!!.compareTo(a?.name!!)
    }
}
