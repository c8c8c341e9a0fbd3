/*
 * Holds a purchase row as nullable strings; only jrfhnum is mutable, and it defaults to null
 * rather than empty.
 */
package com.galtevia.agencyreceipt.bean

data class PurchaseListBean(
    val color: String? = "",
    val id: String? = "",
    val name: String? = "",
    val num: String? = "",
    val qfnum: String? = "",
    val yfnum: String? = "",
    val unit: String? = "",
    var jrfhnum: String? = null
)
