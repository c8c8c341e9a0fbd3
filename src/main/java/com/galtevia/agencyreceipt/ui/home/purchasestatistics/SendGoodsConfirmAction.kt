/*
 * Confirmation-layer click handler that submits sendGoodsList through fahuo in the fragment's
 * lifecycle-bound network scope, then reloads the purchase list without changing the list's mode.
 */
package com.galtevia.agencyreceipt.ui.home.purchasestatistics

import android.view.View

import com.drake.brv.utils.bindingAdapter
import com.drake.net.utils.scopeNetLife
import com.galtevia.agencyreceipt.api.fahuo
import com.galtevia.agencyreceipt.api.getprocurelist
import com.galtevia.agencyreceipt.bean.SendGoodsDto

import per.goweii.anylayer.Layer

/**
 * 调用 fahuo 接口发货，成功后关闭弹窗并刷新采购列表。
 */
internal class SendGoodsConfirmAction(
    private val fragment: PurchaseStatisticsFragment,
    private val sendGoodsList: ArrayList<SendGoodsDto>
) : (Layer, View) -> Unit {
    override fun invoke(layer: Layer, view: View) {
        fragment.scopeNetLife {

            val response = fahuo(fragment.factoryId!!,sendGoodsList)
            // A result other than "0" stops here, so the layer stays open and nothing is reloaded.
            if (response.result != "0") {
                return@scopeNetLife
            }
            layer.dismiss()
            fragment.content = ""
            // The reloaded list is stored on the fragment and set on the existing adapter, which
            // keeps its current item setup.
            fragment.purchaseList = getprocurelist(fragment.factoryId,fragment.selectType)!!
            fragment.binding.recyclerProduct.bindingAdapter.models = fragment.purchaseList
            fragment.binding.smartRefreshLayout.autoRefresh()
            fragment.content = ""

        }


    }
}
