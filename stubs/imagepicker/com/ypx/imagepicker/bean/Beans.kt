/* Stand-in for the ypx image picker: a picked item and the media types. */
package com.ypx.imagepicker.bean

class ImageItem(val path: String)

enum class MimeType(val type: String) { JPEG("image/jpeg"), PNG("image/png"), MP4("video/mp4") }
