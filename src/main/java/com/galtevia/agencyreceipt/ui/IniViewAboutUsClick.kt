/*
 * Click handler for MainActivity views that opens AboutUsActivity through the start extension,
 * whichever view was clicked.
 */
package com.galtevia.agencyreceipt.ui

import android.view.View
import com.galtevia.agencyreceipt.ui.home.activity.AboutUsActivity
import com.elvora.extension.start

class IniViewAboutUsClick(private val activity: MainActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.start(AboutUsActivity::class.java)
    }
}
