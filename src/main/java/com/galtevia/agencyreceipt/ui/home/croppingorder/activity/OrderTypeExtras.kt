/*
 * Fills the intent that opens group selection with order type 1, the created order's id and the
 * create-order IM operator type.
 */
package com.galtevia.agencyreceipt.ui.home.croppingorder.activity

import android.content.Intent
import com.galtevia.agencyreceipt.bean.BaseBean
import com.galtevia.agencyreceipt.app.AppConstant

class OrderTypeExtras(private val baseBean: BaseBean) : ((Intent) -> Unit) {
  override fun invoke(intent: Intent) {
    intent.putExtra("order_type", 1)
    intent.putExtra("order_id", baseBean.oid)
    intent.putExtra("order_operator_type", AppConstant.IM_ORDER_CREATE)
  }
}
