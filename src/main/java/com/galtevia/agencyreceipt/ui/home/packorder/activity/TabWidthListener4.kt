/*
 * Stores attribute4's measured width in width4 after the layout pass, then calls initRcvProduct to
 * rebuild the product list.
 */
package com.galtevia.agencyreceipt.ui.home.packorder.activity

import android.view.ViewTreeObserver
import com.galtevia.agencyreceipt.databinding.ActivityOrderCreateBinding

class TabWidthListener4(private val binding: ActivityOrderCreateBinding,
                        private val activity:PackingOrderCreateActivity
) :  ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // 移除监听，防止多次回调
        binding.attribute4.viewTreeObserver.removeOnGlobalLayoutListener(this)
        // Removing the listener before reading the width means this runs once per registration,
        // even though layout passes can happen again.
        activity.width4 = binding.attribute4.measuredWidth
        activity.initRcvProduct()
    }
}
