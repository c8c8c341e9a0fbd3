/* Stand-in for AnyLayer: a dropdown placed below (or above) an anchor view, closed by a touch outside it. */
package per.goweii.anylayer.popup

import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import per.goweii.anylayer.Layer

open class PopupLayer(private val anchor: View) : Layer(anchor.context) {
    private var horizontal = Align.Horizontal.CENTER
    private var vertical = Align.Vertical.BELOW
    private var outsideDismiss = true
    @ColorRes
    private var backgroundRes = 0

    class Align {
        enum class Direction { HORIZONTAL, VERTICAL }
        enum class Horizontal { CENTER, ALIGN_LEFT, ALIGN_RIGHT }
        enum class Vertical { BELOW, ABOVE }
    }

    /** Only vertical placement (below or above the anchor) is supported. */
    fun direction(direction: Align.Direction) = this
    fun horizontal(horizontal: Align.Horizontal) = apply { this.horizontal = horizontal }
    fun vertical(vertical: Align.Vertical) = apply { this.vertical = vertical }

    /** The popup always stays inside the window. */
    fun inside(inside: Boolean) = this
    fun outsideTouchedToDismiss(dismiss: Boolean) = apply { outsideDismiss = dismiss }
    fun contentView(@LayoutRes id: Int) = apply { contentRes = id }
    fun backgroundColorRes(@ColorRes id: Int) = apply { backgroundRes = id }
    fun bindData(binder: (Layer) -> Unit) = apply { addBinder(binder) }

    @JvmName("bindDataTyped")
    fun <T> bindData(binder: (Layer) -> Unit) = apply { addBinder(binder) }

    override fun place(overlay: FrameLayout, content: View) {
        overlay.isClickable = true
        overlay.setOnClickListener { if (outsideDismiss) dismiss() }
        content.isClickable = true
        if (backgroundRes != 0) content.setBackgroundColor(ContextCompat.getColor(anchor.context, backgroundRes))
        content.minimumWidth = anchor.width
        val decorOrigin = IntArray(2).also { hostActivity.window.decorView.getLocationOnScreen(it) }
        val at = IntArray(2).also { anchor.getLocationOnScreen(it) }
        val left = at[0] - decorOrigin[0]
        val top = at[1] - decorOrigin[1]
        val params = content.layoutParams as? FrameLayout.LayoutParams ?: FrameLayout.LayoutParams(-2, -2)
        params.leftMargin = if (horizontal == Align.Horizontal.ALIGN_LEFT) left else maxOf(0, left)
        params.topMargin = if (vertical == Align.Vertical.BELOW) top + anchor.height else maxOf(0, top - anchor.height)
        overlay.addView(content, params)
        if (horizontal != Align.Horizontal.ALIGN_LEFT) content.post {
            val shift = when (horizontal) {
                Align.Horizontal.CENTER -> (anchor.width - content.width) / 2
                else -> anchor.width - content.width
            }
            params.leftMargin = maxOf(0, left + shift)
            content.layoutParams = params
        }
    }
}
