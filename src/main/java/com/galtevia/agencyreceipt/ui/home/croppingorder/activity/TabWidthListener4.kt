/*
 * Fires after layout, saves attribute4's measured width in activity.width4 and asks the activity
 * to rebuild the product list with it. It runs once, because it unregisters itself straight away.
 */
package com.galtevia.agencyreceipt.ui.home.croppingorder.activity

import android.view.ViewTreeObserver

import com.galtevia.agencyreceipt.databinding.ActivityOrderCreateBinding

/**
 * @Title :布局宽度监听器4
 **/
class TabWidthListener4 (
    private val binding: ActivityOrderCreateBinding,
    private val activity: CroppingOrderCreateActivity
) :
    ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        binding.attribute4.viewTreeObserver.removeOnGlobalLayoutListener(this)
        activity.width4 = binding.attribute4.measuredWidth
        activity.initRcvProduct()
    }
}
