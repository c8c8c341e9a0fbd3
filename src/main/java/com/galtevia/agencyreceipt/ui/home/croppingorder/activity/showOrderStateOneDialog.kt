/*
 * Runs applyOrderStateOne inside scopeDialog, which shows a dialog while the requests run.
 */
package com.galtevia.agencyreceipt.ui.home.croppingorder.activity

import com.drake.net.utils.scopeDialog

fun CroppingOrderChangeActivity.showOrderStateOneDialog() {
    scopeDialog { applyOrderStateOne(this) }
}
