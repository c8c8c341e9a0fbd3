/*
 * Fills an Intent with the extras for opening an order, taking the order id from the bean's oid.
 * Being an (Intent) -> Unit, it fits where an intent-configuring lambda is expected.
 */
package com.galtevia.agencyreceipt.ui.home.croppingorder.activity

import android.content.Intent

import com.galtevia.agencyreceipt.bean.BaseBean
import com.galtevia.agencyreceipt.app.AppConstant

class StartOrderIntent(val baseBean: BaseBean) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra("order_type", 1)
        intent.putExtra("order_id", baseBean.oid)
        intent.putExtra("order_operator_type", AppConstant.IM_ORDER_CREATE)
    }
}
