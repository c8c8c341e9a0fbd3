package com.elvora.utils

import android.content.Context

/**
 * Both read the context's display metrics, so width and height swap on rotation.
 */
object ScreenUtil {
    /** Screen height in px. */
    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    /** Screen width in px. */
    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
