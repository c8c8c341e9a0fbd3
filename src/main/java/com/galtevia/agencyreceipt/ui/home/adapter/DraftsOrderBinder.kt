/*
 * Binds one draft order row from a MyOrderListBean and shows a name, a tidied content string and
 * the creation time.
 */
package com.galtevia.agencyreceipt.ui.home.adapter

import com.drake.brv.BindingAdapter
import com.galtevia.agencyreceipt.bean.MyOrderListBean
import com.galtevia.agencyreceipt.databinding.ItemDraftsOrderBinding
import com.elvora.utils.StringUtil

/**
 * 草稿订单
 */
internal class DraftsOrderBinder(val type: Int) : Function1<BindingAdapter.BindingViewHolder,Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val item = holder.getModel<MyOrderListBean>()
        val binding = holder.getBinding<ItemDraftsOrderBinding>()
        // Type 3 shows manufacturername; every other type shows name.
        if (type == 3) {
            binding.tvCustomerName.text = item.manufacturername
        }else{
            binding.tvCustomerName.text = item.name
        }

        // With null or empty content, tvContent is cleared so no text from a recycled row stays.
        if (!StringUtil.isNullOrEmpty(item.content)) {
            var newContent = item.content
            // 去掉末尾多余的逗号
            if (newContent != null && newContent.last() == ',') {
                newContent = newContent.substring(0, newContent.length - 1)
            }
            binding.tvContent.text = newContent?.replace(",", " , ")
        } else binding.tvContent.text = ""

        // The creation time is shown as stored, with no formatting.
        binding.tvCreateTime.text = item.createtime


    }
}
