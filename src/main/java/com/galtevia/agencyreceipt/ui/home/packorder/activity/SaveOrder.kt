/*
 * Saves the packing order. When the activity already has an orderId, the order is updated with
 * updateorderdetail; otherwise it is created with createOrder. A result of "0" sends the
 * drafts-list refresh event, shows a success dialog and finishes the activity. Any other result
 * shows resultNote as a toast.
 */
package com.galtevia.agencyreceipt.ui.home.packorder.activity

import com.drake.channel.sendEvent
import com.galtevia.agencyreceipt.api.createOrder
import com.galtevia.agencyreceipt.api.updateorderdetail
import com.galtevia.agencyreceipt.app.AppConstant
import com.galtevia.agencyreceipt.bean.BaseBean
import com.galtevia.agencyreceipt.common.saveSuccessDialog
import com.galtevia.agencyreceipt.databinding.ActivityOrderCreateBinding
import com.elvora.extension.text
import com.elvora.extension.toast
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.saveOrder(activity: PackingOrderCreateActivity, binding: ActivityOrderCreateBinding) {
    val baseBean: BaseBean
    if (activity.orderId.isNotEmpty()){
         baseBean=updateorderdetail(activity.orderList,activity.orderId,//要提交的数据
            activity.ifurgent,binding.etOrderRemarks.text(),activity.shoukuan)
    }else{
         baseBean=createOrder("1",activity.orderList,binding.etUserName.text(),//要提交的数据
            binding.etOrderRemarks.text(),activity.shoukuan,activity.ifurgent,"2",AppConstant.manufacturerid!!)
    }
    // Only the exact string "0" counts as success; every other value, including null, takes the
    // toast branch.
    if (baseBean.result =="0"){
        //      保存成功，通知草稿列表刷新

        sendEvent("cs","tag_refresh_drafts_list")


        activity.saveSuccessDialog("保存成功")
        activity.finish()
    }else{
        activity.toast(baseBean.resultNote.toString())
    }
}
