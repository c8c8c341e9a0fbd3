package com.galtevia.agencyreceipt.ui.home.croppingorder.activity

import android.text.Editable
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.galtevia.agencyreceipt.api.searchfabricInfolist
import com.galtevia.agencyreceipt.bean.SpinnerBean
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

// Empty input clears the suggestions, otherwise the fabric list is fetched for the typed text.
suspend fun CoroutineScope.searchFabric(fabricList: Ref.ObjectRef<ArrayList<SpinnerBean>>, s: Editable?, recyclerView: RecyclerView?) {
    // Editable null becomes the text "null", which is not empty and is sent as a query; a null
    // result throws.
    fabricList.element = if (s.toString().isNullOrEmpty()) ArrayList()
    else searchfabricInfolist(s.toString())!!
    // The shared ref keeps the latest list visible to whoever else holds fabricList.
    recyclerView?.bindingAdapter?.models = fabricList.element
}
