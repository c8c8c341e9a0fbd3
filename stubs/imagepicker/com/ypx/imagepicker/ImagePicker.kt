/*
 * Stand-in for the ypx image picker (com.ypx.imagepicker, not served by Maven Central): multi-select of
 * images or videos through the system picker, returned to the listener as ImageItems.
 */
package com.ypx.imagepicker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ypx.imagepicker.bean.ImageItem
import com.ypx.imagepicker.bean.MimeType
import com.ypx.imagepicker.data.OnImagePickCompleteListener
import com.ypx.imagepicker.presenter.IPickerPresenter

object ImagePicker {
    @JvmStatic
    fun withMulti(presenter: IPickerPresenter) = MultiPickerBuilder(presenter)
}

/** Options of the picker's own screen are kept; the system picker honours the mime types and the count. */
class MultiPickerBuilder(private val presenter: IPickerPresenter) {
    private var maxCount = 9
    private var mimeTypes: Set<MimeType> = setOf(MimeType.JPEG, MimeType.PNG)

    fun setMaxCount(count: Int) = apply { maxCount = count }
    /**
     * From here through setShieldList, the setters ignore their arguments and return the builder
     * unchanged in this stub, while the library's picker applies such options on its own selection
     * screen.
     */
    fun setColumnCount(count: Int) = this
    fun setOriginal(original: Boolean) = this
    fun mimeTypes(types: Set<MimeType>) = apply { mimeTypes = types }
    fun setSelectMode(mode: Int) = this
    fun setDefaultOriginal(original: Boolean) = this
    fun setPreviewVideo(preview: Boolean) = this
    fun showCamera(show: Boolean) = this
    fun showCameraOnlyInAllMediaSet(show: Boolean) = this
    fun setPreview(preview: Boolean) = this
    fun setVideoSinglePick(single: Boolean) = this
    fun setSinglePickWithAutoComplete(auto: Boolean) = this
    fun setSinglePickImageOrVideoType(single: Boolean) = this
    fun setMaxVideoDuration(millis: Long) = this
    fun setMinVideoDuration(millis: Long) = this
    fun setSingleCropCutNeedTop(top: Boolean) = this
    fun setLastImageList(list: ArrayList<ImageItem>?) = this
    fun setShieldList(list: ArrayList<ImageItem>?) = this

    fun pick(activity: Activity, listener: OnImagePickCompleteListener) {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .setType("*/*")
            .putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.map { it.type }.toTypedArray())
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1)
        val chooser = Intent.createChooser(intent, presenter.pickTitle(activity))
        val fragment = PickFragment().also { it.request(chooser, maxCount, listener) }
        (activity as FragmentActivity).supportFragmentManager.beginTransaction().add(fragment, "image_pick").commitAllowingStateLoss()
    }

    /** Starts the picker once attached and hands the picked Uris to the listener. */
    class PickFragment : Fragment() {
        private var pending: Intent? = null
        private var max = 1
        private var listener: OnImagePickCompleteListener? = null

        fun request(intent: Intent, max: Int, listener: OnImagePickCompleteListener) {
            pending = intent
            this.max = max
            this.listener = listener
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            @Suppress("DEPRECATION")
            pending?.let { startActivityForResult(it, 1) }
            pending = null
        }

        @Deprecated("Deprecated in Java")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            val items = ArrayList<ImageItem>()
            if (resultCode == Activity.RESULT_OK && data != null) {
                data.clipData?.let { clip -> for (i in 0 until clip.itemCount) items.add(ImageItem(clip.getItemAt(i).uri.toString())) }
                if (items.isEmpty()) data.data?.let { items.add(ImageItem(it.toString())) }
            }
            if (items.isNotEmpty()) listener?.onImagePickComplete(ArrayList(items.take(max)))
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }
}
