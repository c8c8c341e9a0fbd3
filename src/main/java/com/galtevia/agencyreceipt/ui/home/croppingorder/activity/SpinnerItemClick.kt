/*
 * Handles a tap on a fabric suggestion: puts the chosen SpinnerBean's name into tv1 of row
 * changePosition and into that row's order bean, then dismisses the layer.
 */
package com.galtevia.agencyreceipt.ui.home.croppingorder.activity

import android.widget.TextView
import com.drake.brv.BindingAdapter
import com.galtevia.agencyreceipt.R
import com.galtevia.agencyreceipt.bean.OrderDetailBean
import com.galtevia.agencyreceipt.bean.SpinnerBean
import per.goweii.anylayer.Layer

class SpinnerItemClick(
    private val activity: CroppingOrderChangeActivity,
    private val changePosition: Int,
    private val adapter: BindingAdapter,
    private val layer: Layer,
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    private lateinit var msh: SpinnerBean
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val view = activity.binding.recycler.getChildAt(changePosition).findViewById<TextView>(R.id.tv1)
        // The model is picked by holder.modelPosition from the adapter's current list, not by the
        // position argument.
        msh = adapter.models?.get(holder.modelPosition) as SpinnerBean
        view.text = msh.name
        val bean = activity.orderList[changePosition] as OrderDetailBean.OrderDetailListBean?
        if (bean != null) {
            msh = adapter.models?.get(holder.modelPosition) as SpinnerBean
            bean.fabric = msh.name
        }
        // Runs whether or not the row has a bean, so the popup closes after any pick.
        layer.dismiss()
    }
}
