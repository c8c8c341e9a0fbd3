package com.galtevia.agencyreceipt.api

import com.drake.net.Post
import com.galtevia.agencyreceipt.bean.BaseBean
import com.galtevia.agencyreceipt.bean.BaseBeanDataList
import com.galtevia.agencyreceipt.bean.GroupBean
import kotlinx.coroutines.CoroutineScope

// Suspending network calls for the group list, order-group binding,
// and creating or updating a memo.
suspend fun CoroutineScope.getGrouplist(
        type: String,
        manufacturer: String? = null
): ArrayList<GroupBean> {
    // Post starts the request in this scope and await suspends until the reply is parsed; a failed
    // request surfaces as an exception here rather than a return value.
    val post: BaseBeanDataList<ArrayList<GroupBean>> = Post<BaseBeanDataList<ArrayList<GroupBean>>>("my/grouplist") {
        // The manufacturer pair is always included, even when the argument is null.
        json(
            "type" to type,
            "manufacturer" to manufacturer
        )
    }.await()
    return post.dataList!!
}

suspend fun CoroutineScope.orderbindgroupbyid(
        groupid: String,
        oid: String
): BaseBean {
    // The parsed reply is returned as is, with no check of its content here.
    val post: BaseBean = Post<BaseBean>("my/orderbindgroupbyid") {
        json(
            "groupid" to groupid,
            "oid" to oid
        )
    }.await()
    return post
}

suspend fun CoroutineScope.createbeiwanglu(
        title: String,
        content: String
): BaseBean {
    val post: BaseBean = Post<BaseBean>("my/createbeiwanglu") {
        json(
            "title" to title,
            "content" to content
        )
    }.await()
    return post
}

suspend fun CoroutineScope.updatebeiwanglu(
        id: String,
        title: String,
        content: String
): BaseBean {
    // Same body as createbeiwanglu plus the id of the memo to update.
    val post: BaseBean = Post<BaseBean>("my/updatebeiwanglu") {
        json(
            "id" to id,
            "title" to title,
            "content" to content
        )
    }.await()
    return post
}
