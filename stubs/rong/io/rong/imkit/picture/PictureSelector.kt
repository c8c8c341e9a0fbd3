/*
 * Stand-in for the IM UI kit's picture picker: it opens the system's picker for images (or videos) and
 * reads the chosen items back from the result Intent.
 */
package io.rong.imkit.picture

import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import io.rong.imkit.config.RongConfigCenter
import io.rong.imkit.picture.config.PictureMimeType

class LocalMedia(val path: String?)

class PictureSelector private constructor(private val activity: Activity) {
    private var mimeType = PictureMimeType.ofImage()
    private var max = 1

    fun openGallery(mimeType: Int) = apply { this.mimeType = mimeType }

    /** The system picker draws its own thumbnails, so no engine is needed. */
    fun loadImageEngine(engine: RongConfigCenter.KitImageEngine?) = this

    /** The system picker keeps its own orientation. */
    fun setRequestedOrientation(orientation: Int) = this

    fun maxSelectNum(max: Int) = apply { this.max = max }

    /**
     * Here max only allows several picks; the system picker does not cap the count, as the kit's
     * picker does.
     */
    fun forResult(requestCode: Int) {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .setType(if (mimeType == PictureMimeType.ofVideo()) "video/*" else "image/*")
            .addCategory(Intent.CATEGORY_OPENABLE)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, max > 1)
        activity.startActivityForResult(intent, requestCode)
    }

    companion object {
        @JvmStatic
        fun create(activity: Activity) = PictureSelector(activity)

        /** The picked items: a file path for file Uris, the Uri itself for content Uris. */
        @JvmStatic
        fun obtainMultipleResult(data: Intent?): MutableList<LocalMedia?> {
            val uris = ArrayList<android.net.Uri>()
            data?.clipData?.let { clip -> for (i in 0 until clip.itemCount) uris.add(clip.getItemAt(i).uri) }
            if (uris.isEmpty()) data?.data?.let { uris.add(it) }
            return uris.mapTo(ArrayList()) { LocalMedia(if (it.scheme == ContentResolver.SCHEME_FILE) it.path else it.toString()) }
        }
    }
}
