/*
 * Runs the login screen, which offers a password login and an SMS-code login that share one phone
 * field and one secret field. The loginType field records which mode the tab handlers chose. The
 * login button reads it to pick the matching API call. On a "0" result, login() records the role
 * and opens MainActivity, and the returned tokens are then stored. The send-code button starts a
 * per-second countdown that keeps it unclickable until the countdown finishes.
 */
package com.galtevia.agencyreceipt.ui.login

import android.graphics.Color
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import com.drake.net.time.Interval
import com.drake.net.time.life
import com.drake.net.utils.scopeNetLife
import com.drake.tooltip.toast
import com.galtevia.agencyreceipt.R
import com.galtevia.agencyreceipt.app.App
import com.galtevia.agencyreceipt.app.AppConstant
import com.galtevia.agencyreceipt.api.getCode
import com.galtevia.agencyreceipt.api.phoneCodeLogin
import com.galtevia.agencyreceipt.api.pwdLogin
import com.galtevia.agencyreceipt.bean.BaseBean
import com.galtevia.agencyreceipt.databinding.ActivityLoginBinding
import com.galtevia.agencyreceipt.ext.user_role
import com.galtevia.agencyreceipt.ui.MainActivity
import com.elvora.activity.WebActivity
import com.elvora.base.BaseActivity
import com.elvora.extension.gone
import com.elvora.extension.onClick
import com.elvora.extension.privacyAndUser
import com.elvora.extension.isLogin
import com.elvora.extension.rongyun_token
import com.elvora.extension.token
import com.elvora.extension.start
import com.elvora.extension.text
import com.elvora.extension.toast
import com.elvora.extension.visible
import com.elvora.utils.StringUtil
import java.util.concurrent.TimeUnit

class LoginActivity : BaseActivity<ActivityLoginBinding>() {


    /**
     * 1 selects password login and 0 selects code login; any other value makes the login button do
     * nothing. setPwdLoginUi and setPhoneLoginUi are the only writers.
     */
    var loginType = 1
    var phoneNum = ""
    var phoneCode = ""
    var password = ""
    /**
     * 0 means the secret field is masked and 1 means it is shown; only the eye button flips it.
     */
    private var pwdType = 0
    /**
     * Assigned only when a code is requested, so it must not be read before the first send-code
     * tap.
     */
    lateinit var interval: Interval

    override fun getViewBinding(): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(layoutInflater)

    }

    override fun iniView() {

        // Starts in password mode, and the masking set next matches the initial pwdType of 0.
        setPwdLoginUi()
        binding.inputCode.transformationMethod = PasswordTransformationMethod.getInstance()
        binding.inputPhone.paint.isFakeBoldText=true
        binding.inputCode.paint.isFakeBoldText=true
    }

    override fun onClick() {
        binding.customSelect.privacyAndUser {
            if (it == 0) {
                start(WebActivity::class.java) {
                    putExtra("title", "用户协议")
                    putExtra("url", AppConstant.USER_AGREEMENT_URL)

                }
            } else {
                start(WebActivity::class.java) {
                    putExtra("title", "隐私政策")
                    putExtra("url", AppConstant.PRIVACY_AGREEMENT_URL)
                }
            }
        }
        binding.imgSelect.onClick {
            binding.imgSelect.isSelected = !binding.imgSelect.isSelected
        }
        binding.tvCodeLogin.onClick {
            setPhoneLoginUi()
        }
        binding.tvPwdLogin.onClick {
            setPwdLoginUi()
        }

        // The consent check runs before the coroutine starts, so no input is read and no request
        // is sent until the agreement box is ticked.
        binding.loginBtn.onClick {
            if (!binding.imgSelect.isSelected) {
                toast("请先阅读并同意隐私政策和用户协议")
                return@onClick
            }
            scopeNetLife {
                phoneNum = binding.inputPhone.text().trim()
                if (phoneNum.isEmpty()) {
                    toast("请输入手机号")
                    return@scopeNetLife
                }
                // inputCode holds the password or the SMS code depending on loginType, so the same
                // field is read under a different name in each branch.
                val bean: BaseBean = when (loginType) {
                    0 -> {
                        phoneCode = binding.inputCode.text().trim()
                        if (phoneCode.isEmpty()) {
                            toast("请输入验证码")
                            return@scopeNetLife
                        }
                        phoneCodeLogin(phoneNum, phoneCode)
                    }
                    1 -> {
                        password = binding.inputCode.text().trim()
                        if (password.isEmpty()) {
                            toast("请输密码")
                            return@scopeNetLife
                        }
                        pwdLogin(phoneNum, password)
                    }
                    else -> {
                        return@scopeNetLife
                    }
                }
                // Only the string "0" counts as success. On success, each of identitytype,
                // apptoken and rongyuntoken is asserted non-null with !!, so a missing one throws
                // inside the scope.
                if (bean.result == "0") {
                    // login() runs before token and rongyun_token are written.
                    login(bean.identitytype!!)
                    token = bean.apptoken!!
                    rongyun_token = bean.rongyuntoken!!
                } else {
                    bean.resultNote.toast()
                }
            }
        }
        binding.sendCode.onClick {
            scopeNetLife {
                phoneNum = binding.inputPhone.text().trim()
                if (StringUtil.isNullOrEmpty(phoneNum)) {
                    toast("请输入手机号")
                    return@scopeNetLife
                }
                // The button is locked here, and only the interval's finish callback re-enables
                // it.
                binding.sendCode.isClickable = false
                // life binds the countdown to this activity's lifecycle.
                interval = Interval(1, 1, TimeUnit.SECONDS, 60)
                    .life(this@LoginActivity)
                interval
                    .subscribe {
                        // Each tick shows the interval's current count in place of the button
                        // label.
                        binding.sendCode.text = "$it"
                    }
                    .finish {
                        binding.sendCode.text = "发送验证码"
                        binding.sendCode.isClickable = true
                    }
                    .start()
                // The countdown has already started, so it runs even while this request is in
                // flight. The result of getCode is not inspected.
                getCode(phoneNum)
            }
        }
        // Swaps between masked and plain text and updates the eye icon to match. Any mode change
        // leaves pwdType as it is.
        binding.imgEyes.onClick {
            if (pwdType == 0) {
                pwdType = 1
                binding.inputCode.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                binding.imgEyes.setImageDrawable(getDrawable(R.drawable.eye_no))
            } else {
                pwdType = 0
                binding.inputCode.transformationMethod =
                    PasswordTransformationMethod.getInstance()
                binding.imgEyes.setImageDrawable(getDrawable(R.drawable.eye_yes))
            }
        }
    }

    fun login(identitytype: String) {
        isLogin = true
        // IM is set up only after consent; a launch that found the user logged out skipped it.
        App.initSdk()
        // Only "1" maps to the business role, and any other value, including an empty string, maps
        // to the factory role. Both paths open the same MainActivity.
        if (identitytype == "1") {
            user_role = AppConstant.USER_ROLE_BUSINESS
            start(MainActivity::class.java)
        } else {
            user_role = AppConstant.USER_ROLE_FACTORY
            start(MainActivity::class.java)
        }
    }

    /**
     * Shows the right underline, highlights the password tab, hides the send-code button and shows
     * the eye toggle. It also sets the secret field's input type, which setPhoneLoginUi does not
     * reset.
     */
    private fun setPwdLoginUi() {
        binding.viewBottomLeft.gone()
        binding.viewBottomRight.visible()
        binding.tvPwdLogin.setTextColor(Color.parseColor("#333333"))
        binding.tvCodeLogin.setTextColor(Color.parseColor("#666666"))
        loginType = 1
        binding.inputCode.hint = "请输入密码"
        binding.sendCode.gone()
        binding.imgEyes.visible()
        binding.inputCode.inputType = 0x00000080
    }

    /**
     * Mirrors setPwdLoginUi for code login, swapping the underline, the highlight and the visible
     * button.
     */
    private fun setPhoneLoginUi() {
        binding.viewBottomLeft.visible()
        binding.viewBottomRight.gone()
        binding.tvPwdLogin.setTextColor(Color.parseColor("#666666"))
        binding.tvCodeLogin.setTextColor(Color.parseColor("#333333"))
        loginType = 0
        binding.inputCode.hint = "请输入验证码"
        binding.sendCode.visible()
        binding.imgEyes.gone()
    }


    override fun topBarHide() = true
    override fun startPadding() = false
}
