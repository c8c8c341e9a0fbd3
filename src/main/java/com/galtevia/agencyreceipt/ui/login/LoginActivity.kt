package com.galtevia.agencyreceipt.ui.login

import android.graphics.Color
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import com.drake.net.time.Interval
import com.drake.net.time.life
import com.drake.net.utils.scopeNetLife
import com.drake.tooltip.toast
import com.galtevia.agencyreceipt.R
import com.galtevia.agencyreceipt.api.getCode
import com.galtevia.agencyreceipt.api.phoneCodeLogin
import com.galtevia.agencyreceipt.api.pwdLogin
import com.galtevia.agencyreceipt.bean.BaseBean
import com.galtevia.agencyreceipt.databinding.ActivityLoginBinding
import com.galtevia.agencyreceipt.ext.setUser_role
import com.galtevia.agencyreceipt.ui.MainActivity
import com.elvora.activity.WebActivity
import com.elvora.base.BaseActivity
import com.elvora.extension.gone
import com.elvora.extension.onClick
import com.elvora.extension.privacyAndUser
import com.elvora.extension.setLogin
import com.elvora.extension.setRongyun_token
import com.elvora.extension.setToken
import com.elvora.extension.start
import com.elvora.extension.text
import com.elvora.extension.toast
import com.elvora.extension.visible
import com.elvora.utils.StringUtil
import java.util.concurrent.TimeUnit

class LoginActivity : BaseActivity<ActivityLoginBinding>() {


    /**
     * Starts at 1 to match the password UI that iniView shows first.
     */
    var loginType = 1
    var phoneNum = ""
    var phoneCode = ""
    var password = ""
    private var pwdType = 0
    lateinit var interval: Interval

    override fun getViewBinding(): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(layoutInflater)

    }

    override fun iniView() {

        setPwdLoginUi()
        // Input starts masked, matching pwdType 0.
        getBinding().inputCode.transformationMethod = PasswordTransformationMethod.getInstance()
        getBinding().inputPhone.paint.isFakeBoldText=true
        getBinding().inputCode.paint.isFakeBoldText=true
    }

    override fun onClick() {
        getBinding().customSelect.privacyAndUser {
            // The callback passes 0 for the user agreement. Any other value opens the privacy
            // policy.
            if (it == 0) {
                start(WebActivity::class.java) {
                    putExtra("title", "用户协议")
                    putExtra("url", "http://203.0.113.10/app/display/agreement?id=1")

                }
            } else {
                start(WebActivity::class.java) {
                    putExtra("title", "隐私政策")
                    putExtra("url", "http://203.0.113.10/app/display/agreement?id=2")
                }
            }
        }
        getBinding().imgSelect.onClick {
            getBinding().imgSelect.isSelected = !getBinding().imgSelect.isSelected
        }
        getBinding().tvCodeLogin.onClick {
            setPhoneLoginUi()
        }
        getBinding().tvPwdLogin.onClick {
            setPwdLoginUi()
        }

        getBinding().loginBtn.onClick {
            // The agreement checkbox must be ticked before any login request is sent.
            if (!getBinding().imgSelect.isSelected) {
                toast("请先阅读并同意隐私政策和用户协议")
                return@onClick
            }
            scopeNetLife {
                phoneNum = getBinding().inputPhone.text().trim().toString()
                if (phoneNum.isEmpty()) {
                    toast("请输入手机号")
                    return@scopeNetLife
                }
                // loginType picks the field's meaning: 0 reads inputCode as an SMS code, 1 reads
                // the same field as a password. Any other value ends the attempt without a
                // request.
                val bean: BaseBean = when (loginType) {
                    0 -> {
                        phoneCode = getBinding().inputCode.text().trim().toString()
                        if (phoneCode.isEmpty()) {
                            toast("请输入验证码")
                            return@scopeNetLife
                        }
                        phoneCodeLogin(this, phoneNum, phoneCode)
                    }
                    1 -> {
                        password = getBinding().inputCode.text().trim().toString()
                        if (password.isEmpty()) {
                            toast("请输密码")
                            return@scopeNetLife
                        }
                        pwdLogin(this, phoneNum, password)
                    }
                    else -> {
                        return@scopeNetLife
                    }
                }
                // A result of "0" marks success; only then are the role, token and Rongyun token
                // stored. Any other result shows resultNote as a toast instead.
                if (bean.result == "0") {
                    login(bean.identitytype!!)
                    setToken(bean.apptoken!!)
                    setRongyun_token(bean.rongyuntoken!!)
                } else {
                    bean.resultNote.toast()
                }
            }
        }
        getBinding().sendCode.onClick {
            scopeNetLife {
                phoneNum = getBinding().inputPhone.text().trim().toString()
                if (StringUtil.isNullOrEmpty(phoneNum)) {
                    toast("请输入手机号")
                    return@scopeNetLife
                }
                // Clicks are disabled before the countdown starts, so a second tap cannot start
                // another timer or a second code request while one is running.
                getBinding().sendCode.isClickable = false
                // Ticks once per second after a one-second delay, up to 60 ticks, and is tied to
                // this activity's lifecycle so it stops when the screen goes away.
                interval = Interval(1, 1, TimeUnit.SECONDS, 60)
                    .life(this@LoginActivity)
                interval
                    .subscribe {
                        getBinding().sendCode.text = "$it"
                    }
                    .finish {
                        getBinding().sendCode.text = "发送验证码"
                        getBinding().sendCode.isClickable = true
                    }
                    .start()
                getCode(this, phoneNum)
            }
        }
        getBinding().imgEyes.onClick {
            // pwdType 0 means the text is masked and 1 means it is shown. Each tap flips the
            // transformation and swaps the eye icon to match.
            if (pwdType == 0) {
                pwdType = 1
                getBinding().inputCode.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                getBinding().imgEyes.setImageDrawable(getDrawable(R.drawable.eye_no))
            } else {
                pwdType = 0
                getBinding().inputCode.transformationMethod =
                    PasswordTransformationMethod.getInstance()
                getBinding().imgEyes.setImageDrawable(getDrawable(R.drawable.eye_yes))
            }
        }
    }

    /**
     * Login is marked before the role is stored. An identitytype of "1" maps to role 2, and any
     * other value maps to role 1. Both branches open MainActivity.
     */
    fun login(identitytype: String) {
        setLogin(true)
        if (identitytype == "1") {
            setUser_role(2)
            start(MainActivity::class.java)
        } else {
            setUser_role(1)
            start(MainActivity::class.java)
        }
    }

    /**
     * Switches to password mode by setting loginType to 1. It also hides the send-code button and
     * shows the eye toggle.
     */
    private fun setPwdLoginUi() {
        getBinding().viewBottomLeft.gone()
        getBinding().viewBottomRight.visible()
        getBinding().tvPwdLogin.setTextColor(Color.parseColor("#333333"))
        getBinding().tvCodeLogin.setTextColor(Color.parseColor("#666666"))
        loginType = 1
        getBinding().inputCode.hint = "请输入密码"
        getBinding().sendCode.gone()
        getBinding().imgEyes.visible()
        getBinding().inputCode.inputType = 0x00000080
    }

    /**
     * Switches to SMS mode by setting loginType to 0, so the login button treats inputCode as a
     * verification code.
     */
    private fun setPhoneLoginUi() {
        getBinding().viewBottomLeft.visible()
        getBinding().viewBottomRight.gone()
        getBinding().tvPwdLogin.setTextColor(Color.parseColor("#666666"))
        getBinding().tvCodeLogin.setTextColor(Color.parseColor("#333333"))
        loginType = 0
        getBinding().inputCode.hint = "请输入验证码"
        getBinding().sendCode.visible()
        getBinding().imgEyes.gone()
    }


    override fun topBarHide() = true
    override fun startPadding() = false
}
