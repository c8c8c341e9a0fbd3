/*
 * Once layout has run, stores attribute1's measured width in width1 and has the activity set up
 * its product list.
 */
package com.galtevia.agencyreceipt.ui.home.croppingorder.activity

import android.view.ViewTreeObserver
import com.galtevia.agencyreceipt.databinding.ActivityCroppingOrderChangeBinding

class Attribute1WidthListener(private val binding: ActivityCroppingOrderChangeBinding,private val activity: CroppingOrderChangeActivity):ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Unregistering first makes this run once rather than on every layout pass.
        binding.attribute1.viewTreeObserver.removeOnGlobalLayoutListener(this)
        activity.width1 =binding.attribute1.measuredWidth
        activity.initRcvProduct()
    }
}
