/*
 * Sorts purchase items by name ascending with case-sensitive String.compareTo; a null item or null
 * name throws NullPointerException.
 */
package com.galtevia.agencyreceipt.ui.home.purchasestatistics

import com.galtevia.agencyreceipt.bean.PurchaseListBean

import java.util.Comparator

class PurchaseNameAscComparator : Comparator<PurchaseListBean> {
    override fun compare(a: PurchaseListBean?, b: PurchaseListBean?): Int {
        return a?.name!!.compareTo(b?.name!!)
    }
}
