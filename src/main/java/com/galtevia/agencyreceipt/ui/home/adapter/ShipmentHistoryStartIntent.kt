/*
 * Fills the detail-screen intent with the clicked row's ShipmentBean under the key shipmentBean,
 * found in the adapter's models at the holder's model position.
 */
package com.galtevia.agencyreceipt.ui.home.adapter

import android.content.Intent
import com.drake.brv.BindingAdapter
import com.galtevia.agencyreceipt.bean.ShipmentBean

internal class ShipmentHistoryStartIntent(
    private val adapter: BindingAdapter,
    private val holder: BindingAdapter.BindingViewHolder
) :
    (Intent) -> Unit {
    override operator fun invoke(intent: Intent) {
        intent.putExtra("shipmentBean", adapter.models?.get(holder.modelPosition) as ShipmentBean)
    }
}
