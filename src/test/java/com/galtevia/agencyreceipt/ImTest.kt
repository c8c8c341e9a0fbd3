/*
 * Drives the app's instant-messaging side under Robolectric: a second account posts order cards
 * into a group by calling the server's HTTP endpoints directly. The tests then check what the
 * conversation list, the chat screen, its plugins, the card text and the sound service do with
 * those cards. post chains three calls in a fixed order: a login for both tokens, an order-detail
 * fetch, then im/send. A card therefore carries the server's view of the order at the moment it is
 * posted. Cards arrive asynchronously, so openChat and most checks poll with robot.waitFor instead
 * of asserting at once. The sound test runs the service on its own with a stubbed media player.
 */
package com.galtevia.agencyreceipt

import android.content.Intent
import android.media.MediaPlayer
import android.widget.TextView
import com.galtevia.agencyreceipt.bean.OrderDetailBean
import com.galtevia.agencyreceipt.service.PlayingMusicServices
import com.galtevia.agencyreceipt.ui.OnReceiveMessageListener
import com.galtevia.agencyreceipt.ui.home.activity.SelectGroup
import com.galtevia.agencyreceipt.ui.home.croppingorder.activity.CroppingOrderChangeActivity
import com.galtevia.agencyreceipt.ui.home.croppingorder.activity.CroppingOrderCreateActivity
import com.galtevia.agencyreceipt.ui.home.croppingorder.activity.CroppingOrderDetailActivity
import com.galtevia.agencyreceipt.ui.home.office.message.MyRongConversationActivity
import com.galtevia.agencyreceipt.ui.home.office.message.OrderMessage
import com.galtevia.agencyreceipt.ui.login.LoginActivity
import com.google.gson.Gson
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.RongIMClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** C: IM groups and order messages. */
class ImTest : AppTest() {

    /** Another user posts an order card for the order to the group, through the IM endpoints. */
    private fun post(phone: String, group: String, oid: String, type: String, sendOrderType: String = "1",
                     adjust: OrderMessage.() -> Unit = {}) {
        // Logs in as the posting account with a fixed password. The response supplies both the app
        // token, used for the detail call, and the IM token, used for sending.
        val login = JSONObject(http("my/customerlogin", JSONObject().put("phone", phone).put("password", "123456")))
        // The detail is read with the poster's app token. Any api edits made to the order before
        // post are already on the card it produces.
        val detail = http("my/orderdetail", JSONObject().put("oid", oid), login.getString("apptoken"))
        // Gson maps the raw detail JSON onto OrderDetailBean, and OrderMessage.obtain builds the
        // card message from that bean.
        val message = OrderMessage.obtain(Gson().fromJson(detail, OrderDetailBean::class.java))
        // orderType chooses the kind of card, and sendOrderType the action it reports. The fixed
        // operator name lets the assertions match exact texts such as "李四创建了配货单".
        message.orderType = type
        message.sendOrderType = sendOrderType
        message.operatorName = "李四"
        // adjust runs after the defaults are set, so a caller's lambda can override any field, for
        // example hasChangeUrgent in the card test.
        message.adjust()
        // The message is sent to a GROUP target. Its encoded bytes become the content through
        // Kotlin's String(ByteArray), which decodes as UTF-8. A null from encode throws here and
        // fails the test.
        http("im/send", JSONObject().put("token", login.getString("rongyuntoken")).put("targetId", group).put("type", "GROUP")
            .put("objectName", message.objectName).put("content", String(message.encode()!!)))
    }

    /**
     * Posts the JSON body to the host given by -Dagencyreceipt.host plus "/app/" and the path, and
     * returns the body text. The status code is never checked, so an error page comes back as an
     * ordinary string. A missing body throws. Every call builds a new OkHttpClient.
     */
    private fun http(path: String, body: JSONObject, token: String? = null): String {
        val request = Request.Builder().url(System.getProperty("agencyreceipt.host") + "/app/" + path)
            .post(body.toString().toRequestBody("application/json".toMediaType()))
        // The token header is added only when a token is given; the login call is made without
        // one.
        token?.let { request.header("token", it) }
        // use closes the response once the body has been read into a string.
        return OkHttpClient().newCall(request.build()).execute().use { it.body!!.string() }
    }

    /**
     * Callers pass the group's display name, not its id. The first wait needs the name to be in
     * the conversation list, which needs at least one message to have reached that group.
     */
    private fun openChat(group: String) {
        robot.waitFor("conversation") { robot.has(group) }
        robot.tap(group)
        robot.waitFor("chat") { robot.top is MyRongConversationActivity }
    }

    @Test
    fun imSignsInAfterTheMainScreenAndLooksUpMembers() {
        signIn()
        // Sign-in is expected to connect the IM client by itself, as the account the server maps
        // to "u1".
        robot.waitFor("IM") { RongIMClient.getInstance().status == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED }
        assertEquals("u1", RongIMClient.getInstance().currentUserId)
        // The result of this first lookup is ignored. The wait below polls the same call until it
        // returns the member's name.
        RongUserInfoManager.getInstance().getUserInfo("u3")
        robot.waitFor("member") { RongUserInfoManager.getInstance().getUserInfo("u3")?.name == "王五" }
    }

    @Test
    fun signingInElsewhereSignsThisAppOut() {
        signIn(STAFF)
        robot.waitFor("IM") { RongIMClient.getInstance().status == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED }
        // The token returned here is thrown away. The call stands for the same account signing in
        // from elsewhere, after which the app must fall back to LoginActivity.
        tokenOf(STAFF)
        robot.waitFor("login") { robot.top is LoginActivity }
    }

    @Test
    fun receivedOrderCardIsListedWithItsGroupAndPlaysTheNewOrderSound() {
        signIn()
        val oid = order("2", "C3客户")
        post(STAFF, "grp_pack_1", oid, "2")
        robot.waitFor("conversation") { robot.has("配货一组") && robot.has("李四创建了配货单") }
        // The sound service is started with type 3. In the sound test, type i+1 plays sounds[i],
        // so 3 selects R.raw.pack_order_new, the sound for a new type "2" card.
        assertEquals(3, shadowOf(robot.app).nextStartedService.getIntExtra("type", 0))
        // The default is "", so if the key is absent, contains fails instead of throwing. The
        // group id must have been recorded under hasConnectGroupList.
        assertTrue(robot.app.getSharedPreferences("config", 0).getString("hasConnectGroupList", "")!!.contains("grp_pack_1"))
    }

    @Test
    fun chatShowsTheCardAndThePluginsOfItsOrderType() {
        signIn()
        post(STAFF, "grp_crop_1", order("1", "C5客户"), "1")
        openChat("裁剪一组")
        assertEquals("裁剪一组", robot.text("tvTitle"))
        assertTrue(robot.has("C5客户") && robot.has("双麂皮"))
        // A type "1" card's chat offers these four plugin labels; the card itself shows the
        // customer and the fabric of the order.
        assertTrue(robot.has("裁剪单") && robot.has("发送裁剪单") && robot.has("草稿箱") && robot.has("拍照"))
    }

    @Test
    fun createPluginOpensTheCreateScreenForTheGroup() {
        signIn()
        post(STAFF, "grp_crop_1", order("1", "C6客户"), "1")
        openChat("裁剪一组")
        robot.tap("裁剪单")
        assertTrue(robot.top is CroppingOrderCreateActivity)
        // The create screen receives the group id, not the group name, as its "groupId" extra.
        assertEquals("grp_crop_1", robot.top.intent.getStringExtra("groupId"))
    }

    @Test
    fun sendPluginPostsAnExistingOrderToTheGroup() {
        signIn()
        // An older card is posted first so that the group row exists and openChat can find it. The
        // new order reaches the group only through the plugin.
        post(STAFF, "grp_crop_1", order("1", "C7旧单"), "1")
        val oid = order("1", "C7新单")
        openChat("裁剪一组")
        robot.tap("发送裁剪单")
        robot.waitFor("orders") { robot.has("C7新单") }
        robot.tap("btnSend", rowWith = "C7新单")
        // Binding is confirmed on the server: the order's groupid must become grp_crop_1. The
        // check is polled because sending runs asynchronously.
        robot.waitFor("bound") { api("my/orderdetail", "oid" to oid).getString("groupid") == "grp_crop_1" }
    }

    @Test
    fun draftsPluginContinuesADraft() {
        signIn()
        post(STAFF, "grp_crop_1", order("1", "C8旧单"), "1")
        val draft = order("1", "C8草稿", draft = true)
        openChat("裁剪一组")
        robot.tap("草稿箱")
        robot.waitFor("drafts") { robot.has("C8草稿") }
        robot.tap("btnSend", rowWith = "C8草稿")
        assertTrue(robot.top is CroppingOrderCreateActivity)
        // Continuing a draft opens the create screen with the draft's id as "order_id".
        assertEquals(draft, robot.top.intent.getStringExtra("order_id"))
    }

    @Test
    fun cardsTellTheTypeTheStateWhatWasDoneTheRowsAndTheRemark() {
        signIn()
        val filled = order("1", "C9填写")
        // The urgent flag, the remark and one fabric row are saved before posting, so the card
        // built by post carries all three.
        api("updateorderdetail", "oid" to filled, "ifurgent" to "1", "beizhu" to "要快",
            "datainfo" to "[{\"fabric\":\"十字貂\",\"color\":\"灰色\",\"num\":\"5\",\"unit\":\"米\"}]")
        // sendOrderType "2" with hasChangeUrgent "1" must render as the combined text checked
        // below, "李四填写了裁剪单,并加急了裁剪单".
        post(STAFF, "grp_crop_1", filled, "1", sendOrderType = "2") { hasChangeUrgent = "1" }
        post(STAFF, "grp_crop_1", order("1", "C9取消"), "1", sendOrderType = "6")
        openChat("裁剪一组")
        // The second card is posted last, so once it shows, both cards are on screen.
        robot.waitFor("cards") { robot.has("C9取消") }
        // robot.near picks the tvSendType view that belongs to the card containing "C9填写".
        assertEquals("李四填写了裁剪单,并加急了裁剪单", (robot.near("tvSendType", "C9填写") as TextView).text)
        assertEquals("裁剪单(待完成)", (robot.near("tvOrderState", "C9填写") as TextView).text)
        assertEquals("备注：要快", (robot.near("tvBeizhu", "C9填写") as TextView).text)
        assertTrue(robot.has("十字貂"))
        assertEquals("李四取消了裁剪单", (robot.near("tvSendType", "C9取消") as TextView).text)
        assertEquals("裁剪单(已取消)", (robot.near("tvOrderState", "C9取消") as TextView).text)
    }

    @Test
    fun cardOpensTheFillInScreenWhilePendingAndTheDetailWhenDone() {
        signIn()
        val oid = order("1", "C10客户")
        post(STAFF, "grp_crop_1", oid, "1")
        openChat("裁剪一组")
        robot.tap("C10客户")
        robot.waitFor("change") { robot.top is CroppingOrderChangeActivity }
        robot.back()
        // The card was posted before this server update, yet the second tap is expected to open
        // the detail screen. The screen a card opens therefore follows the order's current state.
        api("home/updateorder", "oid" to oid, "type" to "4")
        robot.tap("C10客户")
        robot.waitFor("detail") { robot.top is CroppingOrderDetailActivity }
    }

    @Test
    fun soundServicePlaysTheSoundOfEachTypeAndState() {
        // Every media source reports a duration of 100 and a preparation delay of 0, so each
        // player can be prepared and started without a real file.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        // The order of this list matters: index i is checked against start type i+1, so type 1
        // maps to crop_order_new and type 6 to purchase_order_finish.
        val sounds = listOf(R.raw.crop_order_new, R.raw.crop_order_finish, R.raw.pack_order_new,
            R.raw.pack_order_finish, R.raw.purchase_order_new, R.raw.purchase_order_finish)
        // One service instance receives all six start commands, so each command has to replace the
        // player left by the one before.
        val controller = Robolectric.buildService(PlayingMusicServices::class.java).create()
        var previous: MediaPlayer? = null
        sounds.forEachIndexed { i, sound ->
            val service = controller.withIntent(Intent().putExtra("type", i + 1)).startCommand(0, 0).get()
            // mediaPlayer is a private field read by reflection. Renaming it or changing its type
            // breaks this test.
            val player = PlayingMusicServices::class.java.getDeclaredField("mediaPlayer").apply { isAccessible = true }.get(service) as MediaPlayer
            assertEquals(sound, shadowOf(player).sourceResId)
            assertTrue(player.isPlaying)
            // From the second command on, the player from the previous command must be in the END
            // state, which it reaches only after release.
            previous?.let { assertEquals(ShadowMediaPlayer.State.END, shadowOf(it).state) }
            previous = player
        }
    }

    @Test
    fun aClosedMainScreenNoLongerTakesMessages() {
        signIn()
        // Signing in a second time brings up a new main screen. Exactly one
        // OnReceiveMessageListener may stay registered, so the closed screen must have removed its
        // own.
        signIn()
        assertEquals(1, RongIMClient.getInstance().receiveListeners.count { it is OnReceiveMessageListener })
    }

    @Test
    fun groupPickerBindsTheOrderAndPostsIt() {
        signIn()
        val oid = order("2", "C12客户")
        // The picker is opened directly: order_type is passed as an Int and order_operator_type as
        // a String.
        robot.start(Intent(robot.app, SelectGroup::class.java).putExtra("order_id", oid).putExtra("order_type", 2).putExtra("order_operator_type", "1"))
        // Group rows show the group name followed by a count in parentheses.
        robot.waitFor("groups") { robot.has("配货一组(2)") }
        robot.tap("配货一组(2)")
        robot.waitFor("bound") { api("my/orderdetail", "oid" to oid).getString("groupid") == "grp_pack_1" }
        // After binding, the picker also posts a card as the signed-in account. The conversation
        // preview prefixes it with the sender's name.
        robot.waitFor("posted") { robot.has("配货一组") && robot.has("张三：张三创建了配货单") }
    }
}
