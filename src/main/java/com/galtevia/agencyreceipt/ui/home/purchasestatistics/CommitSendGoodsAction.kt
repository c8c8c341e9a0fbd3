/*
 * Click handler for the send-goods confirmation layer that submits the selected items and, on
 * success, rebuilds the list screen in its default mode. The request and every follow-up UI update
 * run inside scopeNetLife, the fragment's lifecycle-bound coroutine scope. The handler reads and
 * writes the fragment's factoryId, selectType, purchaseList, initType and width fields directly,
 * so it depends on their current values.
 */
package com.galtevia.agencyreceipt.ui.home.purchasestatistics

import android.view.View

import com.drake.brv.utils.bindingAdapter
import com.drake.net.utils.scopeNetLife
import com.galtevia.agencyreceipt.R
import com.galtevia.agencyreceipt.api.fahuo
import com.galtevia.agencyreceipt.api.getprocurelist
import com.galtevia.agencyreceipt.bean.PurchaseListBean
import com.galtevia.agencyreceipt.bean.SendGoodsDto
import com.galtevia.agencyreceipt.databinding.FragmentPurchaseStatisticsBinding
import com.galtevia.agencyreceipt.ui.home.adapter.purchaseStatisticsProductDetail
import com.elvora.extension.gone

import per.goweii.anylayer.Layer

/**
 * 批量发货「提交发货」：调用 fahuo(factoryId, sendGoodsList)，成功后：
 * - 关闭弹窗、清空关键字、刷新采购列表；
 * - 退出发货模式：隐藏 tvSelectWidth、把按钮文字改回「提交发货」、列表切回 initType=0；
 * - 勾选某项时把 jrfhnum 回填为 qfnum，取消勾选时置为 "0"；
 * - 设置数据后触发 SmartRefreshLayout autoRefresh 重新拉取。
 */
internal class CommitSendGoodsAction(
    private val fragment: PurchaseStatisticsFragment,
    private val sendGoodsList: ArrayList<SendGoodsDto>,
    private val binding: FragmentPurchaseStatisticsBinding
) : (Layer, View) -> Unit {
    override fun invoke(layer: Layer, view: View) {
        fragment.scopeNetLife {

            val response = fahuo(fragment.factoryId!!,sendGoodsList)
            // Any result other than "0" returns early, leaving the layer open and the list, mode
            // and button unchanged.
            if (response.result != "0") {
                return@scopeNetLife
            }

            layer.dismiss()
            fragment.content = ""
            // The freshly fetched list is stored on the fragment first, so the adapter rebuilt
            // below binds the same refreshed data.
            fragment.purchaseList = getprocurelist(fragment.factoryId,fragment.selectType)!!
            fragment.binding.recyclerProduct.bindingAdapter.models = fragment.purchaseList

            // initType must be reset before the adapter is rebuilt, because it is passed as the
            // last setup argument.
            fragment.initType = 0
            binding.tvSelectWidth.gone()
            binding.btnCommit.text = "提交发货"

            fragment.binding.recyclerProduct.purchaseStatisticsProductDetail(
                fragment.user_role,
                fragment.width1,
                fragment.width2,
                fragment.width3,
                fragment.width4,
                fragment.width5,
                fragment.initType
            ).apply {
                onClick(R.id.imgSelect){
                    // checkedPosition is read after setChecked, so it reflects the new state: with
                    // qfnum "5", a first tap sets jrfhnum to "5" and a second tap sets it to "0".
                    this@apply.setChecked(modelPosition, !this@apply.checkedPosition.contains(modelPosition))
                    if (this@apply.checkedPosition.contains(modelPosition)){
                        (this@apply.getModel<PurchaseListBean>(modelPosition)).jrfhnum = (this@apply.getModel<PurchaseListBean>(modelPosition)).qfnum
                    }else{
                        (this@apply.getModel<PurchaseListBean>(modelPosition)).jrfhnum = "0"
                    }
                }
                this.models = fragment.purchaseList
            }
            // This runs only after the new data has been set on the adapter.
            fragment.binding.smartRefreshLayout.autoRefresh()


            fragment.content = ""

        }
    }
}
