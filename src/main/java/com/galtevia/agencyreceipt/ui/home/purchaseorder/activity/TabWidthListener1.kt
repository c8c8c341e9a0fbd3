/*
 * Waits for attribute1's first layout, stores its measured width in activity.width1, then asks the
 * activity to build the product list.
 */
package com.galtevia.agencyreceipt.ui.home.purchaseorder.activity

import android.view.ViewTreeObserver

import com.galtevia.agencyreceipt.databinding.ActivityOrderCreateBinding

class TabWidthListener1(private val binding: ActivityOrderCreateBinding, private val activity: PurchaseOrderCreateActivity) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Removing itself first means later layouts do not rebuild the list again.
        binding.attribute1.viewTreeObserver.removeOnGlobalLayoutListener(this)
        activity.width1 = binding.attribute1.measuredWidth
        activity.initRcvProduct()
    }
}
