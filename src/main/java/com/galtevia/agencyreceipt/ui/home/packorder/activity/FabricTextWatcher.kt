/*
 * Mirrors each edit of the search box into the fabric label of order row changePosition and into
 * that row's order item. It then searches for matching fabric options and shows them in the
 * dropdown. fabricList is the holder that setUpSearchLayer shares with this watcher, and the
 * watcher swaps a fresh list into it on every search.
 */
package com.galtevia.agencyreceipt.ui.home.packorder.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.drake.net.utils.scopeNet
import kotlinx.coroutines.Job
import com.galtevia.agencyreceipt.R
import com.galtevia.agencyreceipt.api.searchfabricInfolist
import com.galtevia.agencyreceipt.bean.SpinnerBean
import kotlin.jvm.internal.Ref

class FabricTextWatcher(
    private val activity: PackingOrderCreateActivity,
    private val changePosition: Int,
    private val fabricList: Ref.ObjectRef<ArrayList<SpinnerBean>>,
    private val recyclerView: RecyclerView?
) : TextWatcher {
    /** The latest search; a new keystroke cancels it so only the latest text sets the list. */
    private var search: Job? = null

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {

    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {

    }

    /**
     * getChildAt takes an index among the recycler's attached child views, so changePosition must
     * point at an on-screen row for the lookup and cast to work.
     */
    override fun afterTextChanged(s: Editable?) {
        (activity.binding.recycler.getChildAt(changePosition)
            .findViewById<View>(R.id.tv1) as TextView).text = s.toString()
        // If orderList holds null at this position, only the label changes.
        activity.orderList[changePosition]?.apply {
            this.fabric = s.toString()
        }
        search?.cancel()
        search = scopeNet {
            // Empty text clears the options without a request, so deleting the last character
            // leaves an empty dropdown. A null search result throws inside the coroutine because
            // of !!.
            fabricList.element = if (s.toString().isEmpty()) arrayListOf() else searchfabricInfolist(
                s.toString()
            )!!
            // Assigning the new list as the adapter's models redraws the dropdown. When
            // recyclerView is null, only the holder changes.
            recyclerView?.bindingAdapter?.models = fabricList.element
        }

    }
}
