/*
 * Forwards each non-empty edit as an InputNumBean with the holder's model position and the raw
 * text, under the event tag "inputNum". Empty text sends nothing.
 */
package com.galtevia.agencyreceipt.ui.home.adapter

import android.text.Editable
import android.text.TextWatcher
import com.drake.brv.BindingAdapter
import com.drake.channel.sendEvent
import com.galtevia.agencyreceipt.bean.InputNumBean

//监听输入几件
internal class InputNumTextWatcher(val holder: BindingAdapter.BindingViewHolder) : TextWatcher {
    override fun afterTextChanged(p0: Editable?) {
        if (p0.toString().length > 0) {
            sendEvent(InputNumBean(holder.modelPosition, p0.toString()), "inputNum")
        }
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }
}
