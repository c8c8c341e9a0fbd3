package com.galtevia.agencyreceipt.api

import com.drake.net.Post
import com.galtevia.agencyreceipt.bean.BaseBean
import com.galtevia.agencyreceipt.bean.BaseBeanDataList
import com.galtevia.agencyreceipt.bean.PurchaseListBean
import com.galtevia.agencyreceipt.bean.SendGoodsDto
import com.galtevia.agencyreceipt.bean.ShipmentBean
import com.elvora.extension.toJson
import kotlinx.coroutines.CoroutineScope

/**
 * The result keeps its BaseBeanDataList wrapper, unlike getprocurelist, which returns only
 * dataList.
 */
suspend fun CoroutineScope.orderfahuologbythree(oid: String, manufacturerid: String, pageNo: Int, pageSize: Int): BaseBeanDataList<ArrayList<ShipmentBean>>
        = Post<BaseBeanDataList<ArrayList<ShipmentBean>>>("my/orderfahuologbythree"){
    json(
            "oid" to oid,
            "manufacturerid" to manufacturerid,
            "pageNo" to pageNo,
            "pageSize" to pageSize)
}.await()

/***
 * 代理发货
 * @param oid String 订单id
 * @param datainfo ArrayList<SendGoodsDto> 发货信息
 * @return BaseBean
 * */
suspend fun CoroutineScope.fahuo(oid: String, datainfo: ArrayList<SendGoodsDto>): BaseBean
        = Post<BaseBean>("my/fahuo") {
    // The list is run through toJson before being put in the body, so the request carries its
    // encoded form rather than the list object itself.
    json("datainfo" to datainfo.toJson(), "oid" to oid)
}.await()


suspend fun CoroutineScope.getprocurelist(manufacturerid: String, type: String): ArrayList<PurchaseListBean>
        = Post<BaseBeanDataList<ArrayList<PurchaseListBean>>>("home/getprocurelist") {
    json("manufacturerid" to manufacturerid, "type" to type)
}.await().dataList!!
