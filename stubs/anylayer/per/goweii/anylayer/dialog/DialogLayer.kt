/* Stand-in for AnyLayer: a dialog over the activity, on a dimmed background. */
package per.goweii.anylayer.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import per.goweii.anylayer.Layer

open class DialogLayer(context: Context) : Layer(context) {
    private var dim = 0.6f
    private var outsideDismiss = true
    private var backDismiss = true
    private var gravity = Gravity.CENTER
    internal var swipeDismiss = false

    enum class AnimStyle { ALPHA, ZOOM, LEFT, TOP, RIGHT, BOTTOM }

    fun contentView(@LayoutRes id: Int) = apply { contentRes = id }
    fun backgroundDimAmount(amount: Float) = apply { dim = amount }
    fun outsideTouchedToDismiss(dismiss: Boolean) = apply { outsideDismiss = dismiss }
    fun cancelableOnClickKeyBack(cancelable: Boolean) = apply { backDismiss = cancelable }
    fun gravity(gravity: Int) = apply { this.gravity = gravity }

    /** ALPHA fades the content in. */
    fun animStyle(style: AnimStyle) = apply {
        if (style == AnimStyle.ALPHA) contentAnimator = object : AnimatorCreator {
            override fun createInAnimator(target: View) =
                android.animation.ObjectAnimator.ofFloat(target, View.ALPHA, 0f, 1f)
            override fun createOutAnimator(target: View) =
                android.animation.ObjectAnimator.ofFloat(target, View.ALPHA, 1f, 0f)
        }
    }

    fun bindData(binder: (Layer) -> Unit) = apply { addBinder(binder) }

    override fun place(overlay: FrameLayout, content: View) {
        overlay.setBackgroundColor(Color.argb((dim * 255).toInt(), 0, 0, 0))
        overlay.isClickable = true
        overlay.setOnClickListener { if (outsideDismiss) dismiss() }
        content.isClickable = true
        val params = content.layoutParams as? FrameLayout.LayoutParams ?: FrameLayout.LayoutParams(-2, -2)
        params.gravity = gravity
        overlay.addView(content, params)
        if (swipeDismiss) content.setOnTouchListener(SwipeToDismiss())
    }

    override fun onBackKey(): Boolean {
        if (backDismiss) dismiss()
        return true
    }

    /** Dragging the content down by a third of its height closes the dialog. */
    private inner class SwipeToDismiss : View.OnTouchListener {
        private var downY = 0f
        override fun onTouch(v: View, event: android.view.MotionEvent): Boolean {
            when (event.actionMasked) {
                android.view.MotionEvent.ACTION_DOWN -> downY = event.rawY
                android.view.MotionEvent.ACTION_UP -> if (event.rawY - downY > v.height / 3f) dismiss()
            }
            return false
        }
    }
}
