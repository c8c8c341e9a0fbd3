/* Stand-in for the IM UI kit's picture picker: the kinds of media it can pick. */
package io.rong.imkit.picture.config

object PictureMimeType {
    @JvmStatic
    fun ofImage() = 1

    @JvmStatic
    fun ofVideo() = 2
}
