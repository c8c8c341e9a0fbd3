/*
 * Callable on an Intent; invoke does nothing with the argument.
 */
package com.elvora.extension

import android.content.Intent

internal object StartIntentBlock : (Intent) -> Unit {
    override fun invoke(p1: Intent) {

    }
}
