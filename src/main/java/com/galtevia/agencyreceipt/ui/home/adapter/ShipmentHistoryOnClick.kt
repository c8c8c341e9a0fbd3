/*
 * Opens ShipmentDetailActivity when a row's registered view is clicked; ShipmentHistoryStartIntent
 * puts the clicked ShipmentBean into the intent, and the view id is ignored.
 */
package com.galtevia.agencyreceipt.ui.home.adapter

import com.drake.brv.BindingAdapter
import com.galtevia.agencyreceipt.ui.home.purchasestatistics.activity.ShipmentDetailActivity
import com.elvora.extension.start

internal class ShipmentHistoryOnClick(private val adapter: BindingAdapter) :
    (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override operator fun invoke(holder: BindingAdapter.BindingViewHolder, viewId: Int) {
        holder.context.start(ShipmentDetailActivity::class.java, ShipmentHistoryStartIntent(adapter, holder))
    }
}
