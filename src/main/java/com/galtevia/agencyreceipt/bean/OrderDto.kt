/*
 * Editable order line holding fabric, color, num, unit and beizhu strings.
 */
package com.galtevia.agencyreceipt.bean

import java.io.Serializable

/**
 * Fields are var with empty-string defaults and may also be set to null.
 */
data class OrderDto(
    var fabric: String? = "",
    var color: String? = "",
    var num: String? = "",
    var unit:String? = "",
    var beizhu: String? = ""
): Serializable
