/*
 * Click handler for MainActivity views that opens PersonActivity through the start extension,
 * whichever view was clicked.
 */
package com.galtevia.agencyreceipt.ui

import android.view.View
import com.galtevia.agencyreceipt.ui.home.activity.PersonActivity
import com.elvora.extension.start

class IniViewPersonClick(private val activity: MainActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.start(PersonActivity::class.java)
    }
}
