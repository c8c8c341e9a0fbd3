package com.galtevia.agencyreceipt.api

import com.drake.net.Post
import com.galtevia.agencyreceipt.bean.AboutUsBean
import com.galtevia.agencyreceipt.bean.BaseBean
import com.galtevia.agencyreceipt.bean.BaseBeanDataList
import com.galtevia.agencyreceipt.bean.QuestionBean
import kotlinx.coroutines.CoroutineScope

/**
 * The empty block sends no parameters; await suspends until the reply is parsed as AboutUsBean.
 */
suspend fun CoroutineScope.aboutUs() = Post<AboutUsBean>(
    path = "my/aboutus",
    block = {
    }
).await()

/**
 * Paging values go in a JSON body, and the reply is parsed as BaseBeanDataList of QuestionBean.
 */
suspend fun CoroutineScope.questionList(pageNo: Int, pageSize: Int) =
    Post<BaseBeanDataList<ArrayList<QuestionBean>>>(
        path = "my/questionlist",
        block = {
            json("pageNo" to pageNo, "pageSize" to pageSize)
        }
    ).await()
suspend fun CoroutineScope.getNotices() = Post<BaseBean>(
    path = "home/getnotices",
    block = {
    }
).await()

suspend fun CoroutineScope.editNotices(content: String) = Post<BaseBean>(
    path = "home/updatenotes",
    block = {
        json("content" to content)
    }
).await()
