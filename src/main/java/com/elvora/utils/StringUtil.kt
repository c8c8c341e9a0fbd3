/*
 * True for null or zero-length strings; whitespace counts as content.
 */
package com.elvora.utils

object StringUtil {
    @JvmStatic
    fun isNullOrEmpty(s: String?): Boolean = s == null || s.isEmpty()
}
