/*
 * Once layout is done, stores the attribute2 header's measured width on the activity and asks it
 * to set up the product list.
 */
package com.galtevia.agencyreceipt.ui.home.purchaseorder.activity

import android.view.ViewTreeObserver
import com.galtevia.agencyreceipt.databinding.ActivityPurchaseOrderChangeBinding

/**
 * 第二列宽度设置
 */
class Attribute2GlobalLayoutListener(
    private val binding: ActivityPurchaseOrderChangeBinding,
    private val activity: PurchaseOrderChangeActivity
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Unregisters itself first, so this runs once per registration.
        binding.attribute2.viewTreeObserver.removeOnGlobalLayoutListener(this)
        activity.width2 = binding.attribute2.measuredWidth
        activity.initRcvProduct()
    }
}
