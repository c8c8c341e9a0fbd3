/*
 * Turns a popup's content layer into a searchable fabric picker for order row changePosition. It
 * shows and focuses the search box with the keyboard open, then binds an empty list to the popup's
 * recycler. Clicks on a row go to InitRcvProductClick, and typing goes to FabricTextWatcher, which
 * refills the list.
 */
package com.galtevia.agencyreceipt.ui.home.packorder.activity

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.galtevia.agencyreceipt.R
import com.galtevia.agencyreceipt.bean.SpinnerBean
import com.galtevia.agencyreceipt.ui.home.adapter.factoryText
import com.elvora.extension.visible
import com.elvora.utils.AppUtil
import kotlin.jvm.internal.Ref
import per.goweii.anylayer.Layer

internal fun setUpSearchLayer(
    contentLayer: Layer,
    activity: PackingOrderCreateActivity,
    changePosition: Int,
    layer: Layer
) {
    // A single holder shared with FabricTextWatcher, which puts a new list into element on each
    // search.
    val fabricList: Ref.ObjectRef<ArrayList<SpinnerBean>> =
        Ref.ObjectRef<ArrayList<SpinnerBean>>().apply { element = arrayListOf() }

    val etSearch = contentLayer.getView<EditText>(R.id.etSearch)
    val divider = contentLayer.getView<View>(R.id.divider)
    etSearch?.hint = "请输入产品名称"
    etSearch?.visible()
    etSearch?.requestFocus()
    AppUtil.openSoftKeyboard(activity, etSearch)
    divider?.visible()

    val recyclerView = contentLayer.getView<RecyclerView>(R.id.recycler)
    // Without a recycler, adapter is null, so the click handler and initial models are skipped,
    // but the text watcher is still attached.
    val adapter = recyclerView?.factoryText()
    adapter?.onClick(
        R.id.tv, InitRcvProductClick(
            activity,
            changePosition,
            adapter,
            layer
        )
    )
    // Starts empty, so no options appear until something is typed.
    adapter?.models = fabricList.element
    etSearch?.addTextChangedListener(
        FabricTextWatcher(
            activity,
            changePosition,
            fabricList,
            recyclerView
        )
    )
}
