/*
 * Binds one crop order list row. The order state picks the status label, its colour and the two
 * button captions, and urgency picks the background. Content and xiaoji are shown as lists with
 * spaced commas. A pending order that has xiaoji is relabelled as partly done and shows that list.
 */
package com.galtevia.agencyreceipt.ui.home.adapter

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.galtevia.agencyreceipt.R
import com.galtevia.agencyreceipt.bean.MyOrderListBean
import com.galtevia.agencyreceipt.databinding.ItemCropOrderBinding
import com.elvora.extension.gone
import com.elvora.extension.visible
import com.elvora.utils.StringUtil

internal class CropOrderOnBind(private val cropOrder: RecyclerView): Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(onBind: BindingAdapter.BindingViewHolder) {
        val model = onBind.model as MyOrderListBean
        val binding = onBind.getBinding<ItemCropOrderBinding>()
        // States other than "1", "2" and "3" match no branch, so these views are not set.
        when(model.state){
            "1"->{
                binding.tvOrderState.text="待完成"
                binding.tvOrderState.setTextColor(Color.parseColor("#01E6A5"))
                binding.btnChange.text="填写"
                binding.btnCancel.text="取消"
                binding.llFinish.visible()
            }
            "2"->{
                binding.tvOrderState.text="已完成"
                binding.tvOrderState.setTextColor(Color.parseColor("#333333"))
                binding.btnChange.text="撤回"
                binding.btnCancel.text="删除"
                binding.llFinish.gone()
                binding.tvFinishContent.gone()
            }
            "3"->{
                binding.tvOrderState.text="已取消"
                binding.tvOrderState.setTextColor(Color.parseColor("#333333"))
                binding.btnChange.text="撤回"
                binding.btnCancel.text="删除"
                binding.llFinish.gone()
                binding.tvFinishContent.gone()
            }

        }
        // ifurgent "1" gives the stroked background; any other value, null included, gives the
        // plain white one.
        if (model.ifurgent=="1"){
            binding.rl.background=cropOrder.resources.getDrawable(R.drawable.bg_stroke_ff0014_10)
        }else{
            binding.rl.background=cropOrder.resources.getDrawable(R.drawable.shape_rect_white_10dp)
        }
        binding.tvCustomerName.text=model.name
        binding.tvCreateTime.text=model.createtime
        // Empty content clears tvContent, so a recycled row shows none of another order's text.
        if(!StringUtil.isNullOrEmpty(model.content)){
            // One trailing comma is dropped, then each comma is spaced, so "a,b," becomes "a , b".
            var content=model.content
            if(content?.last()==',')content=content.substring(0,content.length-1)
            binding.tvContent.text=content?.replace(",", " , ")
        } else binding.tvContent.text=""

        //处理部分完成的问题
        if(!StringUtil.isNullOrEmpty(model.xiaoji) && model.state == "1") {
            // Only pending orders with xiaoji get here; the label set in the "1" branch is
            // replaced by the partly done one.
            var xiaoji = model.xiaoji
            if (xiaoji?.last() == ',') xiaoji = xiaoji.substring(0, xiaoji.length - 1)
            binding.llFinish.visible()
            binding.tvFinishContent.visible()
            binding.tvFinishContent.text = xiaoji?.replace(",", " , ")
            binding.tvOrderState.text = "部分完成"
        } else {
            // This runs after the state branch, so a pending order without xiaoji ends with
            // llFinish hidden, even though the "1" branch showed it.
            binding.llFinish.gone()
        }
    }
}
