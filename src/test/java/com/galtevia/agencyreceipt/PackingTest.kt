/*
 * Exercises packing orders, which these calls create with type "2". The tests cover the list tabs,
 * row buttons, search, the create form, the fill-in screen, the detail screen and the drafts box.
 * Orders are seeded and moved between states through the server. UI actions are then confirmed by
 * reading the order back with detail, often inside waitFor because the screens save
 * asynchronously. list opens the packing tab and waits for the named customers. drafts reads the
 * server's draft list for one type and customer.
 */
package com.galtevia.agencyreceipt

import android.content.Intent
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.galtevia.agencyreceipt.ui.home.activity.DraftsCreateActivity
import com.galtevia.agencyreceipt.ui.home.activity.SearchActivity
import com.galtevia.agencyreceipt.ui.home.activity.SelectGroup
import com.galtevia.agencyreceipt.ui.home.packorder.activity.PackingOrderChangeActivity
import com.galtevia.agencyreceipt.ui.home.packorder.activity.PackingOrderCreateActivity
import com.galtevia.agencyreceipt.ui.home.packorder.activity.PackingOrderDetailActivity
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** E: packing orders. */
class PackingTest : AppTest() {

    /**
     * Reads the order fresh from the server. For a deleted order the tests expect an "id" of ""
     * rather than an error, and use that as the sign of deletion.
     */
    private fun detail(oid: String) = api("my/orderdetail", "oid" to oid)

    /**
     * Waits until every named customer is on screen. With no names, the wait passes at once after
     * the tab tap.
     */
    private fun list(vararg customers: String) {
        robot.tap("tab_packing_order")
        robot.waitFor("list") { customers.all { robot.has(it) } }
    }

    /**
     * Queries drafts (ifcaogao "1", state "0") for one type and customer. Only the first page of
     * 10 is returned; the submitted-order query below uses ifcaogao "2".
     */
    private fun drafts(type: String, customer: String) =
        api("my/myorderlist", "ifcaogao" to "1", "type" to type, "state" to "0", "pageNo" to 1, "pageSize" to 10, "searchname" to customer)
            .getJSONArray("dataList")

    @Test
    fun listShowsEachStateUnderItsTab() {
        // signIn must come before order. let just sequences the two and ignores the signIn result.
        val cancelled = signIn().let { order("2", "E1已取消") }
        order("2", "E1待完成")
        // After this update the order is expected only under the "已取消" tab, and the other order
        // only under the default tab.
        api("home/updateorder", "oid" to cancelled, "type" to "1")
        list("E1待完成")
        assertFalse(robot.has("E1已取消"))
        robot.tapIn("tabLayout", "已取消")
        robot.waitFor("cancelled tab") { robot.has("E1已取消") }
        assertFalse(robot.has("E1待完成"))
    }

    @Test
    fun rowOpensTheDetail() {
        signIn().let { order("2", "E2客户") }
        list("E2客户")
        robot.tap("E2客户")
        robot.waitFor("detail") { robot.top is PackingOrderDetailActivity && robot.has("双麂皮") }
    }

    @Test
    fun fillInAPendingOrderAndWithdrawADoneOneFromTheList() {
        val done = signIn().let { order("2", "E3已完成") }
        order("2", "E3待完成")
        api("home/updateorder", "oid" to done, "type" to "4")
        list("E3待完成")
        // On a pending row, btnChange opens the fill-in screen. On a done row, the same button
        // asks for confirmation and returns the order to state "1".
        robot.tap("btnChange", rowWith = "E3待完成")
        assertTrue(robot.top is PackingOrderChangeActivity)
        robot.back().tapIn("tabLayout", "已完成")
        robot.waitFor("done") { robot.has("E3已完成") }
        robot.tap("btnChange", rowWith = "E3已完成").tap("确定")
        robot.waitFor("pending") { detail(done).getString("state") == "1" }
    }

    @Test
    fun cancelAPendingOrderThenDeleteItFromTheList() {
        val oid = signIn().let { order("2", "E4客户") }
        // The order is bound to a packing group before it is cancelled, as in the other fill-in
        // and cancel tests.
        api("my/orderbindgroupbyid", "groupid" to "grp_pack_1", "oid" to oid)
        list("E4客户")
        // On a pending row, btnCancel confirms with "确定" and sets state "3". On the cancelled tab,
        // the same button confirms with "确认" and deletes the order.
        robot.tap("btnCancel", rowWith = "E4客户").tap("确定")
        robot.waitFor("cancelled") { detail(oid).getString("state") == "3" }
        // pull reloads the cancelled tab so that it shows the order cancelled a moment ago.
        robot.tapIn("tabLayout", "已取消").pull()
        robot.waitFor("row") { robot.has("E4客户") }
        robot.tap("btnCancel", rowWith = "E4客户").tap("确认")
        robot.waitFor("deleted") { detail(oid).getString("id") == "" }
    }

    @Test
    fun searchFindsPackingOrdersByCustomer() {
        signIn().let { order("2", "E5甲客户"); order("2", "E5乙客户") }
        robot.tap("tab_packing_order").tap("btnFind")
        assertTrue(robot.top is SearchActivity)
        robot.type("etSearch", "E5甲").tap("tvSearch")
        robot.waitFor("result") { robot.has("E5甲客户") }
        assertFalse(robot.has("E5乙客户"))
    }

    @Test
    fun packingTabOffersNewOrdersAndOpensTheDrawer() {
        signIn().tap("tab_packing_order").tap("btnAdd").tap("btnPack")
        assertTrue(robot.top is PackingOrderCreateActivity)
        robot.back().tap("headImg")
        robot.waitFor("drawer") { (robot.view("drawerLayout") as DrawerLayout).isDrawerOpen(GravityCompat.START) }
    }

    @Test
    fun createWithASuggestedCustomerAndAPickedUnitIsSavedAsADraft() {
        signIn().tap("btnAdd").tap("btnPack")
        robot.type("etUserName", "美佳")
        robot.waitFor("suggestion") { robot.has("美佳制衣") }
        robot.tap("美佳制衣")
        // tv1 opens the fabric search, tv3 takes the quantity, and tv4 opens the unit choices. The
        // saved row must keep the picked unit "米".
        robot.tap("tv1").type("etSearch", "银兰").tap("银兰貂").type("tv3", "4")
        robot.tap("tv4").tap("米")
        robot.type("etOrderRemarks", "E7备注").tap("btnSave")
        // btnSave stores a draft rather than submitting. The test reads back the first matching
        // draft's id to check the remark and the unit.
        robot.waitFor("saved") { drafts("2", "美佳制衣").length() > 0 }
        val saved = detail(drafts("2", "美佳制衣").getJSONObject(0).getString("id"))
        assertEquals("E7备注", saved.getString("beizhu"))
        assertEquals("米", saved.getJSONArray("dataList").getJSONObject(0).getString("unit"))
    }

    @Test
    fun detailShowsHistoryAndCancelsThePendingOrder() {
        val oid = signIn().let { order("2", "E8客户") }
        api("my/orderbindgroupbyid", "groupid" to "grp_pack_1", "oid" to oid)
        api("updateorderdetail", "oid" to oid, "ifurgent" to "2", "beizhu" to "尽快",
            "datainfo" to "[{\"fabric\":\"双麂皮\",\"color\":\"白色\",\"num\":\"10\",\"unit\":\"件\"}]")
        list("E8客户")
        robot.tap("E8客户")
        // The remark shows in the detail history prefixed with "备注：".
        robot.waitFor("history") { robot.top is PackingOrderDetailActivity && robot.has("备注：尽快") }
        robot.tap("btnCancel").tap("确定")
        robot.waitFor("cancelled") { detail(oid).getString("state") == "3" }
    }

    @Test
    fun fillInRecordsAPartialCountAndSavesIt() {
        val oid = signIn().let { order("2", "E9客户") }
        api("my/orderbindgroupbyid", "groupid" to "grp_pack_1", "oid" to oid)
        list("E9客户")
        robot.tap("btnChange", rowWith = "E9客户")
        robot.waitFor("rows") { robot.has("rbSome") }
        // A partial count of 3 entered under rbSome must set the row's server state to "3", after
        // which the fill-in screen closes.
        robot.tap("rbSome").type("etNumber", "3").tap("btnSave")
        robot.waitFor("saved") { detail(oid).getJSONArray("dataList").getJSONObject(0).getString("state") == "3" }
        robot.waitFor("closed") { robot.top !is PackingOrderChangeActivity }
    }

    @Test
    fun fillInGivesALengthWithDecimalsItsRoundedUpSlots() {
        // Worked example: the 2.5 row is already marked and shows 3 code slots, rounded up from
        // 2.5. Marking the 1.5 row adds 2 more, so the count goes from 3 to 5.
        val rows = JSONArray().put(JSONObject().put("fabric", "双麂皮").put("color", "白色").put("num", "2.5").put("unit", "米").put("state", "√"))
            .put(JSONObject().put("fabric", "双麂皮").put("color", "黑色").put("num", "1.5").put("unit", "米"))
        // The order is created directly as non-draft (ifcaogao "2") with both rows, then the
        // fill-in screen is started on it.
        val oid = signIn().let { api("my/createorder", "ifcaogao" to "2", "type" to "2", "username" to "E13客户", "datainfo" to rows.toString()).getString("oid") }
        robot.start(Intent(robot.app, PackingOrderChangeActivity::class.java).putExtra("order_id", oid))
        // Counts visible etCode views across every window root, so slots inside dialogs or popups
        // are included.
        fun slots() = robot.roots().flatMap { robot.views(it) }.count { it.id == R.id.etCode && it.isShown }
        robot.waitFor("rows") { robot.has("黑色") && slots() == 3 }
        robot.tap("rbHas", rowWith = "黑色")
        assertEquals(5, slots())
    }

    @Test
    fun submittedPackingOrderGoesToTheChosenGroup() {
        signIn().tap("btnAdd").tap("btnPack")
        robot.type("etUserName", "E10客户").tap("tv1").type("etSearch", "双").tap("双麂皮").type("tv3", "2").tap("btnCreate")
        robot.waitFor("group picker") { robot.top is SelectGroup && robot.has("配货一组(2)") }
        robot.tap("配货一组(2)")
        // The row is looked up by customer among submitted pending orders. Its binding to the
        // picked group is polled, because the picker saves asynchronously.
        val row = api("my/myorderlist", "ifcaogao" to "2", "type" to "2", "state" to "1", "pageNo" to 1, "pageSize" to 10, "searchname" to "E10客户")
            .getJSONArray("dataList").getJSONObject(0)
        robot.waitFor("bound") { detail(row.getString("id")).getString("groupid") == "grp_pack_1" }
    }

    @Test
    fun draftsBoxContinuesAndDeletesDrafts() {
        val kept = signIn().let { order("2", "E11继续", draft = true) }
        val dropped = order("2", "E11删除", draft = true)
        robot.tap("btnAdd").tap("btnDrafts")
        assertTrue(robot.top is DraftsCreateActivity)
        robot.tapIn("tabLayout", "配货单")
        robot.waitFor("drafts") { robot.has("E11继续") && robot.has("E11删除") }
        // In the drafts box, btnCancel deletes without a confirmation step, and the server then
        // returns an empty id for that order.
        robot.tap("btnCancel", rowWith = "E11删除")
        robot.waitFor("deleted") { !robot.has("E11删除") }
        assertEquals("", detail(dropped).getString("id"))
        robot.tap("btnChange", rowWith = "E11继续")
        assertTrue(robot.top is PackingOrderCreateActivity)
        // Continuing a draft opens the create screen with the draft's id as "order_id".
        assertEquals(kept, robot.top.intent.getStringExtra("order_id"))
    }
}
