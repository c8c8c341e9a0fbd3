/* Stand-in for the IM UI kit: its feature settings; only the image engine of its picture picker is asked for. */
package io.rong.imkit.config

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

object RongConfigCenter {
    /** Loads pictures into the picker's views. */
    interface KitImageEngine {
        fun loadImage(context: Context, url: String, view: ImageView)
    }

    class FeatureConfig {
        private val engine = object : KitImageEngine {
            override fun loadImage(context: Context, url: String, view: ImageView) {
                Glide.with(context).load(url).into(view)
            }
        }

        fun getKitImageEngine(): KitImageEngine = engine
    }

    private val feature = FeatureConfig()

    @JvmStatic
    fun featureConfig() = feature
}
