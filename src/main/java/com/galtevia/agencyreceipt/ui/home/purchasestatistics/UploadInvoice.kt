/*
 * Resolves a picked Uri to a file path, uploads that file with the fragment's factoryId, and on
 * success reloads the fragment's purchase list and shows a confirmation dialog. The reload is
 * launched in a separate scopeNetLife block, so the dialog appears without waiting for it. A null
 * or empty path, or any other result, ends the call with nothing shown.
 */
package com.galtevia.agencyreceipt.ui.home.purchasestatistics

import android.net.Uri
import android.widget.TextView

import com.drake.brv.utils.bindingAdapter
import com.drake.net.utils.scopeNetLife
import com.galtevia.agencyreceipt.R
import com.galtevia.agencyreceipt.api.getprocurelist
import com.galtevia.agencyreceipt.api.uploadExcel
import com.galtevia.agencyreceipt.util.GetFilePathFromUri

import java.io.File

import kotlinx.coroutines.CoroutineScope

import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.ktx.doOnClickToDismiss

internal suspend fun CoroutineScope.uploadInvoice(purchaseStatisticsFragment: PurchaseStatisticsFragment,itUri:Uri){
    val filePath = GetFilePathFromUri.getFileAbsolutePath(purchaseStatisticsFragment.requireContext(), itUri)
    if (filePath != null) {
        if (filePath.isNotEmpty()) {
            val file = File(filePath)
            val uploadExcel = uploadExcel(file, purchaseStatisticsFragment.factoryId)
            // Only the exact string "0" counts as success.
            if (uploadExcel.result == "0"){
                purchaseStatisticsFragment.scopeNetLife {
                    purchaseStatisticsFragment.purchaseList =
                        getprocurelist(purchaseStatisticsFragment.factoryId,purchaseStatisticsFragment.selectType)!!
                    // The adapter gets the same list just stored on the fragment, so both stay in
                    // step before the refresh starts.
                    purchaseStatisticsFragment.binding.recyclerProduct.bindingAdapter.models = purchaseStatisticsFragment.purchaseList
                    purchaseStatisticsFragment.binding.smartRefreshLayout.autoRefresh()
                    purchaseStatisticsFragment.content = ""
                }

                // Outside touches and the back key are disabled, so the dialog closes only through
                // btnClose or sure.
                AnyLayer.dialog(purchaseStatisticsFragment.requireContext())
                    .contentView(R.layout.dialog_submit_invoice)
                    .outsideTouchedToDismiss(false)
                    .cancelableOnClickKeyBack(false)
                    .bindData {
                        val content = it.getView<TextView>(R.id.content)
                        val title = it.getView<TextView>(R.id.title)
                        val btnSure = it.getView<TextView>(R.id.sure)
                        title?.text = "上传成功"
                        // Each comma becomes a line break, so "a,b" shows on two lines; null
                        // content leaves the text null.
                        content?.text = uploadExcel.content?.replace(",","\n")
                        btnSure?.text = "确定"
                    }
                    .doOnClickToDismiss(R.id.btnClose) { }
                    .doOnClickToDismiss(R.id.sure) { }
                    .show()
            }
        }
    }
}
