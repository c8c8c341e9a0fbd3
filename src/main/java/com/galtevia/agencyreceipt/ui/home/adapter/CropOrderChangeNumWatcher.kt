/*
 * Checks a typed completion quantity against the row's required num. Any non-empty input selects
 * rbSome. A value above num is then shown in a toast and cleared; any other value is sent on
 * "stateSelect".
 */
package com.galtevia.agencyreceipt.ui.home.adapter

import android.text.Editable
import android.text.TextWatcher
import com.drake.brv.BindingAdapter
import com.drake.channel.sendEvent
import com.drake.tooltip.toast
import com.galtevia.agencyreceipt.bean.InputNumBean
import com.galtevia.agencyreceipt.bean.OrderDetailBean
import com.galtevia.agencyreceipt.databinding.ItemCropOrderChangeBinding

 class CropOrderChangeNumWatcher(private val binding: ItemCropOrderChangeBinding, private val bean: OrderDetailBean.OrderDetailListBean, private val holder:BindingAdapter.BindingViewHolder): TextWatcher {
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun afterTextChanged(p0: Editable?) {
        val length=p0.toString().length
        if(length>0 ){
            // Checking rbSome reaches the group listener set in CropOrderChangeOnBind, which has
            // no rbSome branch, so no event comes from this line.
            binding.rbSome.toggle()
            //完成数量不能多余需求数量
            if(bean.num!=null){
                val stringNum=bean.num.toString()
                if(stringNum.isNotEmpty()){
                    // Text that is not a number counts as 0.0. Example: with num 10, input 12
                    // gives 12.0 > 10.0, so the field is cleared; input 8 is sent as "8".
                    val inputNum=p0.toString().toDoubleOrNull() ?: 0.0
                    val bigNum=stringNum.toDouble()
                    if(inputNum>bigNum){
                        toast("完成数量不能多于需求数量")
                        // Clearing enters afterTextChanged again with empty text, and the length
                        // check skips it.
                        binding.etNumber.setText("")
                    }else{
                        sendEvent(InputNumBean(holder.modelPosition, p0.toString()),"stateSelect")
                    }
                }
            }

        }
    }
}
