package com.galtevia.agencyreceipt.ui.home.packorder.activity

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.galtevia.agencyreceipt.R
import com.galtevia.agencyreceipt.ui.home.adapter.factoryText
import com.elvora.extension.visible
import com.elvora.utils.AppUtil
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref
import per.goweii.anylayer.Layer

/**
 * Coroutine block for the search layer: shows the search box and divider, opens the keyboard, and
 * wires the result list to item clicks and text changes.
 */
class SearchLayerInitializer(
    private val layerIt: Layer,
    private val activity: PackingOrderChangeActivity,
    private val changePosition: Int,
    private val layer: Layer
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // The list sits in a shared holder that is also handed to SearchTextWatcher, so both work
        // through the same reference.
        val list = Ref.ObjectRef<MutableList<Any?>>()
        list.element = ArrayList()
        val etSearch: EditText? = layerIt.getView(R.id.etSearch)
        val divider: View? = layerIt.getView(R.id.divider)
        etSearch?.hint = "请输入颜色"
        etSearch?.visible()
        etSearch?.requestFocus()
        AppUtil.openSoftKeyboard(activity, etSearch)
        divider?.visible()
        val recycler: RecyclerView? = layerIt.getView(R.id.recycler)
        // Every setup step on recycler and rv is null-safe, so a layout without R.id.recycler
        // leaves the search box with no result list.
        val rv = recycler?.factoryText()
        rv?.onClick(R.id.tv, SearchItemClickListener(activity, changePosition, rv, layer))
        // Starts with an empty list; nothing appears until the text watcher runs.
        rv?.models = list.element
        etSearch?.addTextChangedListener(
            SearchTextWatcher(
                activity,
                changePosition,
                list,
                recycler
            )
        )
    }
}
