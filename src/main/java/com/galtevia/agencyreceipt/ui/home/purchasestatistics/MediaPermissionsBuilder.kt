/*
 * Appends the three granular media read permissions to the caller's list; calling it twice on one
 * list adds duplicates.
 */
package com.galtevia.agencyreceipt.ui.home.purchasestatistics

/**
 * 申请读取媒体权限：图片 / 视频 / 音频。
 */
internal object MediaPermissionsBuilder : (ArrayList<String>) -> Unit {
    override fun invoke(perm: ArrayList<String>) {
        perm.add("android.permission.READ_MEDIA_IMAGES")
        perm.add("android.permission.READ_MEDIA_VIDEO")
        perm.add("android.permission.READ_MEDIA_AUDIO")
    }
}
