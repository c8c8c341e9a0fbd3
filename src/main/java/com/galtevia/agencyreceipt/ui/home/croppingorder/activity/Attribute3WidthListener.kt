/*
 * Once layout has run, stores attribute3's measured width in width3 and has the activity set up
 * its product list.
 */
package com.galtevia.agencyreceipt.ui.home.croppingorder.activity

import android.view.ViewTreeObserver
import com.galtevia.agencyreceipt.databinding.ActivityCroppingOrderChangeBinding

class Attribute3WidthListener(private val binding: ActivityCroppingOrderChangeBinding,private val activity: CroppingOrderChangeActivity):ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Unregistering first makes this run once rather than on every layout pass.
        binding.attribute3.viewTreeObserver.removeOnGlobalLayoutListener(this)
        activity.width3 =binding.attribute3.measuredWidth
        activity.initRcvProduct()
    }
}
