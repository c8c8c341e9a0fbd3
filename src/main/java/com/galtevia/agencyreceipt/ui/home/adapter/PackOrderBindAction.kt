/*
 * Binds one packing-order list item from its MyOrderListBean. The state picks the label, label
 * colour and button texts; ifurgent picks the background; content and xiaoji lose a trailing comma
 * and get spaced commas. Later steps override earlier ones. State "1" with a non-empty xiaoji
 * relabels the item "部分完成" and shows llFinish. In every other case llFinish ends hidden, even when
 * the state branch showed it. packOrder is used only for its resources.
 */
package com.galtevia.agencyreceipt.ui.home.adapter

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.galtevia.agencyreceipt.R
import com.galtevia.agencyreceipt.bean.MyOrderListBean
import com.galtevia.agencyreceipt.databinding.ItemPackOrderBinding
import com.elvora.extension.gone
import com.elvora.extension.visible
import com.elvora.utils.StringUtil

// 绑定数据
internal class PackOrderBindAction(val packOrder: RecyclerView) : ((BindingAdapter.BindingViewHolder) -> Unit) {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val model = holder.getModel<MyOrderListBean>()
        val itemBinding = holder.getBinding<ItemPackOrderBinding>()
        // A null state, or any value other than "1", "2" or "3", sets none of these views. Because
        // holders are recycled, such views keep whatever an earlier item left.
        model.state?.let {
            when (it) {
                "1" -> {
                    itemBinding.tvOrderState.text = "新单子"
                    itemBinding.tvOrderState.setTextColor(Color.parseColor("#01E6A5"))
                    itemBinding.llFinish.visible()
                    itemBinding.btnChange.text = "填写"
                    itemBinding.btnCancel.text = "取消"
                }
                "2" -> {
                    itemBinding.tvOrderState.text = "已完成"
                    itemBinding.tvOrderState.setTextColor(Color.parseColor("#333333"))
                    itemBinding.btnChange.text = "撤回"
                    itemBinding.btnCancel.text = "删除"
                    itemBinding.llFinish.gone()
                }
                "3" -> {
                    itemBinding.tvOrderState.text = "已取消"
                    itemBinding.tvOrderState.setTextColor(Color.parseColor("#333333"))
                    itemBinding.btnChange.text = "撤回"
                    itemBinding.btnCancel.text = "删除"
                    itemBinding.llFinish.gone()
                }
            }
        }
        // Any value other than "1", null included, gets the white background.
        if (model.ifurgent == "1") {
            itemBinding.rl.background = packOrder.resources.getDrawable(R.drawable.bg_stroke_ff0014_10)
        } else {
            itemBinding.rl.background = packOrder.resources.getDrawable(R.drawable.shape_rect_white_10dp)
        }
        itemBinding.tvCustomerName.text = model.name
        // A trailing comma is dropped before spacing, so "a,b," shows as "a , b". A null or empty
        // content clears the text.
        if (!StringUtil.isNullOrEmpty(model.content)) {
            val content = model.content?.run {
                if (last() == ',') return@run substring(0, length - 1)
                return@run this
            }
            itemBinding.tvContent.text = content?.replace(",", " , ")
        } else itemBinding.tvContent.text = ""
        // For example, xiaoji "A,B," with state "1" shows "A , B" in tvFinishContent. With any
        // other state, llFinish is hidden even when xiaoji is set.
        if (!StringUtil.isNullOrEmpty(model.xiaoji) && model.state == "1") {
            val xiaoji = model.xiaoji?.run {
                if (last() == ',') return@run substring(0, length - 1)
                return@run this
            }
            itemBinding.llFinish.visible()
            itemBinding.tvFinishContent.text = xiaoji?.replace(",", " , ")
            itemBinding.tvOrderState.text = "部分完成"
        } else {
            itemBinding.llFinish.gone()
        }
        itemBinding.tvCreateTime.text = model.createtime
    }
}
