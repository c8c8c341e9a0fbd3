/*
 * Permission-result callback that ignores both the permission list and the flag, and always hands
 * off to the fragment's file picker.
 */
package com.galtevia.agencyreceipt.ui.home.purchasestatistics

/**
 * 文件选择权限回调：无论整体授权是否完整都打开文件选择器。
 */
internal class FilePickerPermissionCallback(
    private val fragment: PurchaseStatisticsFragment
) : (List<String>, Boolean) -> Unit {
    override fun invoke(permissions: List<String>, allGranted: Boolean) {
        fragment.openFilePicker()
    }
}
