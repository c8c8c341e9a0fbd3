/*
 * Checks the rules the order screens rest on. The first tests build what they need directly: HTTP
 * replies for the JSON converter, event receivers, list adapters bound twice to one row, purchase
 * rows for the comparators, and an order message that is encoded and read back. The later tests
 * sign in and drive screens through the inherited robot, sometimes calling the stub server first
 * through api. They check that incomplete logins and orders are refused, that a screen whose order
 * detail never loaded still closes, and that an order locked by another user is not saved over.
 * The row tests share rebind.
 */
package com.galtevia.agencyreceipt

import android.content.Intent
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.channel.ChannelEvent
import com.drake.channel._channel
import com.drake.channel.sendEvent
import com.drake.net.NetConfig
import com.drake.net.exception.RequestParamsException
import com.drake.net.exception.ServerResponseException
import com.elvora.api.JsonHttpConverter
import com.elvora.api.NetResponseException
import com.elvora.base.RxManager
import com.galtevia.agencyreceipt.bean.BaseBean
import com.galtevia.agencyreceipt.bean.MyOrderListBean
import com.galtevia.agencyreceipt.bean.OrderDetailBean
import com.galtevia.agencyreceipt.bean.PurchaseListBean
import com.galtevia.agencyreceipt.ui.home.adapter.cropOrder
import com.galtevia.agencyreceipt.ui.home.adapter.cropOrderChange
import com.galtevia.agencyreceipt.ui.home.adapter.cropOrderCreate
import com.galtevia.agencyreceipt.ui.home.adapter.draftsOrder
import com.galtevia.agencyreceipt.ui.home.adapter.packOrder
import com.galtevia.agencyreceipt.ui.home.adapter.purchaseOrder
import com.galtevia.agencyreceipt.ui.home.croppingorder.activity.CroppingOrderChangeActivity
import com.galtevia.agencyreceipt.ui.home.croppingorder.activity.CroppingOrderCreateActivity
import com.galtevia.agencyreceipt.ui.home.packorder.activity.PackingOrderCreateActivity
import com.galtevia.agencyreceipt.ui.home.purchaseorder.activity.PurchaseOrderCreateActivity
import com.galtevia.agencyreceipt.ui.home.office.message.OrderMessage
import com.galtevia.agencyreceipt.ui.home.packorder.activity.PackingOrderChangeActivity
import com.galtevia.agencyreceipt.ui.home.purchasestatistics.PurchaseColorDescComparator
import com.galtevia.agencyreceipt.ui.home.purchasestatistics.PurchaseNameAscComparator
import com.galtevia.agencyreceipt.ui.home.purchasestatistics.PurchaseNumAscComparator
import com.galtevia.agencyreceipt.ui.home.purchasestatistics.PurchaseNumDescComparator
import com.galtevia.agencyreceipt.ui.home.purchasestatistics.PurchaseQfnumAscComparator
import com.galtevia.agencyreceipt.ui.home.croppingorder.activity.receiveInputNumEvents
import com.galtevia.agencyreceipt.ui.home.packorder.activity.receiveInputNumEvent1
import com.galtevia.agencyreceipt.ui.receiveTaggedEvents
import com.galtevia.agencyreceipt.util.IMUtils
import com.google.gson.Gson
import io.rong.imlib.RongIMClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules the jobs rest on: reply parsing, sorting, order messages, input checks and the order lock. */
class RulesTest : AppTest() {

    /**
     * Response.Builder needs a request, a protocol and a message before build() succeeds, so fixed
     * values are set for them; only the status code and the JSON body vary between calls.
     */
    private fun reply(code: Int, body: String) = Response.Builder().request(Request.Builder().url("http://127.0.0.1/").build())
        .protocol(Protocol.HTTP_1_1).code(code).message("m").body(body.toResponseBody("application/json".toMediaType())).build()

    @Test
    fun repliesAreReadFlatOrEnvelopedAndFailuresBecomeErrors() {
        val converter = JsonHttpConverter()
        // Every call reads the reply as BaseBean, so a successful parse returns the bean and a
        // refusal surfaces as an exception.
        fun convert(code: Int, body: String) = converter.onConvert<BaseBean>(BaseBean::class.java, reply(code, body))
        // A flat body with result "0" is read as the bean itself.
        assertEquals("o1", convert(200, """{"result":"0","oid":"o1"}""")!!.oid)
        // A code of 400 in the body does not raise, so this reply still yields its oid.
        assertEquals("o2", convert(200, """{"code":400,"oid":"o2"}""")!!.oid)
        // A code of 500 raises NetResponseException, and the message it carries is the body's msg
        // text.
        assertEquals("服务器忙", assertThrows(NetResponseException::class.java) { convert(200, """{"code":500,"msg":"服务器忙"}""") }.message)
        // A code of 500 with no msg field must still raise, not fall through to the bean.
        assertThrows(NetResponseException::class.java) { convert(200, """{"code":500,"oid":"o3"}""") }
        // The HTTP status decides these two cases: 404 becomes RequestParamsException and 502
        // becomes ServerResponseException.
        assertThrows(RequestParamsException::class.java) { convert(404, "") }
        assertThrows(ServerResponseException::class.java) { convert(502, "") }
        // When the target type is String, the body comes back unchanged even though it is not
        // JSON.
        assertEquals("纯文本", converter.onConvert<String>(String::class.java, reply(200, "纯文本")))
    }

    @OptIn(ObsoleteCoroutinesApi::class)
    @Test
    fun receiversLeaveTheEventBusWhenTheirScopeEnds() = runBlocking {
        // Each receiver starts on Dispatchers.Unconfined, so it subscribes before launch returns.
        // Each is then cancelled and joined, so its scope has ended before any event is sent.
        listOf<suspend CoroutineScope.() -> Unit>({ receiveTaggedEvents {} }, { receiveInputNumEvent1 {} }, { receiveInputNumEvents {} })
            .forEach { receive -> launch(Dispatchers.Unconfined) { receive() }.cancelAndJoin() }
        repeat(100) { sendEvent("e") }
        // The final trySend must still succeed after 100 sends. A subscription left open by a
        // cancelled receiver could fill up with those events.
        assertTrue(_channel.trySend(ChannelEvent("e", null)).isSuccess)
    }

    @OptIn(ObsoleteCoroutinesApi::class)
    @Test
    fun aRecycledRowShowsAndSendsOnlyItsNewModel() {
        // The first model carries content text and the second has none. After rebinding, the row
        // must not keep the old text.
        val full = MyOrderListBean(content = "双麂皮 白色 10米,", state = "1")
        // Four list adapters go through the same check, each set up on a fresh RecyclerView inside
        // rebind.
        for (setup in listOf<RecyclerView.() -> BindingAdapter>({ cropOrder() }, { packOrder() }, { purchaseOrder(0) }, { draftsOrder(1) })) {
            // tvContent must come out empty, so each adapter has to clear the field for empty
            // content rather than leave it as it was.
            val (row, _) = rebind(setup, full, MyOrderListBean(content = "", state = "1"))
            assertEquals("", row.findViewById<TextView>(R.id.tvContent).text.toString())
        }
        // The first model sets number, state and remark, while the second models leave most of
        // these unset.
        val partial = OrderDetailBean.OrderDetailListBean().apply { num = "10"; state = "4"; beizhu = "甲" }
        val (created, createdEvents) = rebind({ cropOrderCreate(1, 1, 1, 1, 1) }, partial, OrderDetailBean.OrderDetailListBean().apply { beizhu = "乙" })
        assertEquals("乙", created.findViewById<TextView>(R.id.tv5).text.toString())
        // Changing tv3 after the second bind must send exactly one inputNum event. A count of 2
        // would mean a listener from the first bind still fires.
        assertEquals(1, createdEvents { created.findViewById<TextView>(R.id.tv3).text = "7" }.count { it.tag == "inputNum" })
        val (changed, changedEvents) = rebind({ cropOrderChange(1, 1, 1, 1, 1) }, partial, OrderDetailBean.OrderDetailListBean().apply { num = "10"; state = "" })
        // -1 is RadioGroup's id for no checked button. A state of "" must therefore clear the
        // check left by the first model's state "4".
        assertEquals(-1, changed.findViewById<RadioGroup>(R.id.rgState).checkedRadioButtonId)
        assertEquals("", changed.findViewById<TextView>(R.id.etNumber).text.toString())
        assertEquals(1, changedEvents { changed.findViewById<TextView>(R.id.tv3).text = "7" }.count { it.tag == "inputNum" })
    }

    /** Binds one row view to the first model, then to the second, as scrolling does; gives the view and what it sends. */
    @OptIn(ObsoleteCoroutinesApi::class)
    private fun rebind(setup: RecyclerView.() -> BindingAdapter, first: Any, second: Any): Pair<View, (() -> Unit) -> List<ChannelEvent<Any>>> {
        // Each call gets a fresh RecyclerView and adapter, so nothing carries over between the
        // adapters under test.
        val list = RecyclerView(robot.app)
        val adapter = list.setup().apply { models = listOf(first, second) }
        // Only one holder is created, with the view type of position 0. Binding it to position 0
        // and then position 1 reuses it the way scrolling does.
        val row = adapter.onCreateViewHolder(list, adapter.getItemViewType(0))
        adapter.onBindViewHolder(row, 0)
        adapter.onBindViewHolder(row, 1)
        // The returned function opens its own subscription, runs the action, and collects only
        // what was sent during it.
        return row.itemView to { action ->
            val events = _channel.openSubscription()
            action()
            // tryReceive fails once the channel is empty, which ends the sequence. Only events
            // sent synchronously by the action are counted, and the subscription is then
            // cancelled.
            generateSequence { events.tryReceive().getOrNull() }.toList().also { events.cancel() }
        }
    }

    @Test
    fun purchaseRowsSortByNumberNotByText() {
        // The third to fifth arguments are what the name, num and qfnum comparators order by, as
        // the expected orders show; the second is the id that is read back.
        val rows = listOf(PurchaseListBean("白色", "1", "b", "9", "1.5"), PurchaseListBean("黑色", "2", "a", "10.5", "12"),
            PurchaseListBean("灰色", "3", "c", "2", "3"))
        // As numbers, 2 < 9 < 10.5 gives ids 3, 1, 2. Compared as text, "10.5" would come before
        // both "2" and "9".
        assertEquals(listOf("3", "1", "2"), rows.sortedWith(PurchaseNumAscComparator()).map { it.id })
        assertEquals(listOf("2", "1", "3"), rows.sortedWith(PurchaseNumDescComparator()).map { it.id })
        // For qfnum, 1.5 < 3 < 12 gives ids 1, 3, 2, where text order would put "12" before "3".
        assertEquals(listOf("1", "3", "2"), rows.sortedWith(PurchaseQfnumAscComparator()).map { it.id })
        assertEquals(listOf("2", "1", "3"), rows.sortedWith(PurchaseNameAscComparator()).map { it.id })
        // Colour is only expected to match plain descending string order.
        assertEquals(rows.map { it.color!! }.sortedDescending(), rows.sortedWith(PurchaseColorDescComparator()).map { it.color })
    }

    @Test
    fun orderMessageKeepsTheOrderThroughEncoding() {
        val bean = OrderDetailBean.OrderDetailListBean().apply { fabric = "双麂皮"; color = "白色"; num = "10"; unit = "米"; state = "3" }
        // The order JSON supplies id, customer, urgency, remark and state. One detail row is added
        // after parsing.
        val sent = OrderMessage.obtain(Gson().fromJson("""{"id":"o9","username":"陈记","ifurgent":"1","beizhu":"急","state":"1","dataList":[]}""",
            OrderDetailBean::class.java).apply { dataList.add(bean) })
        // These three fields are set on the message itself after obtain, so the round trip covers
        // both copied and directly set fields.
        sent.orderType = "2"
        sent.sendOrderType = "2"
        sent.operatorName = "张三"
        // The message is rebuilt from the bytes of sent.encode(), and every field below must
        // survive that round trip.
        val received = OrderMessage(sent.encode())
        assertEquals(listOf("o9", "陈记", "1", "急", "2", "2", "张三"), listOf(received.orderId, received.username, received.ifurgent,
            received.beizhu, received.orderType, received.sendOrderType, received.operatorName))
        // Each detail row keeps its own state and number through encoding.
        assertEquals("3", received.orderContent[0].state)
        assertEquals("10", received.orderContent[0].num)
    }

    @Test
    fun orderMessagesGoOnlyToAGroupAndThenCloseTheOrderScreens() {
        signIn()
        val closed = ArrayList<Any>()
        // closed collects whatever is posted under "tag_close" on the RxManager bus, which is how
        // closing the order screens is observed.
        val bus = RxManager().apply { on("tag_close") { closed.add(it) } }
        // The bean is built from the detail that the stub API returns for a freshly created order.
        val bean = Gson().fromJson(api("my/orderdetail", "oid" to order("1", "R消息")).toString(), OrderDetailBean::class.java)
        // Here the group argument is empty.
        IMUtils.sendOrderMessage("u1", "张三", "", "4", "1", bean, "", "", robot.app)
        robot.settle()
        // After settling, no close event has arrived, so a message with no group neither goes out
        // nor closes any screens.
        assertTrue(closed.isEmpty())
        // The same message, now with a group id.
        IMUtils.sendOrderMessage("u1", "张三", "", "4", "1", bean, "grp_crop_1", "", robot.app)
        robot.waitFor("closed") { closed.isNotEmpty() }
        // The group's history must hold exactly one message for this order id.
        assertEquals(1, RongIMClient.getInstance().getHistoryMessages("grp_crop_1").count { (it.content as? OrderMessage)?.orderId == bean.id })
        bus.clear()
    }

    @Test
    fun loginAsksForThePhoneAndThePasswordOrCodeFirst() {
        // The robot agrees to the consent, ticks the agreement and submits with every field empty.
        robot.launch().tap("同意并继续").tap("imgSelect").tap("login_btn")
        // The checks are reported one at a time in order: phone first, then password, and in code
        // mode the code.
        assertEquals("请输入手机号", robot.toast())
        robot.type("input_phone", BOSS).tap("login_btn")
        assertEquals("请输密码", robot.toast())
        robot.tap("tvCodeLogin").tap("login_btn")
        assertEquals("请输入验证码", robot.toast())
        // Asking for an SMS code with an empty phone is refused with the same phone prompt.
        robot.type("input_phone", "").tap("send_code")
        assertEquals("请输入手机号", robot.toast())
    }

    @Test
    fun incompleteOrdersAreRefused() {
        // A new crop order with no customer name is refused on create.
        signIn().tap("btnAdd").tap("btnCrop").tap("btnCreate")
        assertEquals("请输入客户名称", robot.toast())
        // A new purchase order with no supplier is refused.
        robot.back().tap("btnAdd").tap("btnPurchase").tap("btnCreate")
        assertEquals("请选择厂家", robot.toast())
        // The packing order is created with an empty num, so its row has no quantity.
        robot.start(Intent(robot.app, PackingOrderChangeActivity::class.java).putExtra("order_id", order("2", "R缺数量", num = "")))
        // Waiting for rbSome means the rows have loaded before saving, so the save checks the real
        // rows.
        robot.waitFor("rows") { robot.has("rbSome") }
        robot.tap("btnSave")
        assertEquals("请填写数量", robot.toast())
    }

    @Test
    fun leavingAnOrderWhoseDetailDidNotLoadClosesTheScreen() {
        val oid = signIn().let { order("2", "R未载入") }
        // After the host changes, every later request from the screens goes to this address
        // instead of the stub server.
        NetConfig.host = "http://127.0.0.1:1/app/"
        for (screen in listOf(CroppingOrderCreateActivity::class.java, PackingOrderCreateActivity::class.java, PurchaseOrderCreateActivity::class.java)) {
            val create = robot.start(Intent(robot.app, screen).putExtra("order_id", oid))
            // black_image must finish the activity even though the order's detail never arrived.
            robot.tap("black_image")
            assertTrue(create.isFinishing)
        }
    }

    @Test
    fun anOrderOpenElsewhereIsNotSavedOver() {
        val oid = signIn().let { order("1", "R已锁定") }
        // Under STAFF's token, the order is marked locked with state "1" before the signed-in user
        // opens it.
        api("my/lockedorder", "oid" to oid, "state" to "1", token = tokenOf(STAFF))
        robot.start(Intent(robot.app, CroppingOrderChangeActivity::class.java).putExtra("order_id", oid))
        robot.waitFor("order") { robot.has("R已锁定") }
        robot.tap("btnSave")
        // Saving must be refused with this message rather than overwrite the order.
        robot.waitFor("refusal") { robot.has("需求已更改，请重新查看") }
    }
}
