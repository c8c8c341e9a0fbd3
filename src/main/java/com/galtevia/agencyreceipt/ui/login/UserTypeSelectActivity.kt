/*
 * Lets the user choose between the factory and business roles before opening MainActivity. Each
 * row's click handler stores the chosen constant in user_role and also passes it to MainActivity
 * as the "user_role" extra, so the role reaches the next screen both ways. The layout's own back
 * image closes this screen.
 */
package com.galtevia.agencyreceipt.ui.login

import com.galtevia.agencyreceipt.R
import com.galtevia.agencyreceipt.databinding.ActivityLoginUserTypeBinding
import com.galtevia.agencyreceipt.ext.user_role
import com.galtevia.agencyreceipt.ui.MainActivity
import com.elvora.base.BaseActivity
import com.elvora.extension.onClick
import com.elvora.extension.start
import com.galtevia.agencyreceipt.app.AppConstant

class UserTypeSelectActivity: BaseActivity<ActivityLoginUserTypeBinding>() {
    override fun getViewBinding(): ActivityLoginUserTypeBinding {
        return ActivityLoginUserTypeBinding.inflate(layoutInflater)
    }

    override fun topBarHide(): Boolean {
        return true
    }

    override fun iniView() {

    }

    override fun title(): String {
        return "选择登录角色"
    }

    override fun backImage(): Int {
        return R.drawable.icon_back
    }

    override fun startPadding(): Boolean {
        return false
    }

    override fun onClick() {
            binding.blackImage.onClick {
                finish()
            }
            binding.rlFactory.onClick {
                // user_role is assigned before the launch, so it already holds the factory role
                // when MainActivity starts.
                user_role = AppConstant.USER_ROLE_FACTORY
                start(MainActivity::class.java){
                    putExtra("user_role",AppConstant.USER_ROLE_FACTORY)
                }
            }
            binding.rlBusiness.onClick {
                // Same flow as the factory row, with the business constant both stored and sent as
                // the extra.
                user_role = AppConstant.USER_ROLE_BUSINESS
                start(MainActivity::class.java){
                    putExtra("user_role",AppConstant.USER_ROLE_BUSINESS)
                }
            }
    }
}
