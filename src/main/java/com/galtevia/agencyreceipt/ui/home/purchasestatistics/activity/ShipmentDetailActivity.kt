/*
 * Shows the details of one shipment passed as a ShipmentBean extra: factory, sender, content and
 * creation time. All fields are filled once in iniView, and the base class supplies the binding,
 * top bar and padding.
 */
package com.galtevia.agencyreceipt.ui.home.purchasestatistics.activity

import com.galtevia.agencyreceipt.app.AppConstant
import com.galtevia.agencyreceipt.bean.ShipmentBean
import com.galtevia.agencyreceipt.databinding.ActivityShipmentDetailBinding
import com.elvora.base.BaseActivity
import com.elvora.extension.getIntentSerializable
import com.elvora.extension.getIntentString

class ShipmentDetailActivity: BaseActivity<ActivityShipmentDetailBinding>() {
    override fun getViewBinding(): ActivityShipmentDetailBinding =
        ActivityShipmentDetailBinding.inflate(layoutInflater)

    override fun iniView() {
        val factoryName = getIntentString("factoryName")
        // The cast throws if the extra is absent or holds another type.
        val shipmentBean = getIntentSerializable("shipmentBean") as ShipmentBean
        // The factory label uses the shared AppConstant.SELECT_FACTORY_NAME value.
        binding.tvFactory.text = "厂家：" + AppConstant.SELECT_FACTORY_NAME
        binding.tvManager.text = "发货人：" + shipmentBean.username
        // Each comma starts a new line, so content "a,b" shows as "a" and "b" on separate lines.
        val content = shipmentBean.content.toString().replace(",", "\n")
        binding.tvContent.text = content
        binding.tvTime.text = shipmentBean.createtime
    }

    override fun startPadding(): Boolean = true

    override fun topBarHide(): Boolean = false

    override fun title(): String = "发货详情"
}
