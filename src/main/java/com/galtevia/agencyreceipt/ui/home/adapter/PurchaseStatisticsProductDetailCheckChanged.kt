/*
 * Handles a check-state change by redrawing every row; the position and both flags it receives are
 * ignored.
 */
package com.galtevia.agencyreceipt.ui.home.adapter

import com.drake.brv.BindingAdapter

internal class PurchaseStatisticsProductDetailCheckChanged(private val adapter: BindingAdapter) :
    (Int, Boolean, Boolean) -> Unit {
    override operator fun invoke(position: Int, isChecked: Boolean, isAllChecked: Boolean) {
        adapter.notifyDataSetChanged()
    }
}
