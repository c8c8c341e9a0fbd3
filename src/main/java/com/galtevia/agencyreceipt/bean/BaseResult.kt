/*
 * Immutable pair of a required integer code and a message.
 */
package com.galtevia.agencyreceipt.bean

data class BaseResult(
    val code: Int,
    val msg: String
)
