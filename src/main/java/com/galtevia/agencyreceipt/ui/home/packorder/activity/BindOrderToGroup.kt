/*
 * Fetches a newly created order's details, binds that order to the activity's current group, and
 * posts an order-created IM message with those details to the group only when binding returns "0".
 */
package com.galtevia.agencyreceipt.ui.home.packorder.activity

import com.galtevia.agencyreceipt.api.orderDetail
import com.galtevia.agencyreceipt.api.orderbindgroupbyid
import com.galtevia.agencyreceipt.bean.BaseBean
import com.galtevia.agencyreceipt.ext.user_image
import com.galtevia.agencyreceipt.ext.user_name
import com.galtevia.agencyreceipt.util.IMUtils
import com.elvora.extension.uId

import kotlinx.coroutines.CoroutineScope
import com.galtevia.agencyreceipt.app.AppConstant

internal suspend fun CoroutineScope.bindOrderToGroup(activity: PackingOrderCreateActivity, res: BaseBean) {
  // The details are fetched before binding so the message can carry them; a null res.oid throws
  // here.
  val result = orderDetail(res.oid!!)
  val groupRes = orderbindgroupbyid(activity.groupId, res.oid!!)
  // Any result other than "0" ends the call silently, with no message sent.
  if (groupRes.result == "0") {
    IMUtils.sendNewOrderMessage(
      activity.uId, activity.user_name,
      activity.user_image, AppConstant.IM_ORDER_CREATE, "2", result, activity.groupId, "", activity
    )
  }
}
