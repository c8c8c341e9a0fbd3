/*
 * Runs after a layout pass, stores attribute6's measured width in the activity's width6, then
 * calls initRcvProduct with that width set.
 */
package com.galtevia.agencyreceipt.ui.home.packorder.activity

import android.view.ViewTreeObserver
import com.galtevia.agencyreceipt.databinding.ActivityPackOrderChangeBinding

class PackingOrderChangeWidthListener5(
    private var binding: ActivityPackOrderChangeBinding,
    private var activity: PackingOrderChangeActivity
) : ViewTreeObserver.OnGlobalLayoutListener{

    override fun onGlobalLayout() {
        // Unregistering before reading means this fires once per registration, so later layouts
        // can't overwrite width6.
        binding.attribute6.viewTreeObserver.removeOnGlobalLayoutListener(this)
        activity.width6 = binding.attribute6.measuredWidth
        activity.initRcvProduct()
    }
}
