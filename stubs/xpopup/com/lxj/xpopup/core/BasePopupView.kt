/* Stand-in for XPopup: the popup base class; its layout is inflated and onCreate runs on the first show. */
package com.lxj.xpopup.core

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

open class BasePopupView(context: Context) : FrameLayout(context) {
    internal var anchor: View? = null
    private var created = false
    private var overlay: FrameLayout? = null

    protected open fun onCreate() {}

    protected open fun getImplLayoutId(): Int = 0

    /** Shows the popup below the anchor (top left of the window without one); a touch outside closes it. */
    open fun show(): BasePopupView {
        if (overlay != null) return this
        if (!created) {
            created = true
            LayoutInflater.from(context).inflate(getImplLayoutId(), this, true)
            onCreate()
        }
        val activity = activityOf(context)
        val decor = activity.window.decorView as ViewGroup
        // A plain transparent cover, shown without animation; XPopup by default dims the
        // background and animates the popup.
        val cover = FrameLayout(activity).apply {
            isClickable = true
            setOnClickListener { dismiss() }
        }
        isClickable = true
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        anchor?.let {
            val decorAt = IntArray(2).also { p -> decor.getLocationOnScreen(p) }
            val at = IntArray(2).also { p -> it.getLocationOnScreen(p) }
            params.leftMargin = at[0] - decorAt[0]
            // Always below the anchor; XPopup flips an attached popup above it when there is no
            // room below.
            params.topMargin = at[1] - decorAt[1] + it.height
            minimumWidth = it.width
        }
        cover.addView(this, params)
        decor.addView(cover, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        overlay = cover
        return this
    }

    open fun dismiss() {
        val cover = overlay ?: return
        cover.removeView(this)
        (cover.parent as? ViewGroup)?.removeView(cover)
        overlay = null
    }

    private fun activityOf(c: Context): Activity {
        var ctx: Context? = c
        while (ctx != null) {
            if (ctx is Activity) return ctx
            ctx = (ctx as? ContextWrapper)?.baseContext
        }
        error("XPopup needs an Activity")
    }
}

/** A popup attached to a view (see XPopup.Builder.atView). */
open class AttachPopupView(context: Context) : BasePopupView(context)
