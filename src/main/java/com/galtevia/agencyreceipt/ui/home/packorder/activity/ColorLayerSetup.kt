/*
 * Turns the given layer into a color picker for one order row. The search box is shown, focused
 * and given the keyboard. Each edit writes the typed text straight into that row's tv2 view and
 * into orderList[changePosition].color. The same edit cancels any running search job and starts a
 * new one, which fills the list from searchcolorlist, or empties it when the text is blank.
 * Tapping a result overwrites the row and the order's color with the chosen name and dismisses
 * dismissLayer.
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
import com.galtevia.agencyreceipt.api.searchcolorlist
import com.galtevia.agencyreceipt.bean.SpinnerBean
import com.galtevia.agencyreceipt.ui.home.adapter.factoryText
import com.elvora.extension.visible
import com.elvora.utils.AppUtil
import per.goweii.anylayer.Layer

internal fun PackingOrderCreateActivity.setUpColorLayer(layer: Layer, activity:PackingOrderCreateActivity,changePosition:Int,dismissLayer:Layer) {
    // This is replaced on each search rather than changed in place, so the adapter's models are
    // set again after every search.
    var colorDatas=ArrayList<SpinnerBean>()
    val etSearch = layer.getView<EditText?>(R.id.etSearch)
    val divider = layer.getView<View?>(R.id.divider)
    etSearch?.hint="请输入颜色"
    etSearch?.visible()
    etSearch?.requestFocus()
    AppUtil.openSoftKeyboard(this,etSearch)
    divider?.visible()

    val recyclerView = layer.getView<RecyclerView?>(R.id.recycler)
    val   factoryAdapter = recyclerView?.factoryText()?.apply {
        onClick( R.id.tv) {
            // The row is looked up by child index in the activity's recycler, so changePosition
            // serves both as a child index of that view and as an index into orderList.
            activity.binding.recycler.getChildAt(changePosition)
                .findViewById<TextView>(R.id.tv2).text =(models?.get(modelPosition) as SpinnerBean).name
            activity.orderList[changePosition]?.color=(models?.get(modelPosition) as SpinnerBean).name
            dismissLayer.dismiss()
        }
    }
    factoryAdapter?.models=colorDatas
    etSearch?.addTextChangedListener(object : TextWatcher {
        var search: Job? = null


        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            activity.binding.recycler.getChildAt(changePosition)
                .findViewById<TextView>(R.id.tv2).text=s.toString()
            activity.orderList[changePosition]?.color=s.toString()
            // Cancelling the earlier job keeps a slower search for older text, such as "re", from
            // overwriting the results for newer text, such as "red".
            search?.cancel()
            search = scopeNet() {

                colorDatas = if (s.toString().isEmpty()) {
                    ArrayList()
                } else {

                    searchcolorlist(
                        s.toString()
                    )!!
                }

                // The results go through recyclerView's bindingAdapter, which is set up by the
                // factoryText call above.
                recyclerView?.bindingAdapter?.models = colorDatas
            }
        }
    })

}
