/*
 * Handles a click on a suggestion row. It copies the picked SpinnerBean's name into the customer
 * name field, stores that name as the selected name and hides the suggestion list.
 */
package com.galtevia.agencyreceipt.ui.home.croppingorder.activity

import com.drake.brv.BindingAdapter
import com.galtevia.agencyreceipt.bean.SpinnerBean
import com.galtevia.agencyreceipt.databinding.ActivityOrderCreateBinding
import com.elvora.extension.gone

/** Fills the customer name field with the picked suggestion and hides the list. */
class CustomerNameClick(private val activity: CroppingOrderCreateActivity,
                        private val binding: ActivityOrderCreateBinding,
                        private val adapter: BindingAdapter) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
  override fun invoke(holder: BindingAdapter.BindingViewHolder, pos: Int) {
    activity.selectFlag = true
    binding.rcvUserName.gone()
    // holder.modelPosition indexes adapter.models, which must be non-null and hold SpinnerBean
    // items or this line throws.
    activity.binding.etUserName.setText((adapter.models!![holder.modelPosition] as SpinnerBean).name)
    activity.selectName = (adapter.models!![holder.modelPosition] as SpinnerBean).name
    // Puts the caret after the last character, so for a five-letter name the selection index is 5.
    binding.etUserName.setSelection(activity.selectName.length)
  }
}
