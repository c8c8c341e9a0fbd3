/*
 * Fills an Intent with the fragment's factoryId and the current text of the factory button, under
 * the keys factoryId and factoryName.
 */
package com.galtevia.agencyreceipt.ui.home.purchasestatistics

import android.content.Intent

class FactoryExtrasInitializer(private val fragment: PurchaseStatisticsFragment) : Function1<Intent, Unit> {
    override fun invoke(intent: Intent) {
        intent.putExtra("factoryId", fragment.factoryId)
        intent.putExtra("factoryName", fragment.binding.btnSelectFactory.text)
    }
}
