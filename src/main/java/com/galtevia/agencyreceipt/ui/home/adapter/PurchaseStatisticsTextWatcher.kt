/*
 * Watches a number field in a list row. After each edit it sends the row's position and the new
 * text as an InputNumBean, tagged "faHuoNum". The before and during callbacks do nothing.
 */
package com.galtevia.agencyreceipt.ui.home.adapter

import android.text.Editable
import android.text.TextWatcher
import com.drake.brv.BindingAdapter
import com.drake.channel.sendEvent
import com.galtevia.agencyreceipt.bean.InputNumBean

class PurchaseStatisticsTextWatcher(private val holder: BindingAdapter.BindingViewHolder) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Clearing the field sends no event, so listeners keep the last non-empty value for that
        // row.
        if (s.toString().isNotEmpty()) {
            // modelPosition is read when the event is sent, so it reflects the row's current
            // position.
            sendEvent(InputNumBean(holder.modelPosition, s.toString()), "faHuoNum")
        }
    }
}
