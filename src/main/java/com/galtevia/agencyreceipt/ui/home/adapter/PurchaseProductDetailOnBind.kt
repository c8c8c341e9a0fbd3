/*
 * Binds one purchase-order detail row by writing fabric, colour, quantity and unit into four text
 * columns. Each column is then forced to the width given to the constructor, so every row built
 * with the same widths lines up.
 */
package com.galtevia.agencyreceipt.ui.home.adapter

import com.drake.brv.BindingAdapter
import com.galtevia.agencyreceipt.bean.OrderDetailBean
import com.galtevia.agencyreceipt.databinding.ItemPurchaseOrderDetailBinding

class PurchaseProductDetailOnBind(private val fabricWidth: Int, private val colorWidth: Int, private val numWidth: Int, private val unitWidth: Int) : (BindingAdapter.BindingViewHolder) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val model = holder.getModel<OrderDetailBean.OrderDetailListBean>()
        val binding = holder.getBinding<ItemPurchaseOrderDetailBinding>()
        binding.tv1.text = model.fabric
        binding.tv2.text = model.color
        binding.tv3.text = model.num
        binding.tv4.text = model.unit
        // TextView.setWidth takes pixels, so callers must pass pixel values.
        binding.tv1.setWidth(fabricWidth)
        binding.tv2.setWidth(colorWidth)
        binding.tv3.setWidth(numWidth)
        binding.tv4.setWidth(unitWidth)
    }
}
