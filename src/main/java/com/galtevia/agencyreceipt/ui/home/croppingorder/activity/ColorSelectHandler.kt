/*
 * Handles a tap on one option in a popup list: the chosen SpinnerBean's name goes into the tv2
 * text of the order row at changePosition and becomes that order's color, and then the popup layer
 * is dismissed.
 */
package com.galtevia.agencyreceipt.ui.home.croppingorder.activity

import android.widget.TextView
import com.drake.brv.BindingAdapter
import com.galtevia.agencyreceipt.R
import com.galtevia.agencyreceipt.bean.SpinnerBean
import per.goweii.anylayer.Layer

class ColorSelectHandler(
    private val activity: CroppingOrderCreateActivity,
    private val changePosition: Int,
    private val adapter: BindingAdapter,
    private val layer: Layer,
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, model: Int) {
        val itemin =
            activity.binding.recycler.getChildAt(changePosition)
                .findViewById<TextView>(R.id.tv2)
        // modelPosition picks the tapped option from the popup adapter's models, and the cast
        // throws if that entry is not a SpinnerBean.
        val bean = adapter.models?.get(holder.modelPosition) as SpinnerBean
        itemin.text = bean.name
        //设置给集合数据
        val item = activity.orderList.get(changePosition)
        item?.let {
            it.color = bean.name //设置颜色名称给集合
        }
        layer.dismiss()
    }
}
