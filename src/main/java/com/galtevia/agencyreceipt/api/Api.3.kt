package com.galtevia.agencyreceipt.api

import com.drake.net.Post
import com.galtevia.agencyreceipt.bean.BaseBean
import com.galtevia.agencyreceipt.bean.BaseBeanDataList
import com.galtevia.agencyreceipt.bean.OrderDetailBean
import com.galtevia.agencyreceipt.bean.OrderEditBean
import com.elvora.extension.toJson
import kotlinx.coroutines.CoroutineScope

//创建 生成订单
suspend fun CoroutineScope.createOrder(
    ifcaogao: String,
    datainfo: ArrayList<OrderDetailBean.OrderDetailListBean>,
    username: String,
    beizhu: String,
    shoukuan: String,
    ifurgent: String,
    type: String,
    manufacturerid: String             //服装厂ID
): BaseBean = Post<BaseBean>("my/createorder") {
    // datainfo is passed through toJson before going into the body; every other field is sent
    // exactly as the caller's string.
    json(
        "ifcaogao" to ifcaogao,
        "datainfo" to datainfo.toJson(),
        "username" to username,
        "beizhu" to beizhu,
        "shoukuan" to shoukuan,
        "ifurgent" to ifurgent,
        "type" to type,
        "manufacturerid" to manufacturerid
    )
}.await()

//订单详情
suspend fun CoroutineScope.orderDetail(oid: String): OrderDetailBean = Post<OrderDetailBean>("my/orderdetail") {
    // The request body holds only oid, and await() throws request or parse failures to the caller.
    json(
        "oid" to oid
    )
}.await()

//发布订单草稿
suspend fun CoroutineScope.pushcaogao(id: String): BaseBean = Post<BaseBean>("my/pushcaogao") {
    json(
        "id" to id
    )
}.await()

//订单修改记录（分页）
suspend fun CoroutineScope.orderEditLog(oid: String, pageNo: Int,pageSize: Int): BaseBeanDataList<ArrayList<OrderEditBean>> {
    // pageNo and pageSize are sent as given, with no range check here.
    return Post<BaseBeanDataList<ArrayList<OrderEditBean>>>("my/ordereditlog") {
        json(
            "oid" to oid,
            "pageNo" to pageNo,
            "pageSize" to pageSize
        )
    }.await()
}
