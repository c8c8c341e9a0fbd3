/*
 * Fills a SelectGroup intent for the order-change flow with order type, order id, the
 * IM_ORDER_CHANGE operator type and factoryId.
 */
package com.galtevia.agencyreceipt.ui.home.purchaseorder.activity

import android.content.Intent
import com.galtevia.agencyreceipt.app.AppConstant

class PutChangeOrderExtras(val activity: PurchaseOrderChangeActivity) : (Intent) -> Unit {
    override fun invoke(it: Intent) {
        it.putExtra("order_type", 3) //采购单
        it.putExtra("order_id", activity.orderId)
        it.putExtra("order_operator_type", AppConstant.IM_ORDER_CHANGE)
        it.putExtra("factoryId", activity.factoryId)
    }
}
