/*
 * Binds one packing-order detail row by copying fabric, colour, quantity, unit and state into five
 * columns, with the remarks column hidden, and sets each column to its constructor width. A
 * non-empty comma-separated size string is split into a list and passed, with the row position, to
 * the nested recyclerFineCoded list. A numeric state can trim that list first.
 */
package com.galtevia.agencyreceipt.ui.home.adapter

import com.drake.brv.BindingAdapter
import com.galtevia.agencyreceipt.bean.OrderDetailBean
import com.galtevia.agencyreceipt.databinding.ItemPackingOrderDetailBinding
import com.elvora.extension.gone

class PackProductDetailOnBind(private val fabricWidth: Int, private val colorWidth: Int, private val numWidth: Int, private val unitWidth: Int, private val stateWidth: Int) : (BindingAdapter.BindingViewHolder) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val model = holder.getModel<OrderDetailBean.OrderDetailListBean>()
        val binding = holder.getBinding<ItemPackingOrderDetailBinding>()
        binding.tv1.text = model.fabric
        binding.tv2.text = model.color
        binding.tv3.text = model.num
        binding.tv4.text = model.unit
        binding.tv5.text = model.state
        binding.tv6.text = model.beizhu
        binding.tv6.gone()
        // TextView.setWidth takes pixels, so the constructor widths must already be in pixels.
        binding.tv1.setWidth(fabricWidth)
        binding.tv2.setWidth(colorWidth)
        binding.tv3.setWidth(numWidth)
        binding.tv4.setWidth(unitWidth)
        binding.tv5.setWidth(stateWidth)
        // A null or empty detailsize leaves the size list without an adapter, so it shows no sizes.
        if (!model.detailsize.isNullOrEmpty()) {
            val listTemp = model.detailsize!!.split(",")
            val detailSizeList = ArrayList(listTemp)
            // A numeric state limits how many sizes are shown
            if (model.state != "√" && model.state != "×" && model.state.isNotEmpty() && detailSizeList.size > model.state.toInt()) {
                val indexList = detailSizeList.subList(0, model.state.toInt())
                // subList is a view of detailSizeList, so it is copied out before the backing list
                // is cleared and refilled.
                val tempList = ArrayList<String>()
                indexList.toCollection(tempList)
                detailSizeList.clear()
                detailSizeList.addAll(tempList)
            }
            val adapter = binding.recyclerFineCoded.fineCoded(0, holder.modelPosition, detailSizeList)
            adapter.setModels(detailSizeList)
        } else binding.recyclerFineCoded.adapter = null
    }
}
