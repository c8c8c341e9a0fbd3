/*
 * Looks up customer names that match the typed text and, when any are found, shows them in a list
 * under the name field. Tapping a row fills the field with that name, stores it on the activity,
 * hides the list and moves the cursor to the end. Each search registers the tap handler again
 * before it replaces the list's models.
 */
package com.galtevia.agencyreceipt.ui.home.packorder.activity

import android.text.Editable

import com.galtevia.agencyreceipt.R
import com.galtevia.agencyreceipt.api.getcustomernamelist
import com.galtevia.agencyreceipt.bean.SpinnerBean
import com.galtevia.agencyreceipt.databinding.ActivityOrderCreateBinding
import com.galtevia.agencyreceipt.ui.home.adapter.customerText
import com.elvora.extension.gone
import com.elvora.extension.visible

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.searchCustomerNames(
  s: Editable,
  binding: ActivityOrderCreateBinding,
  activity: PackingOrderCreateActivity,
) {
  val listRes = getcustomernamelist(s.toString())
  // With no matches, the list's visibility and contents are left as they were.
  if (listRes.size > 0) {
    binding.rcvUserName.visible()
    binding.rcvUserName?.customerText()?.run {
      // The handler reads the tapped row through modelPosition and casts it to SpinnerBean.
      onClick(R.id.tv) {
        activity.selectFlag = true
        binding.rcvUserName.gone()
        binding.etUserName.setText((models?.get(modelPosition) as SpinnerBean).name)
        activity.selectName = (models?.get(modelPosition) as SpinnerBean).name
        // The cursor is placed after the chosen name, so a 5-character name puts it at index 5.
        binding.etUserName.setSelection(activity.selectName.length)
      }
      models = listRes
    }
  }
}
