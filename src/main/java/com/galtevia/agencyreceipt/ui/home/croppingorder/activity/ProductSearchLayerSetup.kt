/*
 * Turns the shared dialog layer into a product picker for one order row: the search field is
 * shown, focused and given a product hint, the keyboard opens, and a list is built under it. Item
 * clicks go to SpinnerItemClick and typing goes to FabricTextWatcher, both bound to the same
 * activity and row position.
 */
package com.galtevia.agencyreceipt.ui.home.croppingorder.activity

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
 * 方法功能简介:产品搜索弹窗设置
 */
internal class ProductSearchLayerSetup(
    private val dialogLayer: Layer,
    private val activity: CroppingOrderChangeActivity,
    private val changePosition: Int,
    private val layer: Layer
) {
    fun invokeSuspend() {
        // Shared with the text watcher, which replaces the list on each search
        val stringList = Ref.ObjectRef<ArrayList<SpinnerBean>>()
        // An ObjectRef starts with a null element, so it gets an empty list before the adapter
        // receives it as its first models.
        stringList.element = ArrayList()
        val recycler: RecyclerView? = dialogLayer.getView(R.id.recycler)
        val etSearch: EditText? = dialogLayer.getView(R.id.etSearch)
        val v_line: View? = dialogLayer.getView(R.id.divider)

        etSearch?.hint = "请输入产品名称"
        etSearch?.visible()
        etSearch?.requestFocus()
        /*打开键盘*/
        AppUtil.openSoftKeyboard(activity, etSearch)
        v_line?.visible()
        val adapter = recycler?.factoryText()
        adapter?.onClick(
            R.id.tv,
            SpinnerItemClick(
                activity = activity,
                changePosition = changePosition,
                adapter = adapter,
                layer = layer
            )
        )
        adapter?.setModels(stringList.element)
        etSearch?.addTextChangedListener(
            FabricTextWatcher(
                activity = activity,
                changePosition = changePosition,
                fabricList = stringList,
                recyclerView = recycler
            )
        )
    }
}
