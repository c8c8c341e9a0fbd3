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

/**
 * Builds the product search dropdown for the row at changePosition, wiring suggestion clicks and
 * search-on-type.
 */
internal fun setUpSearchLayer(
    contentLayer: Layer,
    activity: PackingOrderCreateActivity,
    changePosition: Int,
    layer: Layer
) {
    // The ref lets the watcher swap the whole list while this function and the adapter share one
    // holder.
    val fabricList: Ref.ObjectRef<ArrayList<SpinnerBean>> =
        Ref.ObjectRef<ArrayList<SpinnerBean>>().apply { element = arrayListOf() }

    val et1 = contentLayer.getView<EditText>(R.id.etSearch)
    val view1 = contentLayer.getView<View>(R.id.divider)
    et1?.hint = "请输入产品名称"
    et1?.visible()
    et1?.requestFocus()
    // Focus is requested first so the keyboard opens on this field.
    AppUtil.openSoftKeyboard(activity, et1)
    view1?.visible()

    val recyclerView = contentLayer.getView<RecyclerView>(R.id.recycler)
    val adapter2 = recyclerView?.factoryText()
    adapter2?.onClick(
        R.id.tv, InitRcvProductClick(
            activity,
            changePosition,
            adapter2,
            layer
        )
    )
    // Starts with an empty list; rows appear only after typing.
    adapter2?.models = fabricList.element
    et1?.addTextChangedListener(
        FabricTextWatcher(
            activity,
            changePosition,
            fabricList,
            recyclerView
        )
    )
}
