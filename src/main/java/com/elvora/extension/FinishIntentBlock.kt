/*
 * Function object taking an Intent; invoke ignores it and does nothing.
 */
package com.elvora.extension

import android.content.Intent

internal object FinishIntentBlock : (Intent) -> Unit {
    override fun invoke(p1: Intent) {

    }

}
