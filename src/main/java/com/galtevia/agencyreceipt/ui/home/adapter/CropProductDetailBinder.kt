/*
 * Binds one row of the crop production detail list. It first applies the five fixed column widths.
 * It then copies fabric, color, num, unit and state from an OrderDetailListBean into tv1 through
 * tv5.
 */
package com.galtevia.agencyreceipt.ui.home.adapter

import com.drake.brv.BindingAdapter
import com.galtevia.agencyreceipt.bean.OrderDetailBean
import com.galtevia.agencyreceipt.databinding.ItemCroppingOrderDetailBinding

/**
 * 裁片生产详情列表binder实现
 */
internal class CropProductDetailBinder(
    private val tv1Width: Int,
    private val tv2Width: Int,
    private val tv3Width: Int,
    private val tv4Width: Int,
    private val tv5Width: Int,
) : Function1<BindingAdapter.BindingViewHolder,Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val item = holder.getModel<OrderDetailBean.OrderDetailListBean>()
        val binding = holder.getBinding<ItemCroppingOrderDetailBinding>()
        binding.apply{
            tv1.width = tv1Width
            tv2.width = tv2Width
            tv3.width = tv3Width
            tv4.width = tv4Width
            tv5.width = tv5Width
        }
        // Each field is assigned directly, with no null fallback and no text watchers, unlike the
        // creation binder.
        binding.apply{
            tv1.text = item.fabric
            tv2.text = item.color
            tv3.text = item.num
            tv4.text = item.unit
            tv5.text = item.state
        }
    }
}
