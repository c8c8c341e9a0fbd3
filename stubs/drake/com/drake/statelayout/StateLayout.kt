/*
 * Stand-in for the com.drake.statelayout library (not served by Maven Central): a FrameLayout that can
 * show an empty-list hint over its content. The hint goes away again once a list inside shows rows.
 */
package com.drake.statelayout

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class StateLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val emptyView = TextView(context).apply {
        text = "暂无数据"
        setTextColor(Color.parseColor("#999999"))
        gravity = Gravity.CENTER
        isClickable = false
    }

    fun showEmpty() {
        if (emptyView.parent == null) addView(emptyView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        emptyView.visibility = View.VISIBLE
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (emptyView.visibility == View.VISIBLE && showsRows(this)) emptyView.visibility = View.GONE
        super.onLayout(changed, left, top, right, bottom)
    }

    private fun showsRows(v: View): Boolean = when {
        v === emptyView || v.visibility != View.VISIBLE -> false
        v is RecyclerView -> (v.adapter?.itemCount ?: 0) > 0
        v is ViewGroup -> (0 until v.childCount).any { showsRows(v.getChildAt(it)) }
        else -> false
    }
}
