/*
 * Sets up a search-and-pick layer for product names, handing click handling to
 * SpinnerItemClickListener and typing handling to OrderFabricTextWatcher.
 */
package com.galtevia.agencyreceipt.ui.home.purchaseorder.activity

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

fun setupProductLayer(
    layer: Layer,
    activity: PurchaseOrderChangeActivity,
    changePosition: Int,
    pickerLayer: Layer
) {
    // Shared with the text watcher, which replaces the list on each search
    val productList = Ref.ObjectRef<ArrayList<SpinnerBean>>()
    // Starts empty so the adapter has models before any search runs.
    productList.element = arrayListOf()
    val etSearch = layer.getView<EditText>(R.id.etSearch)
    val divider = layer.getView<View>(R.id.divider)
    etSearch?.setHint("请输入产品名称")
    etSearch?.visible()
    etSearch?.requestFocus()
    AppUtil.openSoftKeyboard(activity, etSearch)
    divider?.visible()
    val recycler = layer.getView<RecyclerView>(R.id.recycler)
    val adapter = recycler?.factoryText()
    adapter?.onClick(R.id.tv, block = SpinnerItemClickListener(activity, changePosition, adapter, pickerLayer))
    adapter?.models = productList.element
    // The watcher receives the Ref itself rather than the list, so a list it swaps in is seen
    // through the same holder.
    etSearch?.addTextChangedListener(OrderFabricTextWatcher(activity, changePosition, productList, recycler))
}
