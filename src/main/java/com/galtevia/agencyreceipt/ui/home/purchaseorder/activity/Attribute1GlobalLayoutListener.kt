/*
 * Records the attribute1 header's measured width on the activity after layout, then has the
 * activity set up the product list.
 */
package com.galtevia.agencyreceipt.ui.home.purchaseorder.activity

import android.view.ViewTreeObserver
import com.galtevia.agencyreceipt.databinding.ActivityPurchaseOrderChangeBinding

/**
 * 第一列宽度设置
 */
class Attribute1GlobalLayoutListener(
    private val binding: ActivityPurchaseOrderChangeBinding,
    private val activity: PurchaseOrderChangeActivity
): ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Unregisters itself first, so this runs once per registration.
        binding.attribute1.viewTreeObserver.removeOnGlobalLayoutListener(this)
        activity.width1 = binding.attribute1.measuredWidth
        activity.initRcvProduct()
    }
}
