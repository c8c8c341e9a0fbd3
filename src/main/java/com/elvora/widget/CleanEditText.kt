/*
 * Puts the clear icon in the end compound-drawable slot, or removes it, after every text change
 * and every focus change. An up-touch in the end padding while the icon shows clears the field.
 */
package com.elvora.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.elvora.base.R

/**
 * An EditText with a clear icon at its end while it has focus and text; tapping the icon empties it.
 */
class CleanEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    /**
     * Sized once at construction at 1.2 times the text size, so 40px text gives a 48px square. It
     * is null if the drawable cannot be loaded.
     */
    private val clear: Drawable? = ContextCompat.getDrawable(context, R.mipmap.view_close)?.apply {
        val size = (textSize * 1.2f).toInt()
        setBounds(0, 0, size, size)
    }

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = showClear()
        })
        setOnFocusChangeListener { _, _ -> showClear() }
    }

    private fun showClear() {
        val d = compoundDrawables
        // Keeps the start, top and bottom drawables and changes only the end slot, index 2.
        setCompoundDrawables(d[0], d[1], if (hasFocus() && !text.isNullOrEmpty()) clear else null, d[3])
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Acts only while the icon is shown. x at or past width minus totalPaddingRight falls in
        // the end padding that holds the icon.
        if (event.action == MotionEvent.ACTION_UP && compoundDrawables[2] != null &&
            event.x >= width - totalPaddingRight
        ) {
            // Emptying the text fires afterTextChanged, which hides the icon again. Returning true
            // keeps the touch from reaching the normal EditText handling.
            setText("")
            return true
        }
        return super.onTouchEvent(event)
    }
}
