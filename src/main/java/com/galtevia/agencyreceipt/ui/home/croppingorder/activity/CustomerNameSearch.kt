/*
 * Queries the customer name list for the text typed so far. If any names come back, it shows the
 * suggestion list and loads them into its adapter. It also registers a new CustomerNameClick on
 * the row view tv, so a pick writes the name back into the field.
 */
package com.galtevia.agencyreceipt.ui.home.croppingorder.activity

import android.text.Editable
import com.galtevia.agencyreceipt.R
import com.galtevia.agencyreceipt.api.getcustomernamelist
import com.galtevia.agencyreceipt.databinding.ActivityOrderCreateBinding
import com.galtevia.agencyreceipt.ui.home.adapter.customerText
import com.elvora.extension.visible
import kotlinx.coroutines.CoroutineScope

/** Looks up customer names matching the typed text and shows them as suggestions. */
class CustomerNameSearch(private val editable: Editable,
                         private val binding: ActivityOrderCreateBinding,
                         private val activity: CroppingOrderCreateActivity) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(it: CoroutineScope) {
    val spinnerBeans = it.getcustomernamelist(editable.toString())
    // An empty result leaves the suggestion list in whatever state it was in; nothing hides it
    // here.
    if (spinnerBeans.size > 0) {
      binding.rcvUserName.visible()
      val customertext = binding.rcvUserName.customerText()
      // If customerText() returns null, the list is made visible but gets no click handler and no
      // models.
      if (customertext != null) {
        customertext.onClick(R.id.tv, CustomerNameClick(activity, binding, customertext))
        customertext.models = spinnerBeans
      }
    }
  }
}
