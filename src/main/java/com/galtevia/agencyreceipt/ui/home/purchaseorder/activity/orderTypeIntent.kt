package com.galtevia.agencyreceipt.ui.home.purchaseorder.activity

import android.content.Intent

/**
 * Builds the extras for opening this order; the operator type is passed as a string, not an int.
 */
fun orderTypeIntent(activity: PurchaseOrderChangeActivity): Intent.() -> Unit {
    return {
        putExtra("order_type", 3)
        putExtra("order_id", activity.orderId)
        putExtra("order_operator_type","6")
    }
}
