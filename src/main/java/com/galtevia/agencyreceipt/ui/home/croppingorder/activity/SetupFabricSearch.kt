/*
 * Turns a popup layer into a live fabric search for the order row at changePosition. It shows and
 * focuses the search box with the keyboard open, and it sends option taps to FabricSelectHandler.
 * On each edit, it copies the typed text into the row and its order entry, then starts a new
 * suggestion search that replaces the list bound to the popup's recycler.
 */
package com.galtevia.agencyreceipt.ui.home.croppingorder.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.net.utils.scopeNet
import kotlinx.coroutines.Job
import com.galtevia.agencyreceipt.R
import com.galtevia.agencyreceipt.bean.SpinnerBean
import com.galtevia.agencyreceipt.ui.home.adapter.factoryText
import com.elvora.extension.visible
import com.elvora.utils.AppUtil
import kotlin.jvm.internal.Ref
import per.goweii.anylayer.Layer

fun CroppingOrderCreateActivity.setupFabricSearch(
    contentLayer: Layer,
    changePosition: Int,
    layer: Layer
) {
    val fabricList = Ref.ObjectRef<ArrayList<SpinnerBean>>().apply {
        element = arrayListOf()
    }
    val etSearch = contentLayer.getView<EditText>(R.id.etSearch)
    val divider = contentLayer.getView<View>(R.id.divider)
    etSearch?.hint = "请输入产品名称"
    etSearch?.visible()
    etSearch?.requestFocus()
    AppUtil.openSoftKeyboard(this, etSearch)
    divider?.visible()
    val recyclerView = contentLayer.getView<RecyclerView>(R.id.recycler)
    val factoryTextAdapter = recyclerView?.factoryText()
    // Taps dismiss layer, which is passed in separately from contentLayer, where the views are
    // looked up.
    factoryTextAdapter?.onClick(R.id.tv, FabricSelectHandler(
        this, changePosition, factoryTextAdapter, layer
    ))
    factoryTextAdapter?.models = fabricList.element
    etSearch?.addTextChangedListener(object : TextWatcher {
        var search: Job? = null
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            // Typed text is saved as the fabric right away, so a value is kept even if no
            // suggestion is picked, and picking one later overwrites it.
            binding.recycler.getChildAt(changePosition)
                .findViewById<TextView>(R.id.tv1).text = s.toString()
            orderList.get(changePosition)?.fabric = s.toString()
            // Every edit cancels the previous request, so only the latest text sets the list.
            search?.cancel()
            search = scopeNet {
                loadFabricSuggestions(fabricList, s, recyclerView)
            }
        }
    })
}
