/*
 * Resets paging to page 1, refetches the procurement list and stops the refresh spinner, then
 * clears and reloads shipment history.
 */
package com.galtevia.agencyreceipt.ui.home.purchasestatistics

import com.drake.brv.utils.bindingAdapter
import com.galtevia.agencyreceipt.api.getprocurelist
import kotlinx.coroutines.CoroutineScope

suspend fun PurchaseStatisticsFragment.refreshPurchaseList(scope: CoroutineScope) {
    page = 1
    // Throws if the fetch returns null.
    purchaseList = scope.getprocurelist(factoryId, selectType)!!
    binding.smartRefreshLayout.finishRefresh()
    // On the first load the adapter models are left alone; later refreshes push the new list.
    if (!firstLoadFlag) {
        binding.recyclerProduct.bindingAdapter.models = purchaseList
    }
    shipmentList.clear()
    getShipmentHistoryData()
}
