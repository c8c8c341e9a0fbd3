/*
 * Turns a layer's search box and list into a colour picker for one row of the purchase order
 * change screen. Each edit writes the typed text into that row's tv2 view and the matching
 * orderList entry. It then cancels any pending search and starts a new one whose results replace
 * the list's models. Tapping a result writes its name to the same row and order entry and
 * dismisses pickerLayer.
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
import com.galtevia.agencyreceipt.api.searchcolorlist
import com.galtevia.agencyreceipt.bean.SpinnerBean
import com.galtevia.agencyreceipt.databinding.ActivityPurchaseOrderChangeBinding
import com.galtevia.agencyreceipt.ui.home.adapter.factoryText
import com.elvora.extension.visible
import com.elvora.utils.AppUtil
import per.goweii.anylayer.Layer

fun setupColorLayer(
    layer: Layer,
    activity: PurchaseOrderChangeActivity,
    changePosition: Int,
    pickerLayer: Layer
) {
    // Reassigned by each finished search; the click handler reads adapter.models rather than this
    // variable.
    var colorList = arrayListOf<SpinnerBean>()
    val etSearch = layer.getView<EditText>(R.id.etSearch)
    val divider = layer.getView<View>(R.id.divider)
    etSearch?.setHint("请输入颜色")
    etSearch?.visible()
    etSearch?.requestFocus()
    AppUtil.openSoftKeyboard(activity, etSearch)
    divider?.visible()
    val recycler = layer.getView<RecyclerView>(R.id.recycler)
    val adapter = recycler?.factoryText()
    adapter?.onClick(R.id.tv) {
        // getChildAt indexes the recycler's currently attached child views, so changePosition is
        // used here as an attached child position.
        var tv2 = (activity.binding.recycler.getChildAt(
            changePosition
        )
            .findViewById<TextView>(R.id.tv2))
        var spinnerBean: SpinnerBean = adapter.models?.get(modelPosition) as SpinnerBean
        tv2.text = spinnerBean.name
        var orderDetailListBean = activity.orderList.get(changePosition)
        orderDetailListBean?.color = spinnerBean.name
        pickerLayer.dismiss()
    }
    adapter?.models = colorList
    etSearch?.addTextChangedListener(object : TextWatcher {
        var search: Job? = null

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            (activity.binding.recycler.getChildAt(
                changePosition
            )
                .findViewById<TextView>(R.id.tv2)).text = s.toString()
            var orderDetailListBean = activity.orderList.get(changePosition)
            orderDetailListBean?.color = s.toString()
            // Cancelling the previous job stops an earlier, slower query from overwriting newer
            // results.
            search?.cancel()
            search = scopeNet {
                colorList =
                    if (s.toString().isEmpty()) arrayListOf() else searchcolorlist(s.toString())!!
                recycler?.bindingAdapter?.models = colorList
            }
        }

    })
}
