/*
 * Once the views are laid out, stores attribute3's measured width in activity.width3 and rebuilds
 * the product list through initRcvProduct. Waiting for layout avoids reading a width of zero.
 */
package com.galtevia.agencyreceipt.ui.home.croppingorder.activity

import android.view.ViewTreeObserver

import com.galtevia.agencyreceipt.databinding.ActivityOrderCreateBinding

/**
 * @Title :布局宽度监听器3
 **/
class TabWidthListener3 (
    private val binding: ActivityOrderCreateBinding,
    private val activity: CroppingOrderCreateActivity
) :
    ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Removing itself first makes this a one-time callback, even though global layout events
        // keep firing.
        binding.attribute3.viewTreeObserver.removeOnGlobalLayoutListener(this)
        activity.width3 = binding.attribute3.measuredWidth
        activity.initRcvProduct()
    }
}
