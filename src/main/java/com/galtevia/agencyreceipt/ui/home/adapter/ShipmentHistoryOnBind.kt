package com.galtevia.agencyreceipt.ui.home.adapter

import com.drake.brv.BindingAdapter
import com.galtevia.agencyreceipt.bean.ShipmentBean
import com.galtevia.agencyreceipt.databinding.ItemShipmentHistoryBinding
import com.elvora.utils.StringUtil

internal object ShipmentHistoryOnBind : (BindingAdapter.BindingViewHolder) -> Unit {
    override operator fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val item = holder.getModel<ShipmentBean>()
        holder.getBinding<ItemShipmentHistoryBinding>()?.apply {
            tvTime.text = item.createtime
            tvName.text = "发货人：${item.username}"

            // Null or empty content clears tvContent, so a recycled row shows no older text.
            if (!StringUtil.isNullOrEmpty(item.content)) {
                var content = item.content
                // Drop a trailing comma, then show each comma-separated entry on its own line
                if (content?.last() == ',') {
                    content = content?.substring(0, content.length - 1)
                }
                tvContent.text = content?.replace(",", "\n")
            } else tvContent.text = ""
        }
    }
}
