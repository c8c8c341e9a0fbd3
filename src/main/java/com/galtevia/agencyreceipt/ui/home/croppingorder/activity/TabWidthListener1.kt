/*
 * Waits for the first layout pass, stores attribute1's measured width in activity.width1, then
 * rebuilds the product list. Reading it earlier could give zero, because the view would not yet be
 * measured.
 */
package com.galtevia.agencyreceipt.ui.home.croppingorder.activity

import android.view.ViewTreeObserver

import com.galtevia.agencyreceipt.databinding.ActivityOrderCreateBinding

/**
 * @Title :布局宽度监听器1
 **/
class TabWidthListener1 (
    private val binding: ActivityOrderCreateBinding,
    private val activity: CroppingOrderCreateActivity
) :ViewTreeObserver.OnGlobalLayoutListener{

    override fun onGlobalLayout() {
        // Global layout fires on every pass, so removing the listener first stops initRcvProduct
        // from running again on each later layout.
        binding.attribute1.viewTreeObserver.removeOnGlobalLayoutListener(this)
        activity.width1= binding.attribute1.measuredWidth
        activity.initRcvProduct()
    }
}
