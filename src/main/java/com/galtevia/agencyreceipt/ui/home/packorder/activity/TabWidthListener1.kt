/*
 * Stores attribute1's measured width on the activity once layout has run, then calls
 * initRcvProduct so the product list can use that width.
 */
package com.galtevia.agencyreceipt.ui.home.packorder.activity

import android.view.ViewTreeObserver
import com.galtevia.agencyreceipt.databinding.ActivityOrderCreateBinding

class TabWidthListener1(private val binding: ActivityOrderCreateBinding,
                        private val activity:PackingOrderCreateActivity
) :  ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // 移除监听，防止多次回调
        binding.attribute1.viewTreeObserver.removeOnGlobalLayoutListener(this)
        // The width is read inside the layout callback, after measuring is done. Because the
        // listener removes itself first, this runs once for each time it is registered.
        activity.width1 = binding.attribute1.measuredWidth
        activity.initRcvProduct()
    }
}
