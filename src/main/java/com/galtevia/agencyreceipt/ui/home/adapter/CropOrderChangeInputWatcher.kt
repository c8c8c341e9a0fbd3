/*
 * Sends each non-empty edit of a row's field as an InputNumBean, holding the position and the
 * text, on the "inputNum" channel.
 */
package com.galtevia.agencyreceipt.ui.home.adapter

import android.text.Editable
import android.text.TextWatcher
import com.drake.brv.BindingAdapter
import com.drake.channel.sendEvent
import com.galtevia.agencyreceipt.bean.InputNumBean

class CropOrderChangeInputWatcher(private val holder:BindingAdapter.BindingViewHolder): TextWatcher {
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun afterTextChanged(p0: Editable?) {
        val length=p0.toString().length
        if(length>0 ){
            // modelPosition is read at edit time, so the event names the row the holder shows now.
            // Clearing the field sends nothing.
            sendEvent(InputNumBean(holder.modelPosition, p0.toString()),"inputNum")
            

        }
    }

}
