/*
 * Fills an Intent with the current order's id, order type 1 and the order-change operator type, so
 * the opened screen knows which order changed.
 */
package com.galtevia.agencyreceipt.ui.home.croppingorder.activity

import android.content.Intent
import com.galtevia.agencyreceipt.app.AppConstant

/**
 * 方法功能简介: 意图初始化器
 */
internal class OrderIntentInitializer(
    private val activity: CroppingOrderChangeActivity
) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra("order_type", 1)
        intent.putExtra("order_id", activity.orderId)
        intent.putExtra("order_operator_type", AppConstant.IM_ORDER_CHANGE)
    }
}
