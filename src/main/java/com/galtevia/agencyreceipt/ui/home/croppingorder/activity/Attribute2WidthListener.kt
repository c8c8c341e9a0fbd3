/*
 * Once layout has run, stores attribute2's measured width in width2 and has the activity set up
 * its product list.
 */
package com.galtevia.agencyreceipt.ui.home.croppingorder.activity

import android.view.ViewTreeObserver
import com.galtevia.agencyreceipt.databinding.ActivityCroppingOrderChangeBinding

class Attribute2WidthListener(private val binding: ActivityCroppingOrderChangeBinding,private val activity: CroppingOrderChangeActivity):ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Unregistering first makes this run once rather than on every layout pass.
        binding.attribute2.viewTreeObserver.removeOnGlobalLayoutListener(this)
        activity.width2 =binding.attribute2.measuredWidth
        activity.initRcvProduct()
    }
}
