/*
 * Returns an Intent receiver lambda that puts order type 3, the activity's orderId and the
 * IM_ORDER_CANCEL operator type as extras.
 */
package com.galtevia.agencyreceipt.ui.home.purchaseorder.activity

import android.content.Intent
import com.galtevia.agencyreceipt.app.AppConstant

fun orderTypeIntent(activity: PurchaseOrderChangeActivity): Intent.() -> Unit {
    return {
        putExtra("order_type", 3)
        putExtra("order_id", activity.orderId)
        putExtra("order_operator_type",AppConstant.IM_ORDER_CANCEL)
    }
}
