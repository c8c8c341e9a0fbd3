package com.galtevia.agencyreceipt.api

import com.drake.net.Post
import com.galtevia.agencyreceipt.bean.BaseBeanDataList
import com.galtevia.agencyreceipt.bean.SpinnerBean
import kotlinx.coroutines.CoroutineScope

/**
 * 获取颜色信息
 */
suspend fun CoroutineScope.getcolorlist()
        = Post<BaseBeanDataList<ArrayList<SpinnerBean>>>("home/getcolorlist") {
}.await().dataList

/**
 * 获取单位信息
 */
suspend fun CoroutineScope.getunitlist()
        = Post<BaseBeanDataList<ArrayList<SpinnerBean>>>("home/getunitlist") {
}.await().dataList

/**
 * 查询颜色
 */
suspend fun CoroutineScope.searchcolorlist(name: String)
        = Post<BaseBeanDataList<ArrayList<SpinnerBean>>>("home/searchcolorlist") {
    // The search term is sent as a JSON body field "name"; the color and unit list requests send
    // no parameters.
    json("name" to name)
}.await().dataList
