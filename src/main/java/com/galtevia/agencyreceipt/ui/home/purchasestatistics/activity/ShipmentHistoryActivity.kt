/*
 * Lists one factory's shipment history, loaded page by page through orderfahuolog. The factory id
 * and name arrive as intent extras: the name configures the list, and the id goes into every
 * request. The refresh layout drives paging, so each refresh or load-more requests page index with
 * ten rows, appends them, and reports whether more pages remain.
 */
package com.galtevia.agencyreceipt.ui.home.purchasestatistics.activity

import com.drake.brv.utils.bindingAdapter
import com.drake.net.utils.scope
import com.galtevia.agencyreceipt.api.orderfahuolog
import com.galtevia.agencyreceipt.bean.BaseBeanDataList
import com.galtevia.agencyreceipt.bean.ShipmentBean
import com.galtevia.agencyreceipt.databinding.ActivityShipmentHistoryBinding
import com.galtevia.agencyreceipt.ui.home.adapter.shipmentHistory
import com.elvora.base.BaseActivity
import com.elvora.extension.getIntentString
import com.elvora.extension.gone
import com.elvora.extension.visible

/**
 *@description:发货历史记录
 */
class ShipmentHistoryActivity : BaseActivity<ActivityShipmentHistoryBinding>() {

    lateinit var factoryId: String
    private lateinit var factoryName: String
   lateinit var baseBeanDataList: BaseBeanDataList<ArrayList<ShipmentBean>>
    lateinit  var orderList:ArrayList<ShipmentBean>
    override fun getViewBinding(): ActivityShipmentHistoryBinding =
        ActivityShipmentHistoryBinding.inflate(layoutInflater)

    override fun iniView() {
        factoryId= getIntentString("factoryId")
        factoryName= getIntentString("factoryName")
        binding.recycler.shipmentHistory(factoryName)
        binding.refresh.onRefresh {
            scope {
                // The page size is fixed at 10, and the first argument is always passed empty.
                baseBeanDataList = orderfahuolog("", factoryId, index, 10)
                orderList=  baseBeanDataList.dataList!!
                addData(orderList){
                    // This runs after the rows are added, so an empty first page hides the list
                    // and shows the empty state.
                    if (binding.recycler.bindingAdapter.models?.size == 0) {
                        binding.state.showEmpty()
                        binding.recycler.gone()
                    } else {
                        binding.recycler.visible()
                    }
                    // Load-more continues only while totalPage exceeds index, so totalPage 3 with
                    // index 3 returns false and stops paging.
                    baseBeanDataList.totalPage > index
                }
            }
        }.autoRefresh()
    }

    override fun startPadding(): Boolean = true

    override fun topBarHide(): Boolean = false

    override fun title(): String = "发货记录"
}
