package com.galtevia.agencyreceipt.api

import com.drake.net.Post
import com.galtevia.agencyreceipt.bean.BaseBean
import com.galtevia.agencyreceipt.bean.GroupBean
import com.galtevia.agencyreceipt.bean.NoticeBean
import com.galtevia.agencyreceipt.bean.UserInfoBean
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.getUserInfoBeanById(id: String?, type: String?): UserInfoBean {
    // Post starts the request in this scope; await suspends until the result arrives or the
    // request fails.
    return Post<UserInfoBean>("my/customerdetailbyid") {
        json("id" to id,"type" to type)
    }.await()
}

suspend fun CoroutineScope.getGroupById(id: String?,type: String?): GroupBean {
    return Post<GroupBean>("my/groupdetail") {
        json("id" to id,"type" to type)
    }.await()
}

/**
 * Both fields default to null so a caller can pass only the one being edited.
 */
suspend fun CoroutineScope.editUser(name: String? = null, image: String? = null): BaseBean {
    return Post<BaseBean>("my/updatecustomer") {
        json("name" to name, "image" to image)
    }.await()
}

suspend fun CoroutineScope.questionAnswer(qid: String?): BaseBean {
    return Post<BaseBean>("home/questiondetail") {
        json("qid" to qid)
    }.await()
}

suspend fun CoroutineScope.homeNotice(page:String): NoticeBean {
    // Unlike the other calls, this path starts with "/" and goes through asyncPost, which returns
    // the bean itself, so no await follows.
    return asyncPost<NoticeBean>("/home/notice") {
        json("page" to page)
    }
}
