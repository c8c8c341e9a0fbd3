/*
 * Configures a BindingAdapter so SpinnerBean items use the item_text_customer layout and allow
 * only one selection. Each row shows the model's name.
 */
package com.galtevia.agencyreceipt.ui.home.adapter

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.galtevia.agencyreceipt.R
import com.galtevia.agencyreceipt.bean.SpinnerBean
import com.galtevia.agencyreceipt.databinding.ItemTextCustomerBinding

/**
 * 单纯的一个TextView
 */
internal object CustomerTextSetup: (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(setup: BindingAdapter, p: RecyclerView) {
        setup.apply {
            // SpinnerBean is registered through addInterfaceType if it is an interface and through
            // typePool if not. Either way it maps to the same layout.
            if (SpinnerBean::class.java.isInterface) {
                addInterfaceType(SpinnerBean::class.java) { R.layout.item_text_customer }
            } else {
                typePool[SpinnerBean::class.java] = { R.layout.item_text_customer }
            }
            // 设置单选模式.
            singleMode = true

            onBind {
                val model = getModel<SpinnerBean>()
                val binding = getBinding<ItemTextCustomerBinding>()
                binding.tv.text = model.name

            }
        }
    }
}
