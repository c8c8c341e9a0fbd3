package com.galtevia.agencyreceipt.util

import android.content.Context

/**
 * Holds the application context for the app's stored values.
 */
object SPUtils {
    lateinit var context: Context
        private set

    fun init(context: Context) {
        // The application context is kept so no Activity is held past its screen. Reading context
        // before init throws.
        this.context = context.applicationContext
    }
}
