/*
 * Fetches an order's current state, then starts one of six screens chosen by two keys. The fetched
 * state picks a detail screen or a change screen. The message's order type picks the cropping,
 * packing or purchase variant. Every screen gets the order id under "order_id"; only the purchase
 * detail screen also gets the user role. An order type other than "1", "2" or "3" starts nothing.
 */
package com.galtevia.agencyreceipt.ui

import com.galtevia.agencyreceipt.api.orderDetail
import com.galtevia.agencyreceipt.ext.user_role
import com.galtevia.agencyreceipt.ui.home.office.message.OrderMessage
import com.galtevia.agencyreceipt.ui.home.croppingorder.activity.CroppingOrderChangeActivity
import com.galtevia.agencyreceipt.ui.home.croppingorder.activity.CroppingOrderDetailActivity
import com.galtevia.agencyreceipt.ui.home.packorder.activity.PackingOrderChangeActivity
import com.galtevia.agencyreceipt.ui.home.packorder.activity.PackingOrderDetailActivity
import com.galtevia.agencyreceipt.ui.home.purchaseorder.activity.PurchaseOrderChangeActivity
import com.galtevia.agencyreceipt.ui.home.purchaseorder.activity.PurchaseOrderDetailActivity
import com.elvora.extension.start
import kotlinx.coroutines.CoroutineScope

/**
 * 打开详情
 */
suspend fun CoroutineScope.openOrderDetail(activity: MainActivity, bean: OrderMessage) {
    // If this suspend request throws, the exception leaves the function before any screen is
    // started.
    val detail = orderDetail(bean.orderId)
    // The state is compared as a string, so a null or any other value such as "1" falls to the
    // change branch.
    val state = detail.state
    // 状态 "2" 或 "3" 打开详情页，其余打开修改页
    if (state == "2" || state == "3") {
        when (bean.orderType) {
            "1" -> {//铲板
                activity.start(CroppingOrderDetailActivity::class.java) {
                    putExtra("order_id", bean.orderId)
                }
            }
            "2" -> {//打包
                activity.start(PackingOrderDetailActivity::class.java) {
                    putExtra("order_id", bean.orderId)
                }
            }
            "3" -> {//采购
                activity.start(PurchaseOrderDetailActivity::class.java) {
                    putExtra("order_id", bean.orderId)
                    // The role is read from the activity at launch time and is passed to this
                    // screen alone.
                    putExtra("user_role", activity.user_role)
                }
            }
        }
    } else {
        // For example, state "1" with order type "2" opens PackingOrderChangeActivity.
        when (bean.orderType) {
            "1" -> {//铲板
                activity.start(CroppingOrderChangeActivity::class.java) {
                    putExtra("order_id", bean.orderId)
                }
            }
            "2" -> {//打包
                activity.start(PackingOrderChangeActivity::class.java) {
                    putExtra("order_id", bean.orderId)
                }
            }
            "3" -> {//采购
                activity.start(PurchaseOrderChangeActivity::class.java) {
                    putExtra("order_id", bean.orderId)
                }
            }
        }
    }
}
