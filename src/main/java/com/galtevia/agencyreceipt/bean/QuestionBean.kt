/*
 * Question record of id, title and content, all nullable and defaulting to empty strings.
 */
package com.galtevia.agencyreceipt.bean

data class QuestionBean(
    val id: String? = "",
    val title: String? = "",
    val content: String? = ""
)
