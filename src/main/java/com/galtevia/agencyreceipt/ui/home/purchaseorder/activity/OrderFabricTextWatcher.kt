/*
 * Keeps one order row's fabric text in step with an edit box and refreshes a suggestion list. Each
 * edit writes the text into the row's tv1 view and its orderList entry. It then starts a search
 * that replaces the previous one.
 */
package com.galtevia.agencyreceipt.ui.home.purchaseorder.activity

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.drake.net.utils.scopeNet
import kotlinx.coroutines.Job
import com.galtevia.agencyreceipt.R
import com.galtevia.agencyreceipt.api.searchfabricInfolist
import com.galtevia.agencyreceipt.bean.SpinnerBean
import kotlin.jvm.internal.Ref

/**
 * 布料文本框输入监听
 */
class OrderFabricTextWatcher(
    private val activity: PurchaseOrderChangeActivity,
    private val changePosition: Int,
    private val fabricList: Ref.ObjectRef<ArrayList<SpinnerBean>>,
    private val recyclerView: RecyclerView?
) : TextWatcher {
    /**
     * The search still running, kept so the next edit can cancel it.
     */
    private var search: Job? = null

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        (activity.binding.recycler.getChildAt(changePosition)
            .findViewById(R.id.tv1) as TextView).text =
            s.toString()
        val bean = activity.orderList[changePosition]
        bean?.fabric = s.toString()
        // Cancelling the old search means only a result for the latest text reaches the list.
        search?.cancel()
        search = scopeNet {
            // Empty text skips the request and clears the suggestions.
            fabricList.element = if (s.toString().isNotEmpty()) {
                searchfabricInfolist(s.toString())!!
            } else {
                arrayListOf()
            }
            recyclerView?.bindingAdapter?.models = fabricList.element
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }
}
