/*
 * Pairs an integer position with an entered quantity string.
 */
package com.galtevia.agencyreceipt.bean

/**
 * Fields are var, so a holder can update them in place; xiaojijian and xiaojimi start as null.
 */
data class InputNumBean(
    var position: Int,
    var num: String,     // 数量
    var xiaojijian: String? = null,
    var xiaojimi: String? = null
)
