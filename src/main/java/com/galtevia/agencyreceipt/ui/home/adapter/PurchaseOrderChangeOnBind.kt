/*
 * Fills one change-history row with the entry's content and creation time. As a singleton object
 * it keeps no state, so one instance serves every row.
 */
package com.galtevia.agencyreceipt.ui.home.adapter

import com.drake.brv.BindingAdapter
import com.galtevia.agencyreceipt.bean.OrderEditBean
import com.galtevia.agencyreceipt.databinding.ItemPurchaseOrderChangeBinding

object PurchaseOrderChangeOnBind : (BindingAdapter.BindingViewHolder) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val model = holder.getModel<OrderEditBean>()
        val binding = holder.getBinding<ItemPurchaseOrderChangeBinding>()
        binding.tvContent.text = model.content
        binding.tvTime.text = model.createtime
    }
}
