/*
 * Binds a question row by showing the QuestionBean title in tvContent; nothing is set when the
 * holder has no ItemQuestionBinding.
 */
package com.galtevia.agencyreceipt.ui.home.adapter

import com.drake.brv.BindingAdapter
import com.galtevia.agencyreceipt.bean.QuestionBean
import com.galtevia.agencyreceipt.databinding.ItemQuestionBinding

internal object QuestionOnBind : (BindingAdapter.BindingViewHolder) -> Unit {
    override operator fun invoke(holder: BindingAdapter.BindingViewHolder) {
        holder.getBinding<ItemQuestionBinding>()?.tvContent?.text =
            holder.getModel<QuestionBean>().title
    }
}
