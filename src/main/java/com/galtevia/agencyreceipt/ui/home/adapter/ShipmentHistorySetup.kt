/*
 * Configures a BindingAdapter for the shipment-history list. It registers item_shipment_history
 * for ShipmentBean, turns on single mode and binds rows with ShipmentHistoryOnBind. Clicks on the
 * rl view open the detail screen for that row.
 */
package com.galtevia.agencyreceipt.ui.home.adapter

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.galtevia.agencyreceipt.R
import com.galtevia.agencyreceipt.bean.ShipmentBean
import java.lang.reflect.Modifier

internal object ShipmentHistorySetup : (BindingAdapter, RecyclerView) -> Unit {
    override operator fun invoke(adapter: BindingAdapter, rv: RecyclerView) {
        // Interface models go to the interface pool, concrete classes to the type pool
        if (Modifier.isInterface(ShipmentBean::class.java.modifiers)) {
            adapter.addInterfaceType(
                ShipmentBean::class.java,
                ShipmentHistoryInterfaceType(R.layout.item_shipment_history)
            )
        } else {
            adapter.typePool.put(
                ShipmentBean::class.java,
                ShipmentHistoryPoolType(R.layout.item_shipment_history)
            )
        }
        adapter.singleMode = true
        adapter.onBind(ShipmentHistoryOnBind)
        // Only clicks on the rl view navigate; the handler keeps the adapter so it can read the
        // models when the click happens.
        adapter.onClick(R.id.rl, ShipmentHistoryOnClick(adapter))
    }
}
