package com.galtevia.agencyreceipt.api

import com.drake.net.Post
import com.galtevia.agencyreceipt.bean.BaseBean
import com.galtevia.agencyreceipt.bean.BaseBeanDataList
import com.galtevia.agencyreceipt.bean.OrderDetailBean
import com.galtevia.agencyreceipt.bean.ShipmentBean
import com.elvora.extension.toJson
import kotlinx.coroutines.CoroutineScope

// Requests for deleting a draft order, updating order details, locking an
// order, and fetching an order's shipment log. Each one posts a JSON body
// and awaits the decoded response.

/**
 * 删除草稿 /my/deletecaogao
 */
suspend fun CoroutineScope.deletecaogao(id: String?): BaseBean =
    Post<BaseBean>("my/deletecaogao") {
        // The nullable id is placed in the body unchecked.
        json(
            "id" to id
        )
    }.await()
/**
 * 修改订单明细列表 /updateorderdetail
 */
suspend fun CoroutineScope.updateorderdetail(
    datainfo: ArrayList<OrderDetailBean.OrderDetailListBean>?,
    oid: String?,
    ifurgent: String?,
    beizhu: String? = null,
    shoukuan: String? = null,
): BaseBean =
    Post<BaseBean>("updateorderdetail") {
        // datainfo is sent as the value toJson() returns for the list, not as the list itself.
        // beizhu and shoukuan default to null, so callers that only change lines, oid or ifurgent
        // can leave them out.
        json(
            "datainfo" to datainfo.toJson(),
            "oid" to oid,
            "ifurgent" to ifurgent,
            "beizhu" to beizhu,
            "shoukuan" to shoukuan,
        )
    }.await()

/**
 * 锁单状态 /my/lockedorder
 */
suspend fun CoroutineScope.lockedorder(
    oid: String?,
    state: String?
): BaseBean =
    Post<BaseBean>("my/lockedorder") {
        json(
            "oid" to oid,
            "state" to state
        )
    }.await()

/**
 * 订单发货记录 /my/orderfahuolog
 */
suspend fun CoroutineScope.orderfahuolog(
    oid: String?,
    manufacturerid: String?,
    pageNo: Int,
    pageSize: Int
): BaseBeanDataList<ArrayList<ShipmentBean>> =
    Post<BaseBeanDataList<ArrayList<ShipmentBean>>>("my/orderfahuolog") {
        // pageNo and pageSize are non-null Ints, so every call must supply both. oid and
        // manufacturerid may be null.
        json(
            "oid" to oid,
            "manufacturerid" to manufacturerid,
            "pageNo" to pageNo,
            "pageSize" to pageSize
        )
    }.await()
