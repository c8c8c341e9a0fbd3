/*
 * Pairs an order type with a group id; both are required and non-null.
 */
package com.galtevia.agencyreceipt.bean

data class SendGroupInfo(val orderType: String, val groupId: String)
