/*
 * Waits for layout, then copies the attribute3 header's measured width to the activity and
 * triggers the product list setup.
 */
package com.galtevia.agencyreceipt.ui.home.purchaseorder.activity

import android.view.ViewTreeObserver
import com.galtevia.agencyreceipt.databinding.ActivityPurchaseOrderChangeBinding

/**
 * 第三列宽度设置
 */
class Attribute3GlobalLayoutListener(
    private val binding: ActivityPurchaseOrderChangeBinding,
    private val activity: PurchaseOrderChangeActivity
): ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Unregisters itself first, so this runs once per registration.
        binding.attribute3.viewTreeObserver.removeOnGlobalLayoutListener(this)
        activity.width3 = binding.attribute3.measuredWidth
        activity.initRcvProduct()
    }
}
