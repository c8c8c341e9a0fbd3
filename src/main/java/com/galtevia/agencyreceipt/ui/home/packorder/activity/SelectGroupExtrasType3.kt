/*
 * Fills the SelectGroup launch Intent with order type 2, the activity's orderId and operator type
 * IM_ORDER_ONE_KEY_FINISH, unlike the type-2 and type-6 variants.
 */
package com.galtevia.agencyreceipt.ui.home.packorder.activity

import android.content.Intent
import com.galtevia.agencyreceipt.app.AppConstant

class SelectGroupExtrasType3(private val activity: PackingOrderChangeActivity) :
    Function1<Intent, Unit> {
    override fun invoke(intent: Intent) {
        intent
            .putExtra("order_type", 2)
            .putExtra("order_id", activity.orderId)
            .putExtra("order_operator_type", AppConstant.IM_ORDER_ONE_KEY_FINISH)
    }
}
