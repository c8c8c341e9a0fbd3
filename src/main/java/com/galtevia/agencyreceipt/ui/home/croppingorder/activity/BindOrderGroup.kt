/*
 * Runs as a suspend block inside a coroutine scope. It first fetches the details of the order
 * whose id is in the given bean, then asks the server to bind that order to the activity's group.
 * Only when the bind call returns result "0" does it send a new-order IM message to that group,
 * carrying the details fetched before the bind.
 */
package com.galtevia.agencyreceipt.ui.home.croppingorder.activity

import com.galtevia.agencyreceipt.api.orderDetail
import com.galtevia.agencyreceipt.api.orderbindgroupbyid
import com.galtevia.agencyreceipt.bean.BaseBean
import com.galtevia.agencyreceipt.ext.user_image
import com.galtevia.agencyreceipt.ext.user_name
import com.galtevia.agencyreceipt.util.IMUtils
import com.elvora.extension.uId
import kotlinx.coroutines.CoroutineScope
import com.galtevia.agencyreceipt.app.AppConstant

/** Binds the new order to the preselected group and posts it as an IM message. */
class BindOrderGroup(private val baseBean: BaseBean,
                     private val activity: CroppingOrderCreateActivity) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(it: CoroutineScope) {
    // The oid must be non-null here, otherwise the !! throws a NullPointerException before any
    // request is made.
    val orderDetail = it.orderDetail(baseBean.oid!!)
    val orderbindgroupbyid = it.orderbindgroupbyid(activity.groupId, baseBean.oid!!)
    // Only "0" counts as success; any other result skips the message with no feedback.
    if (orderbindgroupbyid.result == "0") {
      IMUtils.sendNewOrderMessage(activity.uId,
                                activity.user_name,
                                activity.user_image,
                                AppConstant.IM_ORDER_CREATE, "1",
                                orderDetail,
                                activity.groupId, "", activity)
    }
  }
}
