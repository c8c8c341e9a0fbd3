/*
 * Serializable goods-to-send entry whose mutable, nullable string fields all default to empty.
 */
package com.galtevia.agencyreceipt.bean

import java.io.Serializable

data class SendGoodsDto(
    var fabric: String? = "",
    var color: String? = "",
    var unit: String? = "",// 单位
    var fahuocount: String? = ""// 数量
) : Serializable
