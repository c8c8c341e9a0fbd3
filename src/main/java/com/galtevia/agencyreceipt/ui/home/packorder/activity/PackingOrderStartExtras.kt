package com.galtevia.agencyreceipt.ui.home.packorder.activity

import android.content.Intent

import com.galtevia.agencyreceipt.bean.BaseBean
import com.galtevia.agencyreceipt.app.AppConstant

/**
 * Extras passed to [com.galtevia.agencyreceipt.ui.home.activity.SelectGroup]
 * for the given order.
 */
internal fun packingOrderStartExtras(bean: BaseBean): Intent.() -> Unit = {
    putExtra("order_type", 2)
    putExtra("order_id", bean.oid)
    putExtra("order_operator_type", AppConstant.IM_ORDER_CREATE)
}
