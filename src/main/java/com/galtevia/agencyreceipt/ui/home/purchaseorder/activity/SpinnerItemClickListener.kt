/*
 * Handles a tap on a dropdown suggestion. It copies the chosen SpinnerBean's name into the edited
 * row's tv1 and its orderList entry, then closes the dropdown layer.
 */
package com.galtevia.agencyreceipt.ui.home.purchaseorder.activity

import android.widget.TextView
import com.drake.brv.BindingAdapter
import com.galtevia.agencyreceipt.R
import com.galtevia.agencyreceipt.bean.SpinnerBean
import per.goweii.anylayer.Layer

/**
 * 下拉框Item点击监听
 */
class SpinnerItemClickListener(
    private val activity: PurchaseOrderChangeActivity,
    private val changePosition: Int,
    private val adapter: BindingAdapter,
    private val layer: Layer
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    /**
     * The name is read from adapter.models at holder.modelPosition, and the position argument is
     * unused.
     */
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        (activity.binding.recycler.getChildAt(changePosition)
            .findViewById(R.id.tv1) as TextView).let { tv1 ->
            tv1.text = (adapter.models?.get(holder.modelPosition) as SpinnerBean).name
            val bean = activity.orderList[changePosition]
            bean?.fabric = (adapter.models?.get(holder.modelPosition) as SpinnerBean).name
        }
        // Closes the layer after the text and the bean are updated.
        layer.dismiss()
    }
}
