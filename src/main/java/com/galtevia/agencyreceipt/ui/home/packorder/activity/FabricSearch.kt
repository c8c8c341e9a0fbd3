/*
 * Turns a shared search layer into a fabric picker for one product row: each edit copies the typed
 * text into that row's fabric and queries matching names, and tapping a suggestion writes its name
 * and dismisses the outer layer. Two places hold the row's fabric and are written together: the
 * tv1 label of child changePosition in recyclerProduct, and orderList[changePosition].fabric.
 */
package com.galtevia.agencyreceipt.ui.home.packorder.activity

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

internal fun setupFabricSearch(
    searchLayer: Layer,
    activity: PackingOrderChangeActivity,
    changePosition: Int,
    layer: Layer
) {
    val etSearch = searchLayer.getView<EditText>(R.id.etSearch)
    val divider = searchLayer.getView<View>(R.id.divider)
    etSearch?.hint = "请输入产品名称"
    etSearch?.visible()
    etSearch?.requestFocus()
    AppUtil.openSoftKeyboard(activity, etSearch)
    divider?.visible()
    // Reassigned by the watcher's coroutine after each query and then pushed to the adapter; it
    // starts empty, so the list is blank until text is entered.
    var dataList = java.util.ArrayList<SpinnerBean>()

    val recycler = searchLayer.getView<RecyclerView>(R.id.recycler)
    val bindingAdapter = recycler?.factoryText()
    bindingAdapter?.onClick(R.id.tv) {
        val tv1 = activity.binding.recyclerProduct.getChildAt(changePosition).findViewById<TextView>(R.id.tv1)
        // The name is taken from the adapter's current models at modelPosition, and the same value
        // is written to both the label and the order entry.
        tv1.text = (bindingAdapter.models?.get(modelPosition) as SpinnerBean).name
        (activity.orderList?.get(changePosition)
            ?.fabric =
            (bindingAdapter?.models?.get(modelPosition) as SpinnerBean).name)
        // Closes layer, the one passed in, rather than searchLayer.
        layer.dismiss()
    }
    bindingAdapter?.setModels(dataList)

    // Typed text goes straight into the row, then the suggestion list is refreshed from the server
    etSearch?.addTextChangedListener(object : TextWatcher {
        // One job per watcher, so each edit cancels the still-running query from the previous
        // edit; typing "s" then "si" cancels the "s" job, so only the "si" result is meant to
        // update the list.
        var search: Job? = null

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            activity.binding.recyclerProduct.getChildAt(changePosition).findViewById<TextView>(R.id.tv1).text =
                s.toString()
            (activity.orderList?.get(changePosition)
                ?.fabric = s.toString())
            search?.cancel()
            search = scopeNet {
                // Clearing the box empties the suggestions without calling the server, and the row
                // label and fabric have already been set to "".
                if (s.toString().isEmpty()) {
                    dataList = ArrayList()
                } else {
                    // If the call returns null, the !! assertion throws inside the scope and the
                    // list is not updated.
                    dataList = (searchfabricInfolist(
                        s.toString()
                    ))!!
                }
                recycler?.bindingAdapter?.setModels(dataList)
            }
        }

    })
}
