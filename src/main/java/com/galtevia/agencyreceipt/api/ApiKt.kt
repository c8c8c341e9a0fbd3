package com.galtevia.agencyreceipt.api

import com.drake.net.Post
import com.galtevia.agencyreceipt.bean.BaseBean
import com.galtevia.agencyreceipt.bean.UserInfoBean
import kotlinx.coroutines.CoroutineScope

// Each request posts to its path and waits for the converted response.
suspend fun CoroutineScope.pwdLogin(phone: String, pwd: String): BaseBean =
    Post<BaseBean>("my/customerlogin") {
        // JSON keys are the server's field names; renaming "phone" or "password" changes the
        // request itself.
        json("phone" to phone, "password" to pwd)
    }.await()

suspend fun CoroutineScope.phoneCodeLogin(phone: String, code: String): BaseBean =
    Post<BaseBean>("my/customerloginbycode") {
        json("phone" to phone, "code" to code)
    }.await()

suspend fun CoroutineScope.getCode(phone: String): BaseBean =
    Post<BaseBean>("my/getCode") {
        json("phone" to phone)
    }.await()

/**
 * The empty block adds no body fields; the same holds for getUserInfoBean below.
 */
suspend fun CoroutineScope.zhuxaio(): BaseBean =
    Post<BaseBean>("my/zhuxaio") {
    }.await()

suspend fun CoroutineScope.getUserInfoBean(): UserInfoBean =
    Post<UserInfoBean>("my/customerdetail") {
    }.await()
