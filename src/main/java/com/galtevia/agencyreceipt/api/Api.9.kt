package com.galtevia.agencyreceipt.api

import com.drake.net.Post
import com.galtevia.agencyreceipt.bean.BaseBeanDataList
import com.galtevia.agencyreceipt.bean.MemorandumBean
import com.galtevia.agencyreceipt.bean.SpinnerBean
import kotlinx.coroutines.CoroutineScope

/**
搜索面料名称String name 面料名称[m] 飘逸雪纺[/m]
 */
suspend fun CoroutineScope.searchfabricInfolist(
    name: String,

    ): ArrayList<SpinnerBean> {
    // Sent as a JSON body; await() rethrows request failures to the caller.
    val desc = Post<BaseBeanDataList<ArrayList<SpinnerBean>>>("home/searchfabricInfolist") {
        json(
            "name" to name,

            )
    }
    // Only dataList is returned; the wrapper's other fields are dropped.
    return desc.await().dataList!!
}

//    我的 - 备忘录列表
suspend fun CoroutineScope.beiwanglulist(
    pageNo: Int,
    pageSize: Int,

    ): BaseBeanDataList<ArrayList<MemorandumBean>> {
    val desc = Post<BaseBeanDataList<ArrayList<MemorandumBean>>>("my/beiwanglulist") {
        json(
            "pageNo" to pageNo,
            "pageSize" to pageSize,

            )
    }
    // Unlike the fabric search, the whole wrapper is returned, not just dataList.
    return desc.await()
}
