/*
 * Handles a click on a dropdown row. It writes the chosen SpinnerBean's name into the fabric label
 * of order row changePosition and into that row's order item, then dismisses the layer.
 */
package com.galtevia.agencyreceipt.ui.home.packorder.activity

import android.widget.TextView
import com.drake.brv.BindingAdapter
import com.galtevia.agencyreceipt.R
import com.galtevia.agencyreceipt.bean.SpinnerBean
import per.goweii.anylayer.Layer

internal class InitRcvProductClick(
    private val activity: PackingOrderCreateActivity,
    private val changePosition: Int,
    private val adapter: BindingAdapter,
    private val layer: Layer
) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(it: BindingAdapter.BindingViewHolder, index: Int) {
        // 选中之后下拉消失并显示结果
        val textView = activity.binding.recycler.getChildAt(changePosition).findViewById<TextView>(R.id.tv1)
        // modelPosition indexes adapter.models, and the cast expects only SpinnerBean items there,
        // which is what setUpSearchLayer and FabricTextWatcher supply.
        textView.text = (adapter.models?.get(it.modelPosition) as SpinnerBean).name
        activity.orderList[changePosition]?.apply {
            // A null entry at changePosition leaves the order untouched, while the label is still
            // set.
            this.fabric = (adapter.models?.get(it.modelPosition) as SpinnerBean).name
        }
        layer.dismiss()
    }
}
