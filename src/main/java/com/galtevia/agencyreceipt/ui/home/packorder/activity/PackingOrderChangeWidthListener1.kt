/*
 * Runs after a layout pass, stores attribute1's measured width in the activity's width1, then
 * calls initRcvProduct with that width set.
 */
package com.galtevia.agencyreceipt.ui.home.packorder.activity

import android.view.ViewTreeObserver
import com.galtevia.agencyreceipt.databinding.ActivityPackOrderChangeBinding

class PackingOrderChangeWidthListener1(
    private var binding: ActivityPackOrderChangeBinding,
    private var activity: PackingOrderChangeActivity
) : ViewTreeObserver.OnGlobalLayoutListener{

    override fun onGlobalLayout() {
        // Unregistering before reading means this fires once per registration, so later layouts
        // can't overwrite width1.
        binding.attribute1.viewTreeObserver.removeOnGlobalLayoutListener(this)
        activity.width1 = binding.attribute1.measuredWidth
        activity.initRcvProduct()
    }
}
