/*
 * After layout, saves the attribute4 header's measured width on the activity, then has the
 * activity set up the product list.
 */
package com.galtevia.agencyreceipt.ui.home.purchaseorder.activity

import android.view.ViewTreeObserver
import com.galtevia.agencyreceipt.databinding.ActivityPurchaseOrderChangeBinding

/**
 * 第四列宽度设置
 */
class Attribute4GlobalLayoutListener(
    private val binding: ActivityPurchaseOrderChangeBinding,
    private val activity: PurchaseOrderChangeActivity
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Unregisters itself first, so this runs once per registration.
        binding.attribute4.viewTreeObserver.removeOnGlobalLayoutListener(this)
        activity.width4 = binding.attribute4.measuredWidth
        activity.initRcvProduct()
    }
}
