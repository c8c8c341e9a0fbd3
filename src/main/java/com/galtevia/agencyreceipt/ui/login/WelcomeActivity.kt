/*
 * Acts as the launch screen and decides where the user goes next. On the first open it shows a
 * privacy consent dialog. On later opens it forwards straight to the main screen or the login
 * screen, based on the login flag, and then closes itself. Accepting consent, in either the first
 * dialog or the follow-up, runs one shared initialisation path. That path sets up the app and its
 * SDKs, clears the first-open flag and routes like a later launch. Declining twice exits the
 * process.
 */
package com.galtevia.agencyreceipt.ui.login

import android.os.StrictMode
import com.galtevia.agencyreceipt.app.App
import com.galtevia.agencyreceipt.common.cancelDialog
import com.galtevia.agencyreceipt.common.firstLoginDialog
import com.galtevia.agencyreceipt.databinding.ActivityWelcomeBinding
import com.galtevia.agencyreceipt.ui.MainActivity
import com.elvora.base.BaseActivity
import com.elvora.extension.isFirstOpen
import com.elvora.extension.isLogin
import com.elvora.extension.start
import io.rong.imkit.RongIM
import kotlin.system.exitProcess

class WelcomeActivity : BaseActivity<ActivityWelcomeBinding>() {


    override fun getViewBinding(): ActivityWelcomeBinding =
        ActivityWelcomeBinding.inflate(layoutInflater)

    override fun topBarHide() = true

    /**
     * On the first open nothing is started and the activity stays alive until the user answers the
     * dialog. The other branch finishes right after starting the next screen, so pressing back
     * does not return here.
     */
    override fun iniView() {
        if (isFirstOpen) {
            showConsentDialog()
        } else {
            if (isLogin) {
                start(MainActivity::class.java)
            } else {
                start(LoginActivity::class.java)
            }
            finish()
        }

    }


    /**
     * Cancelling does not exit here; it leads to a second dialog. Agreeing runs initSdk.
     */
    private fun showConsentDialog() {
        firstLoginDialog(
            title = "欢迎使用土土生意",
            content = "请充分阅读并理解《土土生意用户服务协议》及《土土生意隐私政策》\n\n" +
                    "1. 为了帮助您更好地使用我们的产品或服务以及保障平台安全和运营安全，我们可能会收集您在使用服务时产生的网络日志信息和手机号码以及个人设备信息包括：IMEI、IMSI、应用列表、Android ID、SD卡数据。\n\n" +
                    "2. 基于您的授权，我们可能会获取您的位置权限信息，您可以选择拒绝或取消授权。办公楼标识将是该社区内重要的身份凭证。要点亮办公楼标识，需要您先设置工作地点办公楼位置权限信息。该信息属于敏感信息，仅对您个人可见，并且我们承诺采取严格的数据保护措施来保障您的信息安全。\n\n" +
                    "3. 为了更好保护您的个人隐私，当您使用屏蔽手机联系人服务时，您需要提供通讯录权限。通讯录权限属于敏感信息，仅在当您开启屏蔽手机联系人服务时，我们才向您索取。\n\n" +
                    "4. 您发布文字、图片、视频等内容或进行评论时，我们将收集您发布的信息，并展示您的昵称、头像、发布内容。您使用发布图片、视频功能时，我们会请求您授权相册、相机权限。若您不提供这类权限，您可能无法正常使用该功能，但将不会影响使用土土生意的其他基本业务功能。在您发布内容，使用添加地点功能时，我们会请求您授权个人位置信息。个人位置属于敏感信息，若您不提供该信息，可能将无法正常使用该功能，但将不会影响使用土土生意的其他基本业务功能。\n\n" +
                    "5. 您可以补充、更改、调整您的个人信息，我们也提供账户注销的渠道。\n\n" +
                    "我们非常重视您的个人信息保护。关于个人信息收集和使用的详细信息，您可以点击《土土生意隐私政策》进行了解。\n\n" +
                    "土土生意将全力保障您的信息安全，请同意并接受用户隐私政策后，再开始使用土土生意的服务。\n\n" +
                    "若您不同意本隐私政策，很遗憾我们将无法为您提供完整的产品和服务。",
            onCancel = { showDeclineDialog() },
            onSure = { initSdk() },
            sure = "同意并继续",
            cancel = "不同意"


        )
    }

    /**
     * This is the last prompt: exiting with code 0 ends the whole process, while agreeing takes
     * the same path as the first dialog.
     */
    private fun showDeclineDialog() {
        cancelDialog(
            title = "温馨提示",
            content = "土土生意将全力保障您的信息安全，请同意并接受用户隐私政策后，再开始使用土土生意的服务。\n\n" +
                    "若您不同意本隐私政策，很遗憾我们将无法为您提供完整的产品和服务。\n",
            onCancel = { exitProcess(0) },
            onSure = { initSdk() },
            cancel = "退出应用",
            sure = "同意并继续"
        )
    }

    private fun initSdk() {
        App.init(this)
        App.initSdk()
        // The flag is cleared only after both App calls return. If either throws, the flag stays
        // set and the consent dialog shows again on the next launch.
        isFirstOpen = false
        RongIM.getInstance().enableNewComingMessageIcon(true)
        // Replace the default VM policy so file:// URIs can be shared with other apps
        val builder: StrictMode.VmPolicy.Builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
        builder.detectFileUriExposure()
        // Uses the same routing as iniView, then finishes so this screen is dropped from the back
        // stack.
        if (isLogin) {
            start(MainActivity::class.java)
        } else {
            start(LoginActivity::class.java)
        }
        finish()
    }

    override fun startPadding() = true
}
