/*
 * Rebuilds the fabric suggestions for the typed text: empty text gives an empty list, and other
 * text is searched with searchfabricInfolist, whose result must not be null. The list is stored in
 * the shared holder and bound to the recycler.
 */
package com.galtevia.agencyreceipt.ui.home.croppingorder.activity

import android.text.Editable
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.galtevia.agencyreceipt.api.searchfabricInfolist
import com.galtevia.agencyreceipt.bean.SpinnerBean
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

suspend fun CoroutineScope.loadFabricSuggestions(
    fabricList: Ref.ObjectRef<ArrayList<SpinnerBean>>,
    s: Editable?,
    recycler: RecyclerView?,
) {
    fabricList.element = if (s.toString().isEmpty()) {
        ArrayList()
    } else {
        searchfabricInfolist(s.toString())!!
    }
    recycler?.bindingAdapter?.models = fabricList.element
}
