package com.galtevia.agencyreceipt.ui.home.packorder.activity

import android.content.Intent
import com.galtevia.agencyreceipt.app.AppConstant

// 发送 2 通知
class SelectGroupExtrasType2(private val activity: PackingOrderChangeActivity) :
    Function1<Intent, Unit> {
    /**
     * Extras for SelectGroup with operator type "2", the same value OrderChangeMessageSender sends.
     */
    override fun invoke(intent: Intent) {
        intent
            .putExtra("order_type", 2)
            .putExtra("order_id", activity.orderId)
            .putExtra("order_operator_type", AppConstant.IM_ORDER_CHANGE)
    }
}
