/*
 * Read-only order summary with ten nullable string fields, among them state, type and ifurgent,
 * each defaulting to an empty string.
 */
package com.galtevia.agencyreceipt.bean

import java.io.Serializable

/**
 * Implementing java.io.Serializable lets whole objects be written and read through Java
 * serialization.
 */
data class MyOrderListBean(
    val content: String? = "",
    val createtime: String? = "",
    val createname: String? = "",
    val id: String? = "",
    val ifurgent: String? = "",
    val manufacturername: String? = "",
    val xiaoji: String? = "",
    val name: String? = "",
    val state: String? = "",
    val type: String? = "",
): Serializable
