package com.elvora.style

import android.content.Context
import com.ypx.imagepicker.presenter.IPickerPresenter

/**
 * The image picker's look in the app: here, its title for pictures or for videos.
 */
class WeChatPresenter(private val isImage: Boolean) : IPickerPresenter {
    /**
     * Set once at construction; one presenter per picker kind.
     */
    override fun pickTitle(context: Context): String = if (isImage) "选择图片" else "选择视频"
}
