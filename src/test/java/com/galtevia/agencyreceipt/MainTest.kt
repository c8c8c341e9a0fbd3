/*
 * Checks the main screen and the account features reached from it: the profile header, the
 * handling of a rejected token, role-dependent tabs, the drawer's screens, and the memo, profile
 * and notice editors. Each test signs in and drives the UI through robot. Wherever an action
 * should change data on the server, the test confirms it with api instead of trusting the screen.
 * drawer is the shared way into the account screens. Permissions and the notification state are
 * set on the Robolectric shadows before the UI action that needs them.
 */
package com.galtevia.agencyreceipt

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.google.android.material.navigation.NavigationView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.galtevia.agencyreceipt.ui.MainActivity
import com.galtevia.agencyreceipt.ui.home.activity.AboutUsActivity
import com.galtevia.agencyreceipt.ui.home.activity.MemorandumActivity
import com.galtevia.agencyreceipt.ui.home.activity.PersonActivity
import com.galtevia.agencyreceipt.ui.home.activity.QuestionActivity
import com.galtevia.agencyreceipt.ui.home.activity.DraftsCreateActivity
import com.galtevia.agencyreceipt.ui.home.croppingorder.activity.CroppingOrderCreateActivity
import com.galtevia.agencyreceipt.ui.login.LoginActivity
import com.galtevia.agencyreceipt.ui.login.PrivacyWebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File

/** B: main screen and account. */
class MainTest : AppTest() {

    /**
     * Taps the avatar, then waits until the DrawerLayout reports the START drawer open before
     * tapping the item. A tap made before that would miss the item.
     */
    private fun drawer(item: String) {
        robot.tap("headImg")
        robot.waitFor("drawer") { (robot.view("drawerLayout") as DrawerLayout).isDrawerOpen(GravityCompat.START) }
        robot.tap(item)
    }

    @Test
    fun mainScreenLoadsTheProfileAndARejectedTokenGoesBackToLogin() {
        signIn()
        assertEquals("张三", robot.text("tvNickName"))
        // The signed-in boss account's role label is read straight from the top activity's tvRole
        // view.
        assertEquals("老板", (robot.top.findViewById<android.widget.TextView>(R.id.tvRole)).text)
        // commit writes synchronously, so the MainActivity started next already reads the rejected
        // token. The rejection must end on LoginActivity with the expiry toast.
        robot.app.getSharedPreferences("config", 0).edit().putString("token", "expired").commit()
        robot.start(Intent(robot.app, MainActivity::class.java))
        robot.waitFor("login") { robot.top is LoginActivity }
        assertEquals("token过期，请重新登录", robot.toast())
    }

    @Test
    fun notificationsOffPromptsToOpenTheirSettings() {
        // Notifications are disabled before sign-in so the main screen finds them off when it
        // starts. Confirming the prompt must send an intent outside the app with
        // ACTION_APP_NOTIFICATION_SETTINGS.
        shadowOf(robot.app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        signIn().tap("确定")
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, robot.outside?.action)
    }

    @Test
    fun tabsFollowTheRoleAndTheBossFlag() {
        // shown fails if the view is missing. For the other role's tabs, the tests use robot.find
        // returning null, meaning those tabs are absent from the layout rather than hidden.
        val shown = { id: String -> robot.view(id).visibility == View.VISIBLE }
        signIn(STAFF)
        assertTrue(shown("tab_cropping_order") && shown("tab_packing_order"))
        assertTrue(robot.find("tab_purchase_order") == null && robot.find("tab_purchase_statistics") == null)
        robot.tap("tab_packing_order")
        assertTrue(robot.has("viewPager"))
        // A second signIn in the same test switches to the supplier account, and the tab set
        // flips.
        signIn(SUPPLIER)
        assertTrue(robot.find("tab_cropping_order") == null && robot.find("tab_packing_order") == null)
        assertTrue(shown("tab_purchase_order") && shown("tab_purchase_statistics"))
    }

    @Test
    fun drawerOpensFromTheAvatarAndLeadsToProfileMemosFaqAndAbout() {
        signIn()
        drawer("tvPerson")
        assertTrue(robot.top is PersonActivity)
        robot.back()
        drawer("tvMemorandum")
        assertTrue(robot.top is MemorandumActivity)
        robot.back()
        drawer("tvQuestion")
        assertTrue(robot.top is QuestionActivity)
        robot.back()
        drawer("tvAbout")
        assertTrue(robot.top is AboutUsActivity)
    }

    @Test
    fun logOutClearsTheSessionAndOpensLogin() {
        signIn()
        drawer("tvLogOut")
        assertTrue(robot.top is LoginActivity)
        // After logout the stored app token is the empty string.
        assertEquals("", appToken())
        // The default is true, so a missing key fails the check; only an explicitly stored false
        // passes.
        assertFalse(robot.app.getSharedPreferences("config", 0).getBoolean("isLogin", true))
    }

    @Test
    fun deletingTheAccountSignsOutForGood() {
        // A separate account is used because the test deletes it. Logging in again with it
        // afterwards must be refused with the wrong-credentials toast.
        signIn("13800000004")
        drawer("tvUnRegister")
        robot.waitFor("login") { robot.top is LoginActivity }
        robot.type("input_phone", "13800000004").type("input_code", "123456").tap("imgSelect").tap("login_btn")
        robot.waitFor("refusal") { robot.toast() == "手机号或密码错误" }
    }

    @Test
    fun editedProfileIsSavedWithTheUploadedAvatarAndTheHeaderRefreshes() {
        signIn(STAFF)
        drawer("tvPerson")
        robot.tap("tvNickName").type("etContent", "李四四").tap("btnSave")
        // CAMERA is granted before the avatar tap. The picker's result is then fed back by hand: a
        // three-byte file in the cache directory is returned as RESULT_OK data for the intent the
        // screen sent out.
        shadowOf(robot.app).grantPermissions(android.Manifest.permission.CAMERA)
        robot.tap("headImg")
        val picked = File(robot.app.cacheDir, "head.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(robot.top).receiveResult(robot.outside, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        robot.settle()
        // Saving returns to MainActivity. The nickname must be refreshed in the navigation header,
        // not just on the server.
        robot.tap("保存")
        robot.waitFor("main") { robot.top is MainActivity }
        val header = robot.top.findViewById<NavigationView>(R.id.navView).getHeaderView(0)
        assertEquals("李四四", header.findViewById<TextView>(R.id.tvNickName).text)
        val me = api("my/customerdetail")
        assertEquals("李四四", me.getString("name"))
        // A server image path containing "/app/files/" shows the picked file was uploaded, not
        // merely referenced.
        assertTrue(me.getString("image").contains("/app/files/"))
    }

    @Test
    fun memosArePagedAddedEditedAndDeleted() {
        signIn()
        drawer("tvMemorandum")
        // image_menu opens the editor for a new memo; btnSave returns to the list, which must show
        // the new title.
        robot.tap("image_menu").type("etTitle", "面料到货").type("etContent", "周三到").tap("btnSave")
        robot.waitFor("list") { robot.top is MemorandumActivity && robot.has("面料到货") }
        robot.tap("面料到货").type("etContent", "周四到").tap("btnSave")
        robot.waitFor("edited") { robot.top is MemorandumActivity && robot.has("周四到") }
        robot.tap("btnDelete")
        robot.waitFor("deleted") { !robot.has("面料到货") }
        // The first page, of size 10, must be empty, so this account has no other memos at this
        // point.
        assertEquals(0, api("my/beiwanglulist", "pageNo" to 1, "pageSize" to 10).getJSONArray("dataList").length())
    }

    @Test
    fun emptyMemoFieldsAndAnEmptyNameAreRefused() {
        signIn()
        drawer("tvMemorandum")
        // Validation checks the title before the content: an empty form reports the title, and a
        // title alone reports the content.
        robot.tap("image_menu").tap("btnSave")
        assertEquals("请输入标题", robot.toast())
        robot.type("etTitle", "只有标题").tap("btnSave")
        assertEquals("请输入内容", robot.toast())
        // Two backs leave both the memo editor and the memo list before the drawer is reopened.
        robot.back().back()
        drawer("tvPerson")
        robot.tap("tvNickName").tap("btnSave")
        assertEquals("请输入昵称", robot.toast())
    }

    @Test
    fun faqRowOpensItsAnswer() {
        signIn()
        drawer("tvQuestion")
        robot.waitFor("faq") { robot.has("如何创建裁剪单？") }
        robot.tap("如何创建裁剪单？")
        assertTrue(robot.top is PrivacyWebActivity)
        // The FAQ answer is not fetched separately: it opens in PrivacyWebActivity, and its "url"
        // extra already contains the answer text.
        assertTrue(robot.top.intent.getStringExtra("url")!!.contains("填写客户名称"))
    }

    @Test
    fun aboutUsShowsTheCompanyAndCalls() {
        signIn()
        drawer("tvAbout")
        robot.waitFor("about") { robot.has("0571-88000000") }
        // CALL_PHONE is granted first. The call button must then send a tel: intent with the
        // displayed number.
        shadowOf(robot.app).grantPermissions(android.Manifest.permission.CALL_PHONE)
        robot.tap("btnCall")
        assertEquals(Uri.parse("tel:0571-88000000"), robot.outside?.data)
    }

    @Test
    fun officeTabShowsTheNoticeThatTheBossEdits() {
        signIn()
        // The notice begins with the seeded text. An edit must appear on the tab and be stored in
        // the account's notename field.
        assertTrue(robot.text("tvNoticeContent").startsWith("本周五盘点"))
        robot.tap("btnEdit").type("etContent", "下周一放假").tap("btnSave")
        robot.waitFor("notice") { robot.text("tvNoticeContent") == "下周一放假" }
        assertEquals("下周一放假", api("my/customerdetail").getString("notename"))
    }

    @Test
    fun newOrderChooserOffersPurchaseToTheBossOnly() {
        // The boss's chooser offers btnPurchase and the staff account's does not; btnCrop and
        // btnDrafts open the create screen and the drafts box.
        signIn()
        robot.tap("btnAdd")
        assertTrue(robot.has("btnPurchase"))
        robot.tap("btnCrop")
        assertTrue(robot.top is CroppingOrderCreateActivity)
        signIn(STAFF).tap("btnAdd")
        assertFalse(robot.has("btnPurchase"))
        robot.tap("btnDrafts")
        assertTrue(robot.top is DraftsCreateActivity)
    }
}
