/* Stand-in for AnyLayer: slide-in and slide-out animators for a bottom sheet. */
package per.goweii.anylayer.utils

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View

object AnimatorHelper {
    @JvmStatic
    fun createBottomInAnim(target: View): Animator =
        ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, target.resources.displayMetrics.heightPixels.toFloat(), 0f)

    @JvmStatic
    fun createBottomOutAnim(target: View): Animator =
        ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, 0f, target.resources.displayMetrics.heightPixels.toFloat())
}
