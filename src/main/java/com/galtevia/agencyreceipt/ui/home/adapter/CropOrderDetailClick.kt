/*
 * Opens CroppingOrderDetailActivity when a crop order row is tapped, and hands it a
 * CropOrderDetailIntent that fills the launch intent from the tapped holder.
 */
package com.galtevia.agencyreceipt.ui.home.adapter

import com.drake.brv.BindingAdapter
import com.galtevia.agencyreceipt.ui.home.croppingorder.activity.CroppingOrderDetailActivity
import com.elvora.extension.start

internal class CropOrderDetailClick(private val adapter: BindingAdapter):
    Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    /**
     * pos is not read here; the order is found through the holder's modelPosition.
     */
    override fun invoke(onClick: BindingAdapter.BindingViewHolder, pos: Int) {
        onClick.context.start(CroppingOrderDetailActivity::class.java,
            CropOrderDetailIntent(adapter, onClick)
        )
    }
}
