/*
 * Click handler that ignores its view and posts the event "cs" with tag "openDrawerLayout".
 */
package com.galtevia.agencyreceipt.ui.home.purchasestatistics

import android.view.View
import com.drake.channel.sendEvent

object OpenDrawerClick : Function1<View, Unit> {
    override fun invoke(view: View) {
        sendEvent("cs", "openDrawerLayout")
    }
}
