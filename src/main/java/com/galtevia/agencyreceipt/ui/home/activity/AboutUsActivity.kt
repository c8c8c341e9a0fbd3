/*
 * Shows the about-us screen. iniView fills phone, email, address and content from the aboutUs
 * request, and onClick wires the call button and two WebActivity links. The call button asks for
 * CALL_PHONE through requestPerm, then dials whatever text tvPhone holds. So the number it dials
 * depends on the request having filled that label first.
 */
package com.galtevia.agencyreceipt.ui.home.activity

import android.Manifest
import android.content.Intent
import android.net.Uri
import com.drake.net.utils.scopeNetLife
import com.hjq.permissions.XXPermissions
import com.galtevia.agencyreceipt.api.aboutUs
import com.galtevia.agencyreceipt.app.AppConstant
import com.galtevia.agencyreceipt.common.saveSuccessDialog
import com.galtevia.agencyreceipt.databinding.ActivityAboutUsBinding
import com.elvora.activity.WebActivity
import com.elvora.base.BaseActivity
import com.elvora.extension.onClick
import com.elvora.extension.requestPerm
import com.elvora.extension.start

/**
 *  关于我们
 */
class AboutUsActivity : BaseActivity<ActivityAboutUsBinding>() {

    override fun getViewBinding(): ActivityAboutUsBinding = ActivityAboutUsBinding.inflate(layoutInflater)

    override fun title() = "关于我们"

    override fun topBarHide() = false

    override fun startPadding() = true

    override fun iniView() {
        scopeNetLife {
            val result = aboutUs()
            // The labels are set only when result equals "0"; any other value leaves the layout's
            // own text in place.
            if (result.result == "0"){
                binding.tvPhone.text = result.phone
                binding.tvEmail.text = result.email
                binding.tvAddress.text = result.address
                binding.tvContent.text = result.content
            }
        }
    }

    override fun onClick() {
        binding.apply {

            //联系电话
            btnCall.onClick {
                callPhone()
            }

            //用户协议
            tvUserAgreement.onClick {
                // Both links open WebActivity with a title extra and a URL extra taken from
                // AppConstant.
                start<WebActivity> {
                    putExtra("title" ,"用户协议")
                    putExtra("url" ,AppConstant.USER_AGREEMENT_URL)
                }
            }

            //隐私政策
            tvPrivacyAgreement.onClick {
                start<WebActivity> {
                    putExtra("title" ,"隐私政策")
                    putExtra("url" ,AppConstant.PRIVACY_AGREEMENT_URL)
                }
            }
        }
    }

    private fun callPhone() {
        requestPerm(
            {
                add(Manifest.permission.CALL_PHONE)
            },
            //已授权：拨号
            { _, _ ->
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${binding.tvPhone.text.toString().trim()}"))
                startActivity(intent)
            },
            //被拒绝：永久拒绝时跳转到权限设置页
            { permissions, never ->
                if (never) {
                    saveSuccessDialog("获取拨号权限失败")
                    XXPermissions.startPermissionActivity(this, permissions)
                } else {
                    saveSuccessDialog("获取拨号权限失败")
                }
            }
        )
    }
}
