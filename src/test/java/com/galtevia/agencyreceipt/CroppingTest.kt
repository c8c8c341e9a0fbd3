/*
 * Drives the cropping-order screens as a signed-in user and checks the outcome both on screen and
 * on the server. Orders are created and moved between states directly through api. The tests then
 * assert the state codes seen in this file: "1" pending, "2" finished and "3" cancelled.
 */
package com.galtevia.agencyreceipt

import com.galtevia.agencyreceipt.ui.home.activity.SearchActivity
import com.galtevia.agencyreceipt.ui.home.activity.SelectGroup
import com.galtevia.agencyreceipt.ui.home.croppingorder.activity.CroppingOrderChangeActivity
import com.galtevia.agencyreceipt.ui.home.croppingorder.activity.CroppingOrderDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** D: cropping orders. */
class CroppingTest : AppTest() {

    /**
     * Reads an order's state as the signed-in user.
     */
    private fun state(oid: String) = api("my/orderdetail", "oid" to oid).getString("state")

    /**
     * Opens the cropping tab and waits until every given customer shows. With no names it returns
     * at once.
     */
    private fun list(vararg customers: String) {
        robot.tap("tab_cropping_order")
        robot.waitFor("list") { customers.all { robot.has(it) } }
    }

    @Test
    fun listShowsEachStateUnderItsTab() {
        // updateorder with type "4" moves the order under 已完成.
        val done = signIn().let { order("1", "D1已完成") }
        order("1", "D1待完成")
        api("home/updateorder", "oid" to done, "type" to "4")
        list("D1待完成")
        assertFalse(robot.has("D1已完成"))
        robot.tapIn("tabLayout", "已完成")
        robot.waitFor("done tab") { robot.has("D1已完成") }
        assertFalse(robot.has("D1待完成"))
    }

    @Test
    fun rowOpensTheDetail() {
        signIn().let { order("1", "D2客户") }
        list("D2客户")
        robot.tap("D2客户")
        robot.waitFor("detail") { robot.top is CroppingOrderDetailActivity && robot.has("双麂皮") }
    }

    @Test
    fun cancellingAPendingOrderAsksThenPicksAGroupForTheMessage() {
        val oid = signIn().let { order("1", "D3客户") }
        list("D3客户")
        robot.tap("btnCancel", rowWith = "D3客户").tap("确定")
        robot.waitFor("group picker") { robot.top is SelectGroup }
        // The group picker receives operator type "6" for a cancellation.
        assertEquals("6", robot.top.intent.getStringExtra("order_operator_type"))
        assertEquals("3", state(oid))
    }

    @Test
    fun deletingADoneOrderRemovesIt() {
        val oid = signIn().let { order("1", "D4客户") }
        api("home/updateorder", "oid" to oid, "type" to "4")
        list()
        robot.tapIn("tabLayout", "已完成")
        robot.waitFor("row") { robot.has("D4客户") }
        robot.tap("btnCancel", rowWith = "D4客户").tap("确认")
        robot.waitFor("gone") { !robot.has("D4客户") }
        // A deleted order's detail comes back with an empty id.
        assertEquals("", api("my/orderdetail", "oid" to oid).getString("id"))
    }

    @Test
    fun withdrawingADoneOrderMakesItPendingAgain() {
        val oid = signIn().let { order("1", "D5客户") }
        api("home/updateorder", "oid" to oid, "type" to "4")
        list()
        robot.tapIn("tabLayout", "已完成")
        robot.waitFor("row") { robot.has("D5客户") }
        robot.tap("btnChange", rowWith = "D5客户").tap("确定")
        // Withdrawing returns the order to state "1".
        robot.waitFor("pending") { state(oid) == "1" }
    }

    @Test
    fun fillInFromThePendingList() {
        val oid = signIn().let { order("1", "D6客户") }
        list("D6客户")
        robot.tap("btnChange", rowWith = "D6客户")
        assertTrue(robot.top is CroppingOrderChangeActivity)
        assertEquals(oid, robot.top.intent.getStringExtra("order_id"))
    }

    @Test
    fun searchFindsCroppingOrdersByCustomer() {
        signIn().let { order("1", "D7甲客户"); order("1", "D7乙客户") }
        robot.tap("tab_cropping_order").tap("btnFind")
        assertTrue(robot.top is SearchActivity)
        robot.type("etSearch", "D7甲").tap("tvSearch")
        robot.waitFor("result") { robot.has("D7甲客户") }
        assertFalse(robot.has("D7乙客户"))
    }

    @Test
    fun createPicksFabricAndColourThenPostsToTheChosenGroup() {
        signIn().tap("btnAdd").tap("btnCrop")
        robot.type("etUserName", "D8客户").tap("tv1").type("etSearch", "十字").tap("十字貂")
        robot.tap("选择").type("etSearch", "黑").tap("黑色").type("tv3", "7").tap("switch_Urgent").tap("btnCreate")
        robot.waitFor("group picker") { robot.top is SelectGroup && robot.has("裁剪一组(2)") }
        robot.tap("裁剪一组(2)")
        // Finds the new published cropping order by its customer name.
        val row = api("my/myorderlist", "ifcaogao" to "2", "type" to "1", "state" to "1", "pageNo" to 1, "pageSize" to 10, "searchname" to "D8客户")
            .getJSONArray("dataList").getJSONObject(0)
        assertEquals("十字貂 黑色 7米", row.getString("content"))
        assertEquals("1", row.getString("ifurgent"))
        // Choosing "裁剪一组(2)" binds the order to grp_crop_1.
        assertEquals("grp_crop_1", api("my/orderdetail", "oid" to row.getString("id")).getString("groupid"))
    }

    @Test
    fun detailShowsRowsAndHistoryAndFinishes() {
        val oid = signIn().let { order("1", "D9客户") }
        api("my/orderbindgroupbyid", "groupid" to "grp_crop_1", "oid" to oid)
        api("updateorderdetail", "oid" to oid, "ifurgent" to "1",
            "datainfo" to "[{\"fabric\":\"双麂皮\",\"color\":\"白色\",\"num\":\"12\",\"unit\":\"米\"}]")
        list("D9客户")
        robot.tap("D9客户")
        // The detail's history records the urgency change made by updateorderdetail.
        robot.waitFor("history") { robot.top is CroppingOrderDetailActivity && robot.has("加急：否→是") }
        assertTrue(robot.has("12"))
        robot.tap("btnFinish")
        robot.waitFor("finished") { state(oid) == "2" }
        robot.waitFor("message") { robot.has("已完成") }
    }

    @Test
    fun fillInLocksSavesTheRowStatesAndUnlocksOnLeaving() {
        val oid = signIn().let { order("1", "D10客户") }
        api("my/orderbindgroupbyid", "groupid" to "grp_crop_1", "oid" to oid)
        list("D10客户")
        robot.tap("btnChange", rowWith = "D10客户")
        // The lock is checked with another user's token and reads locedstate "1" while the fill-in
        // screen is open.
        robot.waitFor("locked") { api("my/orderdetail", "oid" to oid, token = tokenOf(STAFF)).getString("locedstate") == "1" }
        robot.tap("rbHas").tap("btnSave")
        // Ticking rbHas saves the row state as "√".
        robot.waitFor("saved") { api("my/orderdetail", "oid" to oid).getJSONArray("dataList").getJSONObject(0).getString("state") == "√" }
        robot.waitFor("closed") { robot.top !is CroppingOrderChangeActivity }
        // Leaving the screen sets locedstate back to "2".
        robot.waitFor("unlocked") { api("my/orderdetail", "oid" to oid, token = tokenOf(STAFF)).getString("locedstate") == "2" }
    }
}
