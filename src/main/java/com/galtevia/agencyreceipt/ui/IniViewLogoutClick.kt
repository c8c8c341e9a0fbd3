/*
 * Click handler that logs the user out through LoginManager with the MainActivity, whichever view
 * was clicked.
 */
package com.galtevia.agencyreceipt.ui

import android.view.View
import com.galtevia.agencyreceipt.util.LoginManager

class IniViewLogoutClick(private val activity: MainActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        LoginManager.logout(activity)
    }
}
