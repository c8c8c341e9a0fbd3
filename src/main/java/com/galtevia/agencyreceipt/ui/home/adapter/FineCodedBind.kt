/*
 * Binds one string row of a code list. Type 0 shows the string as plain text; any other type shows
 * an editable field. Each accepted edit is written back into the shared finecodeList at the row's
 * model position. The whole list is then re-joined and summed into an InputNumBean tagged with
 * index, and that bean is sent to two listeners.
 */
package com.galtevia.agencyreceipt.ui.home.adapter

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.channel.sendEvent
import com.galtevia.agencyreceipt.R
import com.galtevia.agencyreceipt.bean.InputNumBean
import com.galtevia.agencyreceipt.databinding.ItemFinecodeBinding
import com.galtevia.agencyreceipt.databinding.ItemFinecodeChangeBinding
import com.elvora.base.RxManager
import com.elvora.extension.text

internal class FineCodedBind(
    private val type:Int,
    private val finecodeList:ArrayList<String>,
    private val recyclerView: RecyclerView,
    private val index: Int
) :

	Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        var purchaserItem = holder.model as String
        if (type==0){
         val itemBinding = holder.getBinding<ItemFinecodeBinding>()
        itemBinding.tv1.text=purchaserItem
        }else{
            val itemBinding = holder.getBinding<ItemFinecodeChangeBinding>()
            val etCode = holder.findView<EditText>(R.id.etCode)
            // Removes the earlier watcher before setText, so loading a recycled row's model text
            // is not handled as a user edit.
            etCode.unwatchText()
            etCode.setText(purchaserItem)
            etCode.watchText(object : TextWatcher {
                // 输入之前
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                // 输入之时
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                // 输入之后
                override fun afterTextChanged(s: Editable?) {
                    // Empty text is ignored, so clearing a field leaves its previous value in the
                    // list and posts nothing.
                    if (s.toString().isNotEmpty()) {
                        if("" != s.toString().replace(" ","")){
                            // A lone dot goes to the else branch below, which empties the field.
                            if (s.toString()!="."){
                            if (s.toString().endsWith(".") ){
                                // This drops a second decimal point, so 1.2. becomes 1.2; the
                                // setText re-fires the watcher, which then stores 1.2.
                                if (s.toString().substring(0, s?.length!! - 1).contains(".")) {
                                    etCode.setText(s.toString().substring(0, s?.length!! - 1))
                                    etCode.setSelection(etCode.text().length)
                                    return
                                }
                            }
                            // a typed space ends this entry and moves focus to the next code field
                            if (s.toString().contains(" ")){
                                etCode.setText(s.toString().replace(" ",""))
                                etCode.clearFocus()
                                // On the last row there is no next field, so focus is only
                                // cleared.
                                if (holder.modelPosition<finecodeList.size-1){
                                    val etCode2 =  recyclerView.layoutManager?.getChildAt((holder.modelPosition + 1))?.findViewById<EditText>(R.id.etCode)
                                    etCode2!!.postDelayed({ etCode2!!.requestFocus() },200)
                                }
                                // The cleaned text was stored by the call setText made.
                                return
                            }

                            // Every later step reads the list, so it must be updated here before
                            // the totals are rebuilt.
                            finecodeList[holder.modelPosition] = (s?.toString() ?: "")!!

                            var  weight = "";
                            var  number=0;
                            var  totalWeight=0.0;
                            // For example, [1.5, "", 2] gives weight "1.5,,2", number 2 and total
                            // 3.50, because empty entries keep their slot but are not counted.
                            for (i in finecodeList.indices) {
                                if (i==0){
                                    weight+=finecodeList[i]
                                }else{
                                    weight+=","+finecodeList[i]
                                }
                                if (finecodeList[i].isNotEmpty() ){
                                    number++
                                    totalWeight+=finecodeList[i].toDouble()
                                }
                            }
                            val bean = InputNumBean(
                                index,
                                weight, number.toString(),
                                String.format("%.2f", totalWeight)
                            )
                            // The same bean goes both to the fineCode event tag and to the
                            // refreshDetailSize RxManager post.
                            sendEvent(bean, "fineCode")
                            RxManager().post("refreshDetailSize", bean)
                        }else{
                            etCode.setText(s.toString().replace(".",""))
                        }
                        }else{
                            etCode.setText(s.toString().replace(" ",""))
                        }
                    }
                }
            })

        }



    }

}
