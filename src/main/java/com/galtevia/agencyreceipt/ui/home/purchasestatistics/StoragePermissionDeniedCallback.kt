/*
 * Denial callback for the storage permission request: it always shows the failure dialog. When the
 * system will no longer prompt, it also opens the app's settings page for the denied permissions,
 * since the app can no longer ask for them itself.
 */
package com.galtevia.agencyreceipt.ui.home.purchasestatistics

import com.hjq.permissions.XXPermissions
import com.galtevia.agencyreceipt.common.saveSuccessDialog

/**
 * 权限回调：
 * - 两种情况都弹窗提示「获取存储权限失败」；
 * - doNotAskAgain 为 true 时再跳转到应用权限设置页。
 */
internal class StoragePermissionDeniedCallback(
    private val fragment: PurchaseStatisticsFragment
) : (List<String>, Boolean) -> Unit {
    override fun invoke(permissions: List<String>, doNotAskAgain: Boolean) {
        if (doNotAskAgain) {
            fragment.requireContext().saveSuccessDialog("获取存储权限失败")
            XXPermissions.startPermissionActivity(fragment.requireContext(), permissions)
        } else {
            fragment.requireContext().saveSuccessDialog("获取存储权限失败")
        }
    }
}
