/*
 * Puts the id of the adapter's model at the holder's model position into the intent as "order_id".
 * The position is read when the intent is built, not when this object is created.
 */
package com.galtevia.agencyreceipt.ui.home.adapter

import android.content.Intent
import com.drake.brv.BindingAdapter
import com.galtevia.agencyreceipt.bean.MyOrderListBean

// 传递参数
internal class PackOrderDetailIntent(val adapter: BindingAdapter, val holder: BindingAdapter.BindingViewHolder) : ((Intent) -> Unit) {
    override fun invoke(intent: Intent) {
        val model = adapter.getModel<MyOrderListBean>(holder.modelPosition)
        intent.putExtra("order_id", model.id)
    }
}
