/*
 * No-argument callback that starts UpdateOrderStateSender in a scopeNetLife bound to the activity.
 */
package com.galtevia.agencyreceipt.ui.home.packorder.activity

import com.drake.net.utils.scopeNetLife

class UpdateOrderStateLauncher(private val activity: PackingOrderChangeActivity) : () -> Unit {
    override fun invoke() {
        activity.scopeNetLife(block = UpdateOrderStateSender(activity))
    }
}
