/*
 * Item click handler that opens PackingOrderDetailActivity from the holder's context.
 * PackOrderDetailIntent fills in the extras. The position argument is not read; the holder
 * supplies the model position.
 */
package com.galtevia.agencyreceipt.ui.home.adapter

import com.drake.brv.BindingAdapter
import com.galtevia.agencyreceipt.ui.home.packorder.activity.PackingOrderDetailActivity
import com.elvora.extension.start

// 点击事件
internal class PackOrderDetailClick(val adapter: BindingAdapter) : ((BindingAdapter.BindingViewHolder, Int) -> Unit) {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        holder.context.start<PackingOrderDetailActivity>(PackOrderDetailIntent(adapter, holder))
    }
}
