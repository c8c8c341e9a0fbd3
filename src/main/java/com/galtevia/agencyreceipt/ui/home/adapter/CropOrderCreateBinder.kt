/*
 * Binds one recycled row of the crop order creation list from an OrderDetailListBean and reports
 * user edits as events. Each bind sets a default unit from orderType, applies the fixed column
 * widths, calls unwatchText, fills the fields, and only then attaches new watchers, so the
 * watchers added here do not see the fill itself. Quantity edits are sent as "inputNum" and note
 * edits as "inputBeiZhuCreate". Each event carries the row's model position and the new text.
 */
package com.galtevia.agencyreceipt.ui.home.adapter

import android.text.Editable
import android.text.TextWatcher
import com.drake.brv.BindingAdapter
import com.drake.channel.sendEvent
import com.galtevia.agencyreceipt.bean.InputNumBean
import com.galtevia.agencyreceipt.bean.OrderDetailBean
import com.galtevia.agencyreceipt.databinding.ItemCropOrderCreateBinding

/**
 * @Dec 裁片订单 - 创建订单
 */
internal class CropOrderCreateBinder(
    val orderType: Int,
    private val tv1Width: Int,
    private val tv2Width: Int,
    private val tv3Width: Int,
    private val tv4Width: Int,
) : Function1<BindingAdapter.BindingViewHolder,Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val item = holder.getModel<OrderDetailBean.OrderDetailListBean>()
        val binding = holder.getBinding<ItemCropOrderCreateBinding>()
        // Any orderType other than 1, 2 or 3 leaves tv4 with its previous text. A non-null
        // item.unit set below replaces this default.
        when (orderType) {//按订单类型设置默认单位
            1-> { binding.tv4.text = "米"}
            2-> { binding.tv4.text = "件"}
            3-> { binding.tv4.text = "件"}
        }
        binding.apply{
            tv1.width = tv1Width
            tv2.width = tv2Width
            tv3.width = tv3Width
            tv4.width = tv4Width
        }
        // Called before the fields are filled; the new watchers are attached only after the fill.
        binding.tv3.unwatchText()
        binding.tv5.unwatchText()
        binding.apply{
            tv1.text = item.fabric
            tv5.setText(item.beizhu)
            // A null color shows a fixed prompt so the recycled row's old color does not remain.
            if (item.color != null) {
                tv2.text = item.color
            }else{
                tv2.text = "选择"
            }
            // A null num is written as an empty string, which clears the recycled row's quantity.
            if (item.num != null) {
                tv3.setText(item.num)
            }else{
                tv3.setText("")
            }

            // With no else branch, a null unit keeps the orderType default set above.
            if (item.unit != null) {
                tv4.text = item.unit
            }
        }
        // Each bind's listeners replace the ones the recycled row got at its last bind.
        binding.tv3.watchText(object :TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            override fun afterTextChanged(s: Editable?) {
                // An edit that empties the field sends nothing, so clearing the quantity leaves
                // the last non-empty value as the latest event.
                if (s.toString().isNotEmpty()) {
                    // modelPosition is read when the event fires, not when the row is bound.
                    sendEvent(InputNumBean(holder.modelPosition,s.toString()),"inputNum")
                }
            }

        })
        binding.tv5.watchText(object :TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Uses the same empty-text check and payload class as the quantity watcher; only
                // the event tag differs.
                if (s.toString().isNotEmpty()) {
                    sendEvent(InputNumBean(holder.modelPosition,s.toString()),"inputBeiZhuCreate")
                }
            }

        })
    }
}
