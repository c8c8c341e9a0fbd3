/*
 * A splash base whose iniView schedules enter() three seconds later. Both enter() and onDestroy
 * clear every pending callback, so the delayed call cannot fire after leaving.
 */
package com.elvora.base

import android.os.Handler
import android.os.Looper
import com.elvora.base.databinding.LayoutCommonSplashBinding

abstract class BaseSplashActivity : BaseActivity<LayoutCommonSplashBinding>() {

    /**
     * The constructing thread must have a Looper, otherwise checkNotNull throws.
     */
    private val handler: Handler = Handler(checkNotNull(Looper.myLooper()))

    override fun iniView() {
        handler.postDelayed({
            enter()
        }, 3000)

    }

    open fun enter() {
        handler.removeCallbacksAndMessages(null)
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun topBarHide(): Boolean {
        return true
    }

    override fun startPadding(): Boolean {
        return false
    }


}
