/* Stand-in for AnyLayer: the Kotlin helpers this app calls. */
package per.goweii.anylayer.ktx

import android.view.View
import androidx.annotation.IdRes
import per.goweii.anylayer.Layer
import per.goweii.anylayer.dialog.DialogLayer

/** Runs onClick (the layer as receiver) when one of the views is tapped, then closes the layer. */
fun <T : Layer> T.doOnClickToDismiss(@IdRes vararg viewIds: Int, onClick: (T.(view: View) -> Unit)? = null): T = apply {
    addClick(viewIds, true) { _, v -> onClick?.invoke(this, v) }
}

/** Runs onClick (the layer as receiver) when one of the views is tapped; the layer stays open. */
fun <T : Layer> T.doOnClick(@IdRes vararg viewIds: Int, onClick: T.(view: View) -> Unit): T = apply {
    addClick(viewIds, false) { _, v -> onClick(this, v) }
}

/** Lets the dialog be dragged away; any direction flag enables it. */
fun <T : DialogLayer> T.setSwipeDismiss(flags: Int): T = apply { swipeDismiss = flags != 0 }

fun <T : DialogLayer> T.setContentAnimator(creator: Layer.AnimatorCreator): T = apply { contentAnimator = creator }
