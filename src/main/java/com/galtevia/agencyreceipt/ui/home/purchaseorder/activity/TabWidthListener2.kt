/*
 * Waits for attribute2's first layout, stores its measured width in activity.width2, then asks the
 * activity to build the product list.
 */
package com.galtevia.agencyreceipt.ui.home.purchaseorder.activity

import android.view.ViewTreeObserver

import com.galtevia.agencyreceipt.databinding.ActivityOrderCreateBinding

class TabWidthListener2(private val binding: ActivityOrderCreateBinding, private val activity: PurchaseOrderCreateActivity) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Removing itself first means later layouts do not rebuild the list again.
        binding.attribute2.viewTreeObserver.removeOnGlobalLayoutListener(this)
        activity.width2 = binding.attribute2.measuredWidth
        activity.initRcvProduct()
    }
}
