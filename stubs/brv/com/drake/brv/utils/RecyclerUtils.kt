/* Stand-in for com.drake.brv: RecyclerView helpers that set the layout manager and the BindingAdapter. */
package com.drake.brv.utils

import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.PageRefreshLayout

/** scrollEnabled = false gives a list that does not scroll itself (it sits in a scrolling parent). */
fun RecyclerView.linear(
    orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false,
    scrollEnabled: Boolean = true
): RecyclerView = apply {
    layoutManager = object : LinearLayoutManager(context, orientation, reverseLayout) {
        override fun canScrollVertically() = scrollEnabled && super.canScrollVertically()
        override fun canScrollHorizontally() = scrollEnabled && super.canScrollHorizontally()
    }
}

fun RecyclerView.grid(spanCount: Int): RecyclerView = apply { layoutManager = GridLayoutManager(context, spanCount) }

/** Sets a new BindingAdapter, configured by block, and returns it. */
fun RecyclerView.setup(block: BindingAdapter.(RecyclerView) -> Unit): BindingAdapter {
    val adapter = BindingAdapter()
    adapter.block(this)
    this.adapter = adapter
    return adapter
}

val RecyclerView.bindingAdapter: BindingAdapter
    get() = adapter as? BindingAdapter ?: error("the RecyclerView's adapter is not a BindingAdapter")

/** Puts the list inside a new PageRefreshLayout, at the list's place in its parent. */
fun RecyclerView.page(): PageRefreshLayout {
    val layout = PageRefreshLayout(context)
    val parent = parent as? ViewGroup
    val params = layoutParams
    if (parent != null) {
        val at = parent.indexOfChild(this)
        parent.removeView(this)
        parent.addView(layout, at, params)
    }
    layout.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    return layout
}
