/*
 * Item click handler over PurchaseListBean models that inverts the clicked row's check state and
 * then writes jrfhnum from the result.
 */
package com.galtevia.agencyreceipt.ui.home.purchasestatistics

import com.drake.brv.BindingAdapter
import com.galtevia.agencyreceipt.bean.PurchaseListBean

// Toggles the clicked item; a checked item ships its full outstanding quantity, an unchecked one ships "0"
class OnClickProductCheckToggle(private val adapter: BindingAdapter) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(
        holder: BindingAdapter.BindingViewHolder,
        position: Int
    ) {
        // The position argument is not used; modelPosition is used for both the toggle and the
        // model lookups.
        adapter.setChecked(
            holder.modelPosition,
            !adapter.checkedPosition.contains(holder.modelPosition)
        )
        // Must run after setChecked; otherwise jrfhnum would follow the old state. A
        // non-PurchaseListBean model throws ClassCastException.
        if (adapter.checkedPosition.contains(holder.modelPosition))
            (adapter.getModel(holder.modelPosition) as PurchaseListBean).jrfhnum = (adapter.getModel(holder.modelPosition) as PurchaseListBean).qfnum
        else
            (adapter.getModel(holder.modelPosition) as PurchaseListBean).jrfhnum = "0"
    }
}
