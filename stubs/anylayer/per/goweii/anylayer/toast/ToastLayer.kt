/* Stand-in for AnyLayer: a short message over the activity that closes itself after its duration. */
package per.goweii.anylayer.toast

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import per.goweii.anylayer.Layer

open class ToastLayer(context: Context) : Layer(context) {
    private var duration = 3000L
    private var gravity = Gravity.CENTER

    fun duration(millis: Long) = apply { duration = millis }
    fun contentView(@LayoutRes id: Int) = apply { contentRes = id }
    fun gravity(gravity: Int) = apply { this.gravity = gravity }
    fun bindData(binder: (Layer) -> Unit) = apply { addBinder(binder) }

    override fun touchable() = false

    override fun place(overlay: FrameLayout, content: View) {
        val params = content.layoutParams as? FrameLayout.LayoutParams ?: FrameLayout.LayoutParams(-2, -2)
        params.gravity = gravity
        overlay.addView(content, params)
        overlay.postDelayed({ dismiss() }, duration)
    }
}
