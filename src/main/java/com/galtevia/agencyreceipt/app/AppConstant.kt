package com.galtevia.agencyreceipt.app

import android.graphics.Bitmap

object AppConstant {

    /**
     * The backend host: the system property "agencyreceipt.host" when set, else the address the app
     * ships with. The API and the agreement pages live under its /app path.
     */
    val HOST: String get() = System.getProperty("agencyreceipt.host") ?: "http://203.0.113.10"
    val BASE_URL: String get() = "$HOST/app/"

    /**
     * Both agreement pages share one path and differ only in the id query value.
     */
    val PRIVACY_AGREEMENT_URL: String get() = "$HOST/app/display/agreement?id=2"
    val USER_AGREEMENT_URL: String get() = "$HOST/app/display/agreement?id=1"

    const val STATUS_SUCCESS = 0
    const val STATUS_FAILED = 1

    /**
     * Process-wide mutable state, shared by every screen and lost when the process dies.
     */
    var USER_IMG_BITMAP_OLD: Bitmap? = null
    var USER_IMG_BITMAP: Bitmap? = null

    //工厂 业务员
    var IF_BOSS: String? = null
    var ROLE_NAME: String? = null  //身份名字 工厂老板 下属

    var SELECT_FACTORY_NAME: String? = null

    //关于我们
    const val ABOUT_US = ""
    var USER_NAME: String? = null
    var USER_IMG: String? = null
    var NOTICE_CONTENT: String? = null

    //角色类型 工厂
    const val USER_ROLE_FACTORY = 1
    const val USER_ROLE_BUSINESS = 2  //业务员

    /**
     * Crop, pack and purchase each take a consecutive pair, new then finish, so the six values
     * never overlap.
     */
    const val CROP_ORDER_NEW = 1
    const val CROP_ORDER_FINISH = 2
    const val PACK_ORDER_NEW = 3
    const val PACK_ORDER_FINISH = 4
    const val PURCHASE_ORDER_NEW = 5
    const val PURCHASE_ORDER_FINISH = 6

    //im
    //新增订单
    const val IM_ORDER_CREATE = "1"
    //修改订单
    const val IM_ORDER_CHANGE = "2"
    //一键完成
    const val IM_ORDER_ONE_KEY_FINISH = "3"
    //完成
    const val IM_ORDER_FINISH = "4"
    //已发送
    const val IM_SEND_FROM_ORDER_GROUP = "5"
    //已作废
    const val IM_ORDER_CANCEL = "6"
    //已撤消状态
    const val IM_ORDER_RETRACT = "7"

    //筛选 fabric color unit
    const val SELECT_TYPE_FABRIC = 1
    const val SELECT_TYPE_COLOR = 2
    const val SELECT_TYPE_UNIT = 3

    //订单 1作废 2删除 3一键完成 4完成 5撤销
    const val ORDER_CANCEL = "1"
    const val ORDER_DELETE = "2"
    const val ORDER_ONE_KEY_FINISH = "3"
    const val ORDER_FINISH = "4"
    const val ORDER_RETRACT = "5"

    var manufacturerid: String? = null
    var manufacturerName: String? = null


}
