/*
 * Sorts purchase list items by color in ascending string order; a null item or null color throws.
 */
package com.galtevia.agencyreceipt.ui.home.purchasestatistics

import com.galtevia.agencyreceipt.bean.PurchaseListBean

/**
 * description: 色号升序
 */
class PurchaseColorAscComparator : Comparator<PurchaseListBean> {
    override fun compare(o1: PurchaseListBean?, o2: PurchaseListBean?): Int {
        return o1?.color!!.compareTo(o2?.color!!)
    }
}
