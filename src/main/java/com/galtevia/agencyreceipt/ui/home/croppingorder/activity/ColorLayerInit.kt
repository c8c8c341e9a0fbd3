/*
 * Turns the picker layer into a colour search box for one order row, given by changePosition.
 * start() shows and focuses the search field, opens the keyboard and binds an empty result list
 * whose row taps go to ColorSelectHandler. Each edit is written straight into that row's label and
 * the order's color, and then starts a network search whose results replace the list.
 */
package com.galtevia.agencyreceipt.ui.home.croppingorder.activity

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

//    颜色改变或新增
class ColorLayerInit(
    val layer: Layer,
    val activity: CroppingOrderCreateActivity,
    val changePosition: Int,
    val pickerLayer: Layer
) {
    /**
     * Replaced with a new list on every search rather than changed in place, so start() must have
     * run before it is read.
     */
    lateinit var colorList: ArrayList<SpinnerBean>
    fun start() {
        val et_search = layer.getView<EditText>(R.id.etSearch)
        val divider = layer.getView<View>(R.id.divider)
        et_search?.hint = "请输入颜色"
        et_search?.apply {
            visible()
        }
        et_search?.requestFocus()
        AppUtil.openSoftKeyboard(activity, et_search)
        divider?.apply {
            visible()
        }
        // Starts empty, so no suggestions show until the user types.
        colorList = ArrayList()
        val rv_search = layer.getView<RecyclerView>(R.id.recycler)
        val adapter = rv_search?.factoryText()?.apply {
            // A tap on a result's tv view is handled by ColorSelectHandler, which receives the row
            // index, this adapter and pickerLayer.
            onClick(R.id.tv, ColorSelectHandler(activity, changePosition, this, pickerLayer))
        }
        adapter?.models = colorList
        et_search?.addTextChangedListener(object : TextWatcher {
            // Kept across edits so the next keystroke can cancel a search that is still running.
            var search: Job? = null

            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Typed text counts as the colour at once, so free text is stored even if no
                // suggestion is picked.
                activity.binding.recycler.getChildAt(changePosition).findViewById<TextView>(R.id.tv2).text =
                    s.toString()
                activity.orderList[changePosition]?.color = s.toString()
                // Cancelling first means a slower, older request cannot overwrite the results for
                // newer text, for example "红" finishing after "红色".
                search?.cancel()
                search = scopeNet {
                    colorList =
                        if (s.toString().isEmpty()) arrayListOf() else searchcolorlist(s.toString())!!
                    rv_search?.bindingAdapter?.setModels(colorList)
                }
            }
        })

    }
}
