/*
 * Turns a popup layer into a product-name search. The search field gets focus and the soft
 * keyboard. Each edit is copied into the order row at changePosition and starts a network lookup
 * whose SpinnerBean results fill the list. Tapping a result writes its name to that row's label
 * and orderList entry, then closes dismissLayer.
 */
package com.galtevia.agencyreceipt.ui.home.purchaseorder.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.drake.brv.utils.bindingAdapter
import com.drake.net.utils.scopeNet
import kotlinx.coroutines.Job
import com.galtevia.agencyreceipt.R
import com.galtevia.agencyreceipt.api.searchfabricInfolist
import com.galtevia.agencyreceipt.bean.SpinnerBean
import com.galtevia.agencyreceipt.ui.home.adapter.factoryText
import com.elvora.extension.visible
import com.elvora.utils.AppUtil

import per.goweii.anylayer.Layer

// layer supplies the search views, dismissLayer is closed once an item is picked
suspend fun PurchaseOrderCreateActivity.setupProductSearch(layer: Layer,changePosition:Int, dismissLayer: Layer) {
    // Each finished search replaces this list and hands the new object to the adapter, so this
    // empty list only shows until the first result arrives.
    var fabricList: ArrayList<SpinnerBean> = arrayListOf()

    val etSearch = layer.getView<EditText>(R.id.etSearch)
    val divider = layer.getView<View>(R.id.divider)
    etSearch?.hint = "请输入产品名称"
    etSearch?.visible()
    etSearch?.requestFocus()
    AppUtil.openSoftKeyboard(this, etSearch)
    divider?.visible()
    var recycler = layer.getView<RecyclerView>(R.id.recycler)
    recycler?.factoryText()?.apply {
        onClick(R.id.tv) {
            // Picking a result overrides what was typed: both the visible label and the orderList
            // entry take the chosen name.
            binding.recycler.getChildAt(changePosition).findViewById<TextView>(R.id.tv1).text =
                (models?.get(modelPosition) as SpinnerBean).name
            orderList[changePosition]?.fabric =
                (models?.get(modelPosition) as SpinnerBean).name
            dismissLayer.dismiss()
        }
    }?.models = fabricList
    etSearch?.addTextChangedListener(object : TextWatcher{
        var search: Job? = null

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        // Each keystroke writes the raw text into the row and starts a fresh request, cancelling
        // the one before, so an older result cannot overwrite a newer one.
        override fun afterTextChanged(s: Editable?) {
            // 输入框内容变化时的处理
            binding.recycler.getChildAt(changePosition).findViewById<TextView>(R.id.tv1).text =
                s.toString()
            orderList[changePosition]?.fabric = s.toString()
            search?.cancel()
            search = scopeNet {
                val searchKey = s.toString()
                // An empty field clears the suggestions without sending a request; for example,
                // deleting the last character leaves the list empty.
                fabricList = if (searchKey.isEmpty()) {
                    arrayListOf()
                } else {
                    searchfabricInfolist(
                        searchKey
                    )!!
                }
                // This is reached only if no newer keystroke cancelled this request first.
                recycler?.bindingAdapter?.models = fabricList
            }
        }

    })
}
