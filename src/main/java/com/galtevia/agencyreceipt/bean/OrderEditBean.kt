package com.galtevia.agencyreceipt.bean

// 订单编辑修改回显bean
data class OrderEditBean(
    val id: String? = "",
    val createtime: String? = "",
    val content: String? = ""
)
