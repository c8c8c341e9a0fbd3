/*
 * Serializable user record; name and headImg are required and non-null.
 */
package com.galtevia.agencyreceipt.bean

import java.io.Serializable

data class UserBean(
    val name: String,
    val headImg: String
): Serializable
