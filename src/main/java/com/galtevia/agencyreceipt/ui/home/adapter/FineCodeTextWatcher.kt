/*
 * Keeps an order item's list of fine codes in step with the piece count typed into its field.
 * Non-empty input toggles rbSome and, when the bean has a num, sends the raw text as a
 * "stateSelect" event. It then grows or cuts the shared list to the count. Cutting it also sends
 * the joined codes, how many are filled in and their total. Last, it shows the nested recycler
 * bound to that list. The list is held in a Ref.ObjectRef, so whoever else holds that reference
 * sees the same list this watcher changes.
 */
package com.galtevia.agencyreceipt.ui.home.adapter

import android.text.Editable
import android.text.TextWatcher
import com.drake.brv.BindingAdapter
import com.drake.channel.sendEvent
import com.galtevia.agencyreceipt.bean.InputNumBean
import com.galtevia.agencyreceipt.bean.OrderDetailBean
import com.galtevia.agencyreceipt.databinding.ItemPackingOrderChangeBinding
import com.elvora.base.RxManager
import com.elvora.extension.gone
import com.elvora.extension.upInt
import com.elvora.extension.visible
import kotlin.jvm.internal.Ref

//监听输入几件
internal class FineCodeTextWatcher(val binding: ItemPackingOrderChangeBinding, val bean: OrderDetailBean.OrderDetailListBean, val holder: BindingAdapter.BindingViewHolder,
                                  val finecodeList: Ref.ObjectRef<ArrayList<String>>) : TextWatcher {
    /**
     * Only this callback does any work; empty text (for example after clearing the field) changes
     * neither the list nor the views.
     */
    override fun afterTextChanged(p0: Editable?) {
        if (p0.toString().length > 0) {
            // This runs on every non-empty change, before the text is parsed.
            binding.rbSome.toggle()
            val jianshu = p0.toString().toInt()
            // With no num, nothing is resized or sent: the nested list and subtotal are hidden.
            if (null != bean.num && bean.num.isNotEmpty()) {
                sendEvent(InputNumBean(holder.modelPosition, p0.toString()), "stateSelect")
                // The unit "件" sizes the list by jianshu itself; any other unit sizes it by
                // jianshu.upInt().
                if (bean.unit.equals("件")) {
                    // The grow path only pads: a list of 2 with input 5 gets three "" appended,
                    // and no "fineCode" event is sent.
                    if (finecodeList.element.size < jianshu) {
                        repeat(jianshu - finecodeList.element.size) { finecodeList.element.add("") }
                    } else {
                        // Equal size also lands here. The first entries are copied out, then the
                        // same list object is cleared and refilled, so the Ref keeps pointing at
                        // it. For example, ["1.5","","2"] with input 2 becomes ["1.5",""].
                        val newaddress = arrayListOf<String>()
                        finecodeList.element.subList(0, jianshu).toCollection(newaddress)
                        finecodeList.element.clear()
                        finecodeList.element.addAll(newaddress)
                        // numSum joins every entry with commas, blanks included; countNo counts
                        // the non-blank ones; countAll sums them as doubles. For example,
                        // ["1.5","","2"] gives "1.5,,2", 2 and "3.50".
                        var numSum = ""
                        var countNo = 0
                        var countAll = 0.0
                        repeat(finecodeList.element.size) { index ->
                            if (index == 0) {
                                numSum = numSum + finecodeList.element[index]
                            } else {
                                numSum = numSum + "," + finecodeList.element[index]
                            }
                            if (finecodeList.element[index].isNotEmpty()) {
                                countNo++
                                countAll = countAll + finecodeList.element[index].toDouble()
                            }
                        }
                        //保留2位小数  这时一个String类型的字符串
                        val getMapParams = InputNumBean(holder.modelPosition, numSum, countNo.toString(), String.format("%.2f", countAll))
                        //设置总数量和重量
                        sendEvent(getMapParams, "fineCode")
                        // The same bean is also posted under "refreshDetailSize" through a new
                        // RxManager.
                        RxManager().post("refreshDetailSize", getMapParams)
                    }
                } else {
                    // This matches the "件" branch above, with jianshu.upInt() as the target size.
                    if (finecodeList.element.size < jianshu.upInt()) {
                        repeat(jianshu.upInt() - finecodeList.element.size) { finecodeList.element.add("") }
                    } else {
                        val newaddress = arrayListOf<String>()
                        finecodeList.element.subList(0, jianshu.upInt()).toCollection(newaddress)
                        finecodeList.element.clear()
                        finecodeList.element.addAll(newaddress)
                        var numSum = ""
                        var countNo = 0
                        var countAll = 0.0
                        repeat(finecodeList.element.size) { index ->
                            if (index == 0) {
                                numSum = numSum + finecodeList.element[index]
                            } else {
                                numSum = numSum + "," + finecodeList.element[index]
                            }
                            if (finecodeList.element[index].isNotEmpty()) {
                                countNo++
                                countAll = countAll + finecodeList.element[index].toDouble()
                            }
                        }
                        //保留2位小数  这时一个String类型的字符串
                        val getMapParams = InputNumBean(holder.modelPosition, numSum, countNo.toString(), String.format("%.2f", countAll))
                        //设置总数量和重量
                        sendEvent(getMapParams, "fineCode")
                        RxManager().post("refreshDetailSize", getMapParams)
                    }
                }
                binding.recyclerFineCoded.visible()
                // The models are set to the very list instance that was just resized.
                binding.recyclerFineCoded.fineCoded(1, holder.modelPosition, finecodeList.element).models = finecodeList.element
            } else {
                binding.recyclerFineCoded.gone()
                binding.tvSubtotal.gone()
            }
        }
    }

    /**
     * This callback does nothing.
     */
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    /**
     * This callback does nothing.
     */
    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }
}
