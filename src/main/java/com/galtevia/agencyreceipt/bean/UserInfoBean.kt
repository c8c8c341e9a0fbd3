/*
 * Holds twelve text fields as an immutable data value that can go through Java serialization.
 */
package com.galtevia.agencyreceipt.bean

import java.io.Serializable

/**
 * Every field may be null, but an omitted constructor argument becomes an empty string rather than
 * null.
 */
data class UserInfoBean(
    val id: String? = "",
    val rolename: String? = "",
    val identitytype: String? = "",
    val ifboss: String? = "",
    val manufacturerid: String? = "",
    val manufacturername: String? = "",
    val image: String? = "",
    val name: String? = "",
    val result: String? = "",
    val resultNote: String? = "",
    val noteid: String? = "",
    val notename: String? = ""
) : Serializable
