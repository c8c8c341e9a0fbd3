/*
 * Copies text typed into the fabric field onto row changePosition of the activity's recycler and
 * into that row's order bean, then refreshes fabric suggestions through searchFabric. Only
 * afterTextChanged does work; the other two callbacks are empty.
 */
package com.galtevia.agencyreceipt.ui.home.croppingorder.activity

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.net.utils.scopeNet
import kotlinx.coroutines.Job
import com.galtevia.agencyreceipt.R
import com.galtevia.agencyreceipt.bean.OrderDetailBean
import com.galtevia.agencyreceipt.bean.SpinnerBean
import kotlin.jvm.internal.Ref

class FabricTextWatcher(
    private val activity: CroppingOrderChangeActivity,
    private val changePosition: Int,
    private val fabricList: Ref.ObjectRef<ArrayList<SpinnerBean>>,
    private val recyclerView: RecyclerView?
) : TextWatcher {
    /**
     * The pending suggestion request, kept so the next edit can cancel it.
     */
    private var search: Job? = null

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // getChildAt counts attached child views, so changePosition must match a row currently
        // laid out, or it returns null and findViewById fails.
        activity.binding.recycler.getChildAt(changePosition).findViewById<TextView>(R.id.tv1).text =s.toString()
        // When this entry is null, the bean is left alone but the on-screen text above is still
        // updated.
        val bean = activity.orderList[changePosition] as OrderDetailBean.OrderDetailListBean?
        bean?.let {
            it.fabric=s.toString()
        }
        // Each keystroke cancels the previous request, so only the latest text sets the
        // suggestions.
        search?.cancel()
        search = scopeNet {
            searchFabric(fabricList, s, recyclerView)
        }
    }
}
