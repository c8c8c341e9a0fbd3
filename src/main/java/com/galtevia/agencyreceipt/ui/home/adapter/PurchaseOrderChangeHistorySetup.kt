/*
 * Sets up a BindingAdapter for purchase-order change history. It maps OrderEditBean to the
 * change-item layout, turns on single mode and installs PurchaseOrderChangeOnBind to fill each
 * row.
 */
package com.galtevia.agencyreceipt.ui.home.adapter

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.galtevia.agencyreceipt.R
import com.galtevia.agencyreceipt.bean.OrderEditBean
import java.lang.reflect.Modifier

class PurchaseOrderChangeHistorySetup : (BindingAdapter, RecyclerView) -> Unit {

    override fun invoke(bindingAdapter: BindingAdapter, recyclerView: RecyclerView) {
        // Interface types must go through addInterfaceType, while concrete classes go into the
        // class-keyed typePool. Both routes give the same layout.
        if (Modifier.isInterface(OrderEditBean::class.java.modifiers)) {
            bindingAdapter.addInterfaceType(OrderEditBean::class.java, PurchaseOrderChangeInterfaceType(R.layout.item_purchase_order_change))
        } else {
            bindingAdapter.typePool[OrderEditBean::class.java] = PurchaseOrderChangePoolType(R.layout.item_purchase_order_change)
        }
        bindingAdapter.singleMode = true
        bindingAdapter.onBind(PurchaseOrderChangeOnBind)
    }
}
