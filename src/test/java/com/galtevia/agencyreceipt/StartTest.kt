/*
 * Drives the start and sign-in flows through the robot. It covers the consent dialog and its links
 * into WebActivity, the decline prompt, how a later launch routes by the stored login flag,
 * password and SMS-code login against the stub server, the password mask, the agreement links on
 * the login screen, and the choice of role. link fires a chosen clickable span, and loadedUrl
 * reads what the top screen's WebView last loaded.
 */
package com.galtevia.agencyreceipt

import android.text.Spanned
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.elvora.activity.WebActivity
import com.galtevia.agencyreceipt.ui.MainActivity
import com.galtevia.agencyreceipt.ui.login.LoginActivity
import com.galtevia.agencyreceipt.ui.login.UserTypeSelectActivity
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import stubserver.AgencyStubServer

/** A: start and sign-in. */
class StartTest : AppTest() {

    /**
     * Fires the index-th ClickableSpan of the view's text directly, because a click on the whole
     * TextView does not pick a span. Settling afterwards lets the robot follow any activity the
     * span starts.
     */
    private fun link(view: String, index: Int) {
        val text = robot.view(view) as TextView
        (text.text as Spanned).getSpans(0, text.length(), ClickableSpan::class.java)[index].onClick(text)
        robot.settle()
    }

    /**
     * Reads the last URL loaded in the web_view of the top activity through Robolectric's shadow,
     * so the top screen must contain that WebView.
     */
    private fun loadedUrl() = shadowOf(robot.top.window.decorView.findViewById<WebView>(com.elvora.base.R.id.web_view)).lastLoadedUrl

    @Test
    fun firstLaunchShowsConsentWithAgreementLinksAndAgreeOpensLogin() {
        robot.launch()
        // The first link in the consent text opens the agreement page with id=1.
        link("content", 0)
        assertTrue(robot.top is WebActivity)
        assertTrue(loadedUrl().endsWith("/app/display/agreement?id=1"))
        val web = robot.top.window.decorView.findViewById<WebView>(com.elvora.base.R.id.web_view)
        // The page's own WebViewClient is handed a link to id=2. That link must load in the same
        // WebView, as the next assertion checks.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
            override fun getUrl() = Uri.parse("http://127.0.0.1/app/display/agreement?id=2")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        assertEquals("http://127.0.0.1/app/display/agreement?id=2", loadedUrl())
        // Back leaves the web page and returns to the consent screen, whose agree button leads on
        // to login.
        robot.back().tap("同意并继续")
        assertTrue(robot.top is LoginActivity)
    }

    @Test
    fun decliningShowsTheSecondPromptWhoseAgreeAlsoOpensLogin() {
        robot.launch().tap("不同意")
        assertTrue(robot.has("温馨提示"))
        robot.tap("同意并继续")
        assertTrue(robot.top is LoginActivity)
    }

    @Test
    fun laterLaunchGoesToLoginOrToTheMainScreenWhenSignedIn() {
        signIn()
        // close without forget keeps the stored preferences, so the next launch goes straight to
        // the main screen.
        robot.close().launch()
        assertTrue(robot.top is MainActivity)
        // Clearing only the isLogin flag is enough to send the next launch to login.
        robot.app.getSharedPreferences("config", 0).edit().putBoolean("isLogin", false).commit()
        robot.close().launch()
        assertTrue(robot.top is LoginActivity)
    }

    @Test
    fun passwordLoginNeedsTheAgreementTickThenOpensTheMainScreen() {
        robot.launch().tap("同意并继续")
        // The password is the right one, as the later successful login shows, yet without the
        // agreement tick the login is refused.
        robot.type("input_phone", BOSS).type("input_code", "123456").tap("login_btn")
        assertEquals("请先阅读并同意隐私政策和用户协议", robot.toast())
        // With the tick in place, a wrong password reaches the server, which refuses it.
        robot.type("input_code", "654321").tap("imgSelect").tap("login_btn")
        robot.waitFor { robot.toast() == "手机号或密码错误" }
        robot.type("input_code", "123456").tap("login_btn")
        robot.waitFor("main") { robot.top is MainActivity }
        assertTrue(appToken().isNotEmpty())
    }

    @Test
    fun smsCodeIsRequestedWithACountdownAndLogsIn() {
        robot.launch().tap("同意并继续").tap("tvCodeLogin")
        robot.type("input_phone", STAFF).tap("send_code")
        // The test waits until the stub server has recorded a code for the phone.
        robot.waitFor("code") { AgencyStubServer.smsCode(STAFF) != null }
        robot.settle(1500)
        // After 1.5 s, the button shows the remaining seconds rather than its label, so toInt must
        // parse a value from 1 to 59.
        assertTrue(robot.text("send_code").toInt() in 1..59)
        robot.type("input_code", AgencyStubServer.smsCode(STAFF)).tap("imgSelect").tap("login_btn")
        robot.waitFor("main") { robot.top is MainActivity }
    }

    @Test
    fun eyeTogglesThePasswordMask() {
        robot.launch().tap("同意并继续")
        val field = robot.view("input_code") as EditText
        // The password field starts masked, and each tap on imgEyes flips the mask.
        assertTrue(field.transformationMethod is PasswordTransformationMethod)
        robot.tap("imgEyes")
        assertFalse(field.transformationMethod is PasswordTransformationMethod)
        robot.tap("imgEyes")
        assertTrue(field.transformationMethod is PasswordTransformationMethod)
    }

    @Test
    fun loginScreenOpensTheAgreementPages() {
        robot.launch().tap("同意并继续")
        // The second link on the login screen opens the privacy policy, passing its title as an
        // extra and loading id=2.
        link("custom_select", 1)
        assertEquals("隐私政策", robot.top.intent.getStringExtra("title"))
        assertTrue(loadedUrl().endsWith("/app/display/agreement?id=2"))
    }

    @Test
    fun userTypeChoicePassesTheRoleToTheMainScreen() {
        signIn()
        robot.start(Intent(robot.app, UserTypeSelectActivity::class.java))
        robot.tap("rlFactory")
        // Choosing the factory role gives the started screen user_role 1.
        assertEquals(1, robot.top.intent.getIntExtra("user_role", 0))
    }
}
