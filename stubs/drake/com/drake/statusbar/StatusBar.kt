/* Stand-in for the com.drake.statusbar library (not served by Maven Central): a see-through status bar. */
package com.drake.statusbar

import android.app.Activity
import android.graphics.Color
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

/** Lays the content under a status bar of the given colour; darkMode true gives dark icons. */
fun Activity.immersive(color: Int = Color.TRANSPARENT, darkMode: Boolean? = null) {
    WindowCompat.setDecorFitsSystemWindows(window, false)
    window.statusBarColor = color
    if (darkMode != null) WindowCompat.getInsetsController(window, window.decorView)?.isAppearanceLightStatusBars = darkMode
}

/** Pads the view's top by the status bar's height (a plain view gets that height). */
fun View.statusPadding() {
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        v.setPadding(v.paddingLeft, top, v.paddingRight, v.paddingBottom)
        v.minimumHeight = top
        insets
    }
    ViewCompat.requestApplyInsets(this)
}
