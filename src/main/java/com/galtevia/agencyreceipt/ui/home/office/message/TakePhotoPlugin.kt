/*
 * Supplies the icon, title and click action of a conversation extension button that launches the
 * device camera with an image-capture intent. The button's index in the extension bar is used as
 * the request code. Any result goes to the hosting fragment.
 */
package com.galtevia.agencyreceipt.ui.home.office.message

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import com.galtevia.agencyreceipt.R
import io.rong.imkit.conversation.extension.RongExtension
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule

/**
 * Chat extension button that opens the camera app from the conversation.
 */
open class TakePhotoPlugin : IPluginModule {

    /**
     * Both this and obtainTitle return null when no context is passed.
     */
    override fun obtainDrawable(context: Context?): Drawable? = context?.getDrawable(R.drawable.chat_extention_camara)

    override fun obtainTitle(context: Context?): String? = context?.getString(R.string.shot)

    override fun onClick(currentFragment: Fragment?, extension: RongExtension?, index: Int) {
        // startActivityForResult is deprecated on Fragment, and the suppression covers only this
        // call.
        @Suppress("DEPRECATION")
        currentFragment?.startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), index)
    }

    /**
     * Capture results are not handled in the plugin.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }
}
