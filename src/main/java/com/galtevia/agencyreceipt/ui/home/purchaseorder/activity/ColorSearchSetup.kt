/*
 * Wires a search field and a result list inside layer so a color, whether typed or chosen, is
 * written into the order row at changePosition. setup shows and focuses the field and opens the
 * soft keyboard. Each edit copies the text into that row's tv2 view and its orderList entry, then
 * starts a fresh lookup that refills the list. Tapping a result writes its name into the same row
 * and closes pickerLayer. setup expects layer's views to exist already and should run once per
 * layer.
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
import com.galtevia.agencyreceipt.ui.home.adapter.factoryText
import com.elvora.extension.visible
import com.elvora.utils.AppUtil

import per.goweii.anylayer.Layer

class ColorSearchSetup(
    private val layer: Layer,
    private val activity: PurchaseOrderCreateActivity,
    private val changePosition: Int,
    private val pickerLayer: Layer
) {
    fun setup() {
        // Starts empty and is reassigned on each lookup, so the adapter shows no rows until the
        // first edit.
        var colorList = ArrayList<SpinnerBean>()
        val etSearch = layer.getView<EditText>(R.id.etSearch)
        val divider = layer.getView<View>(R.id.divider)
        etSearch?.hint = "请输入颜色"
        etSearch?.visible()
        etSearch?.requestFocus()
        AppUtil.openSoftKeyboard(activity, etSearch)
        divider?.visible()
        val rcv = layer.getView<RecyclerView>(R.id.recycler)
        val adapter = rcv?.factoryText()
        // The tapped SpinnerBean is read by modelPosition, so it names the color shown at that row
        // of the current result list.
        adapter?.onClick(R.id.tv) {
            val tvView = activity.binding.recycler.getChildAt(changePosition)
                .findViewById<TextView>(R.id.tv2)
            val model = adapter.models?.get(modelPosition) as SpinnerBean
            tvView.text = model.name
            val product = activity.orderList[changePosition]
            product?.color = model.name
            // Only pickerLayer is closed here, not layer itself.
            pickerLayer.dismiss()
        }
        adapter?.models = colorList
        etSearch?.addTextChangedListener(object : TextWatcher {
            // Holds the last lookup so that typing "r" then "re" quickly cancels the "r" query,
            // and only the "re" result replaces the models.
            var search: Job? = null

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Free text is saved as the color on every keystroke, even if no result is ever
                // tapped.
                val tvView = activity.binding.recycler.getChildAt(changePosition)
                    .findViewById<TextView>(R.id.tv2)
                tvView.text = s.toString()
                val product = activity.orderList[changePosition]
                product?.color = s.toString()
                search?.cancel()
                search = scopeNet {
                    // Empty text clears the list without calling searchcolorlist.
                    colorList = if (s.toString().isEmpty()) ArrayList() else searchcolorlist(s.toString())!!
                    rcv?.bindingAdapter?.models = colorList
                }
            }

        })
    }
}
