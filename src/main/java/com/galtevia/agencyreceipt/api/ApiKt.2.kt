package com.galtevia.agencyreceipt.api

import com.drake.net.Post
import com.galtevia.agencyreceipt.bean.BaseBeanDataList
import com.galtevia.agencyreceipt.bean.MyOrderListBean
import kotlinx.coroutines.CoroutineScope

// This part of the API file holds the request functions that fetch order lists:
// the user's own orders, the boss list and the orders filtered by manufacturer.
// Each one posts a JSON body to its path and converts the reply.

// 获取我的订单列表
suspend fun CoroutineScope.getmyorderlist(
    ifcaogao: String? = null,
    type: String?,
    state: String?,
    pageNo: Int,
    pageSize: Int,
    searchname: String? = null
): BaseBeanDataList<ArrayList<MyOrderListBean>> =
    Post<BaseBeanDataList<ArrayList<MyOrderListBean>>>("my/myorderlist") {
        // type and state have no default, so every caller must pass them, even as null. ifcaogao
        // and searchname may be left out.
        json(
            "ifcaogao" to ifcaogao,
            "type" to type,
            "state" to state,
            "pageNo" to pageNo,
            "pageSize" to pageSize,
            "searchname" to searchname,
        )
    }.await()

// 获取老板的订单列表
suspend fun CoroutineScope.bosslist(
    pageNo: Int,
    pageSize: Int,
    searchname: String? = null
): BaseBeanDataList<ArrayList<MyOrderListBean>> =
    Post<BaseBeanDataList<ArrayList<MyOrderListBean>>>("my/bosslist") {
        json(
            "pageNo" to pageNo,
            "pageSize" to pageSize,
            "searchname" to searchname,
        )
    }.await()


// 根据供厂商获取订单列表
suspend fun CoroutineScope.myorderlistbymanufacturer(
    manufacturerid: String,
    pageNo: Int,
    pageSize: Int,
    searchname: String? = null
): BaseBeanDataList<ArrayList<MyOrderListBean>> =
    Post<BaseBeanDataList<ArrayList<MyOrderListBean>>>("my/myorderlistbymanufacturer") {
        // Key order differs from the other two requests, which is harmless because JSON object
        // keys are matched by name. await() rethrows any request or conversion failure to the
        // caller.
        json(
            "searchname" to searchname,
            "manufacturerid" to manufacturerid,
            "pageNo" to pageNo,
            "pageSize" to pageSize,
        )
    }.await()
