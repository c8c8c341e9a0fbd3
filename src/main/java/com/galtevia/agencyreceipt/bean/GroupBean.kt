/*
 * Group record where type and users are required, and the other fields default to empty strings.
 */
package com.galtevia.agencyreceipt.bean

data class GroupBean(
    val count: String? = "",
    val groupid: String? = "",
    val id: String? = "",
    val image: String? = "",
    val name: String? = "",
    val type: String,
    val users: String
)
