/*
 * Click handler for MainActivity views that opens QuestionActivity through the start extension,
 * regardless of which view was clicked.
 */
package com.galtevia.agencyreceipt.ui

import android.view.View
import com.galtevia.agencyreceipt.ui.home.activity.QuestionActivity
import com.elvora.extension.start

class IniViewQuestionClick(private val activity: MainActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.start(QuestionActivity::class.java)
    }
}
