/*
 * Wraps the cancel flow as a no-argument callback that runs it inside the activity's scopeDialog
 * coroutine scope.
 */
package com.galtevia.agencyreceipt.ui.home.purchaseorder.activity

import com.drake.net.utils.scopeDialog

class ConfirmOrderStateOneAction(private val activity: PurchaseOrderChangeActivity) : () -> Unit {
    override fun invoke() {
        activity.scopeDialog {
            confirmOrderStateOne(activity)
        }
    }
}
