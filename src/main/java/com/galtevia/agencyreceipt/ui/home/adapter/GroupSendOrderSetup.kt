/*
 * Registers MyOrderListBean rows with the item_group_send_order layout on a BRV BindingAdapter. On
 * each bind it writes a customer name, the content and the creation time into the row, and the
 * model's type field decides which name is shown.
 */
package com.galtevia.agencyreceipt.ui.home.adapter

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.galtevia.agencyreceipt.R
import com.galtevia.agencyreceipt.bean.MyOrderListBean
import com.galtevia.agencyreceipt.databinding.ItemGroupSendOrderBinding
import java.lang.reflect.Modifier

internal object GroupSendOrderSetup : Function2<BindingAdapter, RecyclerView, Unit> {
    override fun invoke(setup: BindingAdapter, it: RecyclerView) {
        // Interfaces go to the interface pool, concrete classes to the type pool
        if (Modifier.isInterface(MyOrderListBean::class.java.modifiers)) with(setup) {
            MyOrderListBean::class.java.addInterfaceType { R.layout.item_group_send_order }
        }
        else setup.typePool.put(
            MyOrderListBean::class.java,
            { R.layout.item_group_send_order })
        setup.singleMode = true

        setup.onBind {
            val model = getModel<MyOrderListBean>()
            val binding = getBinding<ItemGroupSendOrderBinding>()

            // type is compared as a string, so only "3" shows createname; any other value,
            // including null, falls back to name.
            if (model.type == "3") {
                binding.tvCustomerName.text = model.createname
            } else {
                binding.tvCustomerName.text = model.name
            }

            binding.tvContent.text = model.content

            binding.tvCreateTime.text = model.createtime
        }
    }
}
