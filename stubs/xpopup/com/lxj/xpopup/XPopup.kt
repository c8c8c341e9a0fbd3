/*
 * Stand-in for the XPopup library (com.lxj.xpopup, not served by Maven Central): custom popups attached
 * below a view, drawn as an overlay in the activity's window. Only the members this app calls.
 */
package com.lxj.xpopup

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.BasePopupView

class XPopup {
    class Builder(private val context: Context) {
        private var anchor: View? = null

        fun atView(view: View): Builder = apply { anchor = view }

        fun asCustom(popup: BasePopupView): BasePopupView = popup.also { it.anchor = anchor }
    }
}
