/*
 * Once layout has run, stores attribute4's measured width in width4 and has the activity set up
 * its product list.
 */
package com.galtevia.agencyreceipt.ui.home.croppingorder.activity

import android.view.ViewTreeObserver
import com.galtevia.agencyreceipt.databinding.ActivityCroppingOrderChangeBinding

class Attribute4WidthListener(private val binding: ActivityCroppingOrderChangeBinding,private val activity: CroppingOrderChangeActivity):ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Unregistering first makes this run once rather than on every layout pass.
        binding.attribute4.viewTreeObserver.removeOnGlobalLayoutListener(this)
        activity.width4 =binding.attribute4.measuredWidth
        activity.initRcvProduct()
    }
}
