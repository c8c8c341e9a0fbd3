package com.galtevia.agencyreceipt.api

import com.drake.net.Post
import com.galtevia.agencyreceipt.bean.BaseBean
import com.galtevia.agencyreceipt.bean.BaseBeanDataList
import com.galtevia.agencyreceipt.bean.SpinnerBean
import kotlinx.coroutines.CoroutineScope

// Loads the manufacturer list matching a name and returns only its data list.
suspend fun CoroutineScope.getmanufacturerlist(name: String): ArrayList<SpinnerBean> = Post<BaseBeanDataList<ArrayList<SpinnerBean>>>("home/getmanufacturerlist") {
    // The name goes in a JSON request body, not the URL.
    json("name" to name)
}.await().dataList!!

// Loads the customer name list matching a name and returns only its data list.
suspend fun CoroutineScope.getcustomernamelist(name: String): ArrayList<SpinnerBean> = Post<BaseBeanDataList<ArrayList<SpinnerBean>>>("home/getcustomernamelist") {
    json("name" to name)
}.await().dataList!!

/**
 * Returns the whole BaseBean instead of a data list, so callers read the server's response for the
 * order update themselves.
 */
suspend fun CoroutineScope.updateOrderState(oid: String, type: String): BaseBean = Post<BaseBean>("home/updateorder") {
    json("oid" to oid, "type" to type)
}.await()
