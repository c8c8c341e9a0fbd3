/*
 * Turns the shared dialog layer into a colour picker for one order row. The search field is shown,
 * focused and given a colour hint, and the list below it offers matches. Both typing and picking
 * write the colour into the row's tv2 text and into the order list entry at changePosition. Typing
 * starts a network search whose results replace the list, while clicking a result also dismisses
 * the layer.
 */
package com.galtevia.agencyreceipt.ui.home.croppingorder.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.getBindingAdapter
import com.drake.net.utils.scopeNet
import kotlinx.coroutines.Job
import com.galtevia.agencyreceipt.R
import com.galtevia.agencyreceipt.api.searchcolorlist
import com.galtevia.agencyreceipt.bean.OrderDetailBean
import com.galtevia.agencyreceipt.bean.SpinnerBean
import com.galtevia.agencyreceipt.ui.home.adapter.factoryText
import com.elvora.extension.visible
import com.elvora.utils.AppUtil
import per.goweii.anylayer.Layer

/**
 * 方法功能简介:颜色搜索弹窗设置
 */
internal class ColorSearchLayerSetup(
    private val dialogLayer: Layer,
    private val activity: CroppingOrderChangeActivity,
    private val changePosition: Int,
    private val layer: Layer
) {
    fun invokeSuspend() {
        // Starts empty so the list shows nothing until text is typed; each search reassigns this
        // variable, which the watcher's coroutine captures.
        var colorList = ArrayList<SpinnerBean>()
        val etSearch: EditText? = dialogLayer.getView(R.id.etSearch)
        val v_line: View? = dialogLayer.getView(R.id.divider)

        etSearch?.hint = "请输入颜色"
        etSearch?.visible()
        etSearch?.requestFocus()

        /*打开键盘*/
        AppUtil.openSoftKeyboard(activity, etSearch)
        v_line?.visible()
        val recycler: RecyclerView? = dialogLayer.getView(R.id.recycler)
        val adapter = recycler?.factoryText()
        // A click copies the picked name into the same two places the watcher writes, so a pick
        // overrides whatever was typed; modelPosition is the clicked item's index in
        // adapter.models.
        adapter?.onClick(R.id.tv) {
            val binding = activity.binding
            val parentItemView = binding.recycler.getChildAt(
                changePosition
            )
            val tv = parentItemView.findViewById<TextView>(R.id.tv2)
            tv.text = (adapter.models?.get(modelPosition) as SpinnerBean).name
            val orderList = activity.orderList
            val orderDetailListBean = orderList[changePosition] as OrderDetailBean.OrderDetailListBean?
            if (orderDetailListBean != null) orderDetailListBean.color =
                (adapter.models?.get(
                    modelPosition
                ) as SpinnerBean).name
            layer.dismiss()
        }
        adapter?.setModels(colorList)
        etSearch?.addTextChangedListener(object : TextWatcher {
            var search: Job? = null

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                activity.binding.recycler.getChildAt(
                    changePosition
                ).findViewById<TextView>(R.id.tv2).text = s.toString()
                val orderList = activity.orderList
                val orderDetailListBean = orderList[changePosition] as OrderDetailBean.OrderDetailListBean?
                if (orderDetailListBean != null) orderDetailListBean.color = s.toString()

                // The previous job is cancelled before a new one starts, so only the request for
                // the latest text keeps running: typing "a" then quickly "ab" leaves only the "ab"
                // search going.
                search?.cancel()
                search = scopeNet {
                    val name = s.toString()
                    // Clearing the field skips the network and shows an empty list.
                    colorList = if (name.isEmpty()) ArrayList() else searchcolorlist(name)!!

                    recycler?.getBindingAdapter()?.run {
                        setModels(colorList)
                    }
                }
            }
        })
    }
}
