/*
 * Binds one purchase-order card. Urgent orders get a red border and red title, and all others a
 * white card and dark title. When roleType is 1, the cancel and change buttons and the title bar
 * are hidden, and the creator's name is shown with the time right-aligned. Factory name and
 * creation time are always set. Content has one trailing comma removed and spaces put around each
 * remaining comma.
 */
package com.galtevia.agencyreceipt.ui.home.adapter

import android.graphics.Color
import android.view.Gravity
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.galtevia.agencyreceipt.R
import com.galtevia.agencyreceipt.bean.MyOrderListBean
import com.galtevia.agencyreceipt.databinding.ItemPurchaseOrderBinding
import com.elvora.extension.gone
import com.elvora.extension.visible
import com.elvora.utils.StringUtil

class PurchaseOrderOnBind(private val recyclerView: RecyclerView, private val roleType: Int) : (BindingAdapter.BindingViewHolder) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val model = holder.getModel<MyOrderListBean>()
        val binding = holder.getBinding<ItemPurchaseOrderBinding>()
        val viewType = roleType
        // Only the exact string "1" counts as urgent. Any other value, null included, takes the
        // normal style.
        if (model.ifurgent == "1") {
            binding.rl.background = recyclerView.resources.getDrawable(R.drawable.bg_stroke_ff0014_10)
            binding.tvTitle.setTextColor(Color.parseColor("#FF0014"))
            binding.tvTitle.text = "采购单（加急）"
        } else {
            binding.rl.background = recyclerView.resources.getDrawable(R.drawable.shape_rect_white_10dp)
            binding.tvTitle.setTextColor(Color.parseColor("#333333"))
            binding.tvTitle.text = "采购单"
        }
        // roleType is fixed per instance, so every row bound by this object takes the same branch.
        if (viewType == 1) {
            binding.btnCancel.gone()
            binding.btnChange.gone()
            binding.llTitle.gone()
            binding.tvUser.visible()
            binding.tvTime.gravity = Gravity.END
            binding.tvUser.text = model.createname
        }
        binding.tvFactory.text = model.manufacturername
        binding.tvTime.text = model.createtime
        if (!StringUtil.isNullOrEmpty(model.content)) {
            var string = model.content
            // Example: "cotton,silk," becomes "cotton,silk" and then "cotton , silk".
            if (string != null && string.last() == ',') string = string.substring(0, string.length - 1)
            binding.tvContent.text = string?.replace(",", " , ")
        } else binding.tvContent.text = ""
    }
}
