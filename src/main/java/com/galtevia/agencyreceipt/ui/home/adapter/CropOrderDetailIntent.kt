/*
 * Puts the id of the MyOrderListBean at the holder's current model position into the launch intent
 * as "order_id".
 */
package com.galtevia.agencyreceipt.ui.home.adapter

import android.content.Intent
import com.drake.brv.BindingAdapter
import com.galtevia.agencyreceipt.bean.MyOrderListBean

internal class CropOrderDetailIntent(private val adapter: BindingAdapter, private val holder: BindingAdapter.BindingViewHolder):
    Function1<Intent, Unit> {
    override fun invoke(start: Intent) {
        val mod = adapter.getModel<MyOrderListBean>(holder.modelPosition)
        start.putExtra("order_id",mod.id)
    }
}
