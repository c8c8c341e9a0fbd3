/*
 * Memo record of id, createdate, title and content strings that can be serialized.
 */
package com.galtevia.agencyreceipt.bean

import java.io.Serializable

/**
 * Every field has a default, so it can be built with no arguments; the fields start empty but may
 * still be null.
 */
data class MemorandumBean(
    val id: String? = "",
    val createdate: String? = "",
    val content: String? = "",
    val title: String? = "",
): Serializable
