/*
 * Rewrites the Resources configuration of the activity passed in, changing only its density.
 */
package com.elvora.utils

import android.app.Activity
import android.os.Build
import android.util.DisplayMetrics

object DisplayUtil {
    /** 恢复默认屏幕密度: the system's stable density, ignoring the user's display-size setting. */
    @JvmStatic
    fun setDefaultDisplay(activity: Activity) {
        // DENSITY_DEVICE_STABLE exists from API 24, so the check is strictly above M (23).
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            val resources = activity.resources
            val config = resources.configuration
            val dm = resources.displayMetrics
            // Skips updateConfiguration when the density already matches.
            if (dm.densityDpi != DisplayMetrics.DENSITY_DEVICE_STABLE) {
                config.densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
                resources.updateConfiguration(config, dm)
            }
        }
    }
}
