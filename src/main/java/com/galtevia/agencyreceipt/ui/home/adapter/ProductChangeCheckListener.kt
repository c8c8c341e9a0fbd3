/*
 * Radio-group listener whose check-change callback does nothing at all.
 */
package com.galtevia.agencyreceipt.ui.home.adapter

import android.widget.RadioGroup

internal class ProductChangeCheckListener : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
    }
}
