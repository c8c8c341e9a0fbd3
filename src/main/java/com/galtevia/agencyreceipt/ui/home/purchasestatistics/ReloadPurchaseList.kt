/*
 * Refetches the procurement list, binds it straight to the adapter, then starts an auto refresh
 * and clears content.
 */
package com.galtevia.agencyreceipt.ui.home.purchasestatistics

import com.drake.brv.utils.bindingAdapter
import com.galtevia.agencyreceipt.api.getprocurelist
import kotlinx.coroutines.CoroutineScope

suspend fun PurchaseStatisticsFragment.reloadPurchaseList(scope: CoroutineScope) {
    // Returns before fetching when the RecyclerView has no adapter, because the models are
    // assigned through its BindingAdapter.
    if (binding.recyclerProduct.adapter == null) return
    // Throws if the fetch returns null.
    purchaseList = scope.getprocurelist(factoryId, selectType)!!
    binding.recyclerProduct.bindingAdapter.models = purchaseList
    binding.smartRefreshLayout.autoRefresh()
    content = ""
}
