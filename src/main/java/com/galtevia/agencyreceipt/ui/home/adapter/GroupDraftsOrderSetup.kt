/*
 * Registers MyOrderListBean as the single row type, laid out with item_group_send_order, and turns
 * on single mode. On each bind it fills the customer name, content and creation time, and gives
 * the send button a fixed label.
 */
package com.galtevia.agencyreceipt.ui.home.adapter

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.galtevia.agencyreceipt.R
import com.galtevia.agencyreceipt.bean.MyOrderListBean
import com.galtevia.agencyreceipt.databinding.ItemGroupSendOrderBinding
import java.lang.reflect.Modifier

internal object GroupDraftsOrderSetup  : Function2<BindingAdapter, RecyclerView, Unit> {
    override fun invoke(setup: BindingAdapter, it: RecyclerView) {
            // Interface types use addInterfaceType and concrete classes go straight into typePool,
            // with the same layout either way.
            if (Modifier.isInterface(MyOrderListBean::class.java.modifiers)){
                setup.addInterfaceType(MyOrderListBean::class.java) { _,_ ->
                            R.layout.item_group_send_order
                        }
            }else{
                setup.typePool[MyOrderListBean::class.java] = {_,_ ->
                            R.layout.item_group_send_order
                        }
            }
            setup.singleMode = true
            setup.onBind{
                val myOrderListBean = this.model as MyOrderListBean
                val itemBinding = getBinding<ItemGroupSendOrderBinding>()
                itemBinding.btnSend.setText("填写")

                // Rows of type "3" show createname, and all other types, null included, show name.
                if (myOrderListBean?.type=="3"){
                    itemBinding.tvCustomerName.text=myOrderListBean?.createname
                }else{
                    itemBinding.tvCustomerName.text=myOrderListBean?.name
                }

                itemBinding.tvContent.setText(myOrderListBean?.content)
                itemBinding.tvCreateTime.setText(myOrderListBean?.createtime)

            }

    }
}
