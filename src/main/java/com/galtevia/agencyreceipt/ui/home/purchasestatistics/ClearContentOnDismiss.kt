/*
 * Layer callback that ignores its layer and view arguments and empties the fragment's content
 * string.
 */
package com.galtevia.agencyreceipt.ui.home.purchasestatistics

import android.view.View
import per.goweii.anylayer.Layer

class ClearContentOnDismiss(private val fragment: PurchaseStatisticsFragment) : Function2<Layer, View, Unit> {
    override fun invoke(layer: Layer, view: View) {
        fragment.content = ""
    }
}
