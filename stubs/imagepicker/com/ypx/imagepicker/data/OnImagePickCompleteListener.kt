/* Stand-in for the ypx image picker: receives the picked items. */
package com.ypx.imagepicker.data

import com.ypx.imagepicker.bean.ImageItem

fun interface OnImagePickCompleteListener {
    fun onImagePickComplete(items: ArrayList<ImageItem>)
}
