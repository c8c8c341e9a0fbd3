/*
 * Runs after a layout pass, stores attribute3's measured width in the activity's width3, then
 * calls initRcvProduct with that width set.
 */
package com.galtevia.agencyreceipt.ui.home.packorder.activity

import android.view.ViewTreeObserver
import com.galtevia.agencyreceipt.databinding.ActivityPackOrderChangeBinding

class PackingOrderChangeWidthListener3(
    private var binding: ActivityPackOrderChangeBinding,
    private var activity: PackingOrderChangeActivity
) : ViewTreeObserver.OnGlobalLayoutListener{

    override fun onGlobalLayout() {
        // Unregistering before reading means this fires once per registration, so later layouts
        // can't overwrite width3.
        binding.attribute3.viewTreeObserver.removeOnGlobalLayoutListener(this)
        activity.width3 = binding.attribute3.measuredWidth
        activity.initRcvProduct()
    }
}
