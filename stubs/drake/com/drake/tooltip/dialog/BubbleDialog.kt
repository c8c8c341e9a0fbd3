/* Stand-in for com.drake.tooltip: a small loading dialog with a spinner and a line of text. */
package com.drake.tooltip.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

class BubbleDialog @JvmOverloads constructor(context: Context, text: CharSequence = "加载中...") : Dialog(context) {
    private val label = TextView(context).apply {
        this.text = text
        setTextColor(Color.WHITE)
        setPadding(0, 16, 0, 0)
    }

    init {
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(48, 48, 48, 48)
            background = GradientDrawable().apply {
                setColor(Color.parseColor("#CC000000"))
                cornerRadius = 24f
            }
            addView(ProgressBar(context))
            addView(label)
        })
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun setTitle(title: CharSequence?) {
        label.text = title
    }
}
