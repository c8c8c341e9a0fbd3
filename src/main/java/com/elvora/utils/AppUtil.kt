package com.elvora.utils

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

object AppUtil {
    /** Hides the soft keyboard of the activity's focused view. */
    @JvmStatic
    fun hideSoftKeyboard(activity: Activity) {
        // With no focused view there is no window token to hide from, so nothing is done.
        val view = activity.currentFocus ?: return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Focuses the field and shows the soft keyboard for it. */
    @JvmStatic
    fun openSoftKeyboard(context: Context, editText: EditText?) {
        editText ?: return
        // Focus comes first because the input method shows only for a focused view.
        editText.requestFocus()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }
}
