/*
 * Creates and submits a new purchase order in one call, then routes it to a chat group. When
 * groupId is already set, it binds the order to that group in a separate network scope and posts
 * an order message there. Otherwise it opens group selection and closes the screen. A result other
 * than "0" from creation ends the function with no further action.
 */
package com.galtevia.agencyreceipt.ui.home.purchaseorder.activity

import com.drake.channel.sendEvent
import com.drake.net.utils.scopeNetLife
import com.galtevia.agencyreceipt.api.createOrder
import com.galtevia.agencyreceipt.api.orderDetail
import com.galtevia.agencyreceipt.api.orderbindgroupbyid
import com.galtevia.agencyreceipt.databinding.ActivityOrderCreateBinding
import com.galtevia.agencyreceipt.ext.user_image
import com.galtevia.agencyreceipt.ext.user_name
import com.galtevia.agencyreceipt.ui.home.activity.SelectGroup
import com.galtevia.agencyreceipt.util.IMUtils
import com.elvora.extension.uId
import com.elvora.extension.start
import com.elvora.extension.text
import kotlinx.coroutines.CoroutineScope
import com.galtevia.agencyreceipt.app.AppConstant

suspend fun PurchaseOrderCreateActivity.submitNewOrder(
    scope: CoroutineScope,
    mActivity: PurchaseOrderCreateActivity,
    binding: ActivityOrderCreateBinding
) {
    val baseBean = scope.createOrder(
        "2",
        orderList,
        binding.etUserName.text(),
        binding.etOrderRemarks.text(),
        shoukuan,
        ifurgent,
        "3",
        selectFactoryId
    )
    if (baseBean.result == "0") {
        sendEvent("cs", "tag_refresh_purchase_order_list")
        // In this branch the activity stays open, and the binding runs in scopeNetLife on the
        // receiver rather than in the passed scope.
        if (groupId.isNotEmpty()) {
            scopeNetLife {
                // The detail is fetched before binding so that the message can carry it. oid is
                // force-unwrapped, so a successful response without an oid throws here.
                val bean = orderDetail(baseBean.oid!!)
                val response =
                    orderbindgroupbyid(
                        groupId,
                        baseBean.oid!!
                    )
                if (response.result == "0") {
                    //发消息
                    IMUtils.sendNewOrderMessage(
                        mActivity.uId,
                        mActivity.user_name,
                        mActivity.user_image,
                        AppConstant.IM_ORDER_CREATE,
                        "3",
                        bean,
                        groupId, "", mActivity
                    )
                }
            }
        } else {
            mActivity.start(SelectGroup::class.java){
                putExtra("order_type", 3)
                putExtra("order_id", baseBean.oid)
                putExtra("order_operator_type", AppConstant.IM_ORDER_CREATE)
                // Only this flow also passes factoryId on to group selection.
                putExtra("factoryId",selectFactoryId)
            }
            mActivity.finish()
        }
    }
}
