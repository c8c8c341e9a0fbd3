/*
 * After the first layout, copies attribute2's real measured width into activity.width2 and calls
 * initRcvProduct. Each of the four width listeners does this, so the list is rebuilt once per
 * measured column.
 */
package com.galtevia.agencyreceipt.ui.home.croppingorder.activity

import android.view.ViewTreeObserver

import com.galtevia.agencyreceipt.databinding.ActivityOrderCreateBinding

/**
 * @Title :布局宽度监听器2
 **/
class TabWidthListener2 (
    private val binding: ActivityOrderCreateBinding,
    private val activity: CroppingOrderCreateActivity
) :
    ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Unregistered before the work so that later layout passes do not trigger further
        // rebuilds.
        binding.attribute2.viewTreeObserver.removeOnGlobalLayoutListener(this)
        activity.width2 = binding.attribute2.measuredWidth
        activity.initRcvProduct()
    }
}
