/*
 * Stores attribute3's measured width in width3 once layout has finished, then calls initRcvProduct
 * so the product list can be built with that width.
 */
package com.galtevia.agencyreceipt.ui.home.packorder.activity

import android.view.ViewTreeObserver
import com.galtevia.agencyreceipt.databinding.ActivityOrderCreateBinding

class TabWidthListener3(private val binding: ActivityOrderCreateBinding,
                        private val activity:PackingOrderCreateActivity
) :  ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // 移除监听，防止多次回调
        binding.attribute3.viewTreeObserver.removeOnGlobalLayoutListener(this)
        // Each of the width listeners calls initRcvProduct, so the list is rebuilt whenever any
        // one of the widths arrives.
        activity.width3 = binding.attribute3.measuredWidth
        activity.initRcvProduct()
    }
}
