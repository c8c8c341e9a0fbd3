/*
 * About-us details, where the constructor defaults each nullable field to an empty string.
 */
package com.galtevia.agencyreceipt.bean

data class AboutUsBean(
    val address: String? = "",
    val content: String? = "",
    val email: String? = "",
    val logo: String? = "",
    val phone: String? = "",
    val result: String? = "",
    val resultNote: String? = ""
)
