/*
 * Click handler for MainActivity views that opens MemorandumActivity through the start extension,
 * regardless of which view was clicked.
 */
package com.galtevia.agencyreceipt.ui

import android.view.View
import com.galtevia.agencyreceipt.ui.home.activity.MemorandumActivity
import com.elvora.extension.start

class IniViewMemorandumClick(private val activity: MainActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.start(MemorandumActivity::class.java)
    }
}
