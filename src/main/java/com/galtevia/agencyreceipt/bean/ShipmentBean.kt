/*
 * Serializable shipment record whose four nullable string fields all default to empty.
 */
package com.galtevia.agencyreceipt.bean

import java.io.Serializable

data class ShipmentBean(
    val id: String? = "",
    val createtime: String? = "",
    val content: String? = "",
    val username: String? = ""
):Serializable
