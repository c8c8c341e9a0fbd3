/*
 * Stand-in for com.drake.brv: a SmartRefreshLayout that pages. One onRefresh block serves both the
 * refresh (index back to the start index) and load-more (index + 1); addData fills the list's adapter.
 */
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

open class PageRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SmartRefreshLayout(context, attrs) {

    /** The page the block should load. */
    var index = startIndexValue
    private var refreshBlock: (PageRefreshLayout.() -> Unit)? = null

    init {
        setOnRefreshListener { load(startIndexValue) }
        setOnLoadMoreListener { load(index + 1) }
    }

    fun onRefresh(block: PageRefreshLayout.() -> Unit): PageRefreshLayout = apply { refreshBlock = block }

    private fun load(page: Int) {
        index = page
        refreshBlock?.invoke(this)
    }

    /** Loads the first page on the next main-loop turn, without waiting for the header animation. */
    override fun autoRefresh(): Boolean {
        post { load(startIndexValue) }
        return true
    }

    override fun autoLoadMore(): Boolean {
        post { load(index + 1) }
        return true
    }

    /** Loads the first page now, without the pull animation. */
    fun refresh() = load(startIndexValue)

    /** The first page replaces the adapter's rows, later pages append; hasMore says whether to keep loading more. */
    fun addData(data: List<Any?>?, adapter: BindingAdapter? = null, hasMore: BindingAdapter.() -> Boolean = { true }) {
        val target = adapter ?: findAdapter() ?: error("PageRefreshLayout has no list with a BindingAdapter")
        if (index == startIndexValue) target.models = data as? MutableList<Any?> ?: ArrayList(data ?: emptyList())
        else target.addModels(data)
        val more = target.hasMore()
        endLoading(true)
        setNoMoreData(!more)
    }

    /** Ends a running refresh or load-more. */
    fun endLoading(success: Boolean) {
        finishRefresh(success)
        finishLoadMore(success)
    }

    /** The descendant list with id "recycler", else the first one that has a BindingAdapter. */
    private fun findAdapter(): BindingAdapter? {
        val lists = ArrayList<RecyclerView>()
        fun collect(v: View) {
            if (v is RecyclerView) lists.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(this)
        val id = resources.getIdentifier("recycler", "id", context.packageName)
        return (lists.firstOrNull { it.id == id && it.adapter is BindingAdapter } ?: lists.firstOrNull { it.adapter is BindingAdapter })
            ?.adapter as BindingAdapter?
    }

    companion object {
        private var startIndexValue = 1

        fun setStartIndex(index: Int) {
            startIndexValue = index
        }
    }
}
