package com.elvora.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.elvora.base.R

/**
 * A TextView whose text can be drawn fake-bold (attribute isFakeBold), thinner than a bold face.
 */
class FakeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.FakeTextView)
        paint.isFakeBoldText = a.getBoolean(R.styleable.FakeTextView_isFakeBold, false)
        // The TypedArray must be recycled once read.
        a.recycle()
    }
}
