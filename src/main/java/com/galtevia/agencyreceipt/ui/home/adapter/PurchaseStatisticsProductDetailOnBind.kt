/*
 * Binds one purchase-statistics detail row from its PurchaseListBean model. It marks the selector
 * from the adapter's checked positions and applies the visibility mode. It then fills the text
 * fields and sets the five column widths fixed at construction, so every row lines up. The tv5
 * watcher is attached only after setText, so the value loaded from the model is in place before
 * the row's new watcher is added.
 */
package com.galtevia.agencyreceipt.ui.home.adapter

import com.drake.brv.BindingAdapter
import com.galtevia.agencyreceipt.bean.PurchaseListBean
import com.galtevia.agencyreceipt.databinding.ItemPurchaseStatisticsDetailBinding
import com.elvora.extension.gone
import com.elvora.extension.visible

internal class PurchaseStatisticsProductDetailOnBind(
    private val adapter: BindingAdapter,
    private val selectVisibility: Int,
    private val tv1Width: Int,
    private val tv2Width: Int,
    private val tv3Width: Int,
    private val tv4Width: Int,
    private val tv5Width: Int
) : (BindingAdapter.BindingViewHolder) -> Unit {
    override operator fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val item = holder.getModel<PurchaseListBean>()
        holder.getBinding<ItemPurchaseStatisticsDetailBinding>()?.apply {
            // Selection is read from adapter state keyed by model position, not from the bean, so
            // a recycled view shows the right mark for its new position.
            imgSelect.isSelected = adapter.checkedPosition.contains(holder.modelPosition)
            // 0 hides the selector, 1 shows it, other values leave it untouched
            when (selectVisibility) {
                0 -> {
                    imgSelect.gone()
                }
                1 -> {
                    imgSelect.visible()
                }
            }
            tv1.text = item.name
            tv2.text = item.color
            tv3.text = item.num
            // Widths are applied on every bind, so each column gets the same width in every row.
            tv1.width = tv1Width
            tv2.width = tv2Width
            tv3.width = tv3Width
            tv4.width = tv4Width
            tv4.text = item.qfnum
            tv5.visible()
            tv5.unwatchText()
            tv5.setText(item.jrfhnum)
            // tv6 is hidden on each bind, so this row shows only tv1 to tv5.
            tv6.gone()
            tv5.width = tv5Width
            // Each bind's watcher replaces the one the view got at its last bind.
            tv5.watchText(PurchaseStatisticsTextWatcher(holder))
        }

    }

}
