/*
 * Exercises purchase orders as the boss and as the supplier account. Both have to see the same
 * orders, but with different row details and buttons. purchase seeds each order through the server
 * and makes its remark double as the fabric name. A test can then find the row by fabric text and
 * see the remark in the detail history. list opens the purchase tab and pulls to reload, so seeded
 * orders appear. Server-side effects are confirmed through detail, with an empty "id" marking a
 * deleted order.
 */
package com.galtevia.agencyreceipt

import android.view.View
import android.widget.TextView
import com.galtevia.agencyreceipt.ui.home.activity.SearchActivity
import com.galtevia.agencyreceipt.ui.home.activity.SelectGroup
import com.galtevia.agencyreceipt.ui.home.purchaseorder.activity.PurchaseOrderChangeActivity
import com.galtevia.agencyreceipt.ui.home.purchaseorder.activity.PurchaseOrderDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** F: purchase orders. */
class PurchaseTest : AppTest() {

    private fun detail(oid: String) = api("my/orderdetail", "oid" to oid)

    /**
     * Creates a type "3" order with an empty customer and manufacturer "m2", then writes one row
     * whose fabric equals the remark. For example, purchase("F1加急面料", urgent = true) sends
     * ifurgent "1", and otherwise "2".
     */
    private fun purchase(remark: String, urgent: Boolean = false): String {
        val oid = order("3", "", manufacturer = "m2")
        api("updateorderdetail", "oid" to oid, "ifurgent" to if (urgent) "1" else "2", "beizhu" to remark,
            "datainfo" to "[{\"fabric\":\"$remark\",\"color\":\"白色\",\"num\":\"10\",\"unit\":\"件\"}]")
        return oid
    }

    private fun list(vararg fabrics: String) {
        // The pull reloads the list, since the orders were created through api after the screen
        // may already have loaded.
        robot.tap("tab_purchase_order").pull()
        robot.waitFor("list") { fabrics.all { robot.has(it) } }
    }

    @Test
    fun bossSeesUrgentOrdersMarkedAndTheSupplierSeesWhoOrdered() {
        signIn().let { purchase("F1加急面料", urgent = true) }
        list("F1加急面料")
        // An urgent order's row title reads "采购单（加急）" with full-width parentheses.
        assertEquals("采购单（加急）", (robot.near("tvTitle", "F1加急面料") as TextView).text)
        signIn(SUPPLIER)
        list("F1加急面料")
        // The supplier's row names the boss who placed the order. The supplier gets no btnChange
        // at all.
        assertEquals("张三", (robot.near("tvUser", "F1加急面料") as TextView).text)
        assertTrue(robot.find("btnChange") == null)
    }

    @Test
    fun listRowsDeleteAndOpenTheChangeAndDetailScreens() {
        val gone = signIn().let { purchase("F2删除面料") }
        purchase("F2保留面料")
        list("F2删除面料", "F2保留面料")
        // Deleting from the list confirms with "确认"; the server then returns an empty id for that
        // order.
        robot.tap("btnCancel", rowWith = "F2删除面料").tap("确认")
        robot.waitFor("deleted") { !robot.has("F2删除面料") }
        assertEquals("", detail(gone).getString("id"))
        robot.tap("btnChange", rowWith = "F2保留面料")
        assertTrue(robot.top is PurchaseOrderChangeActivity)
        robot.back().tap("F2保留面料")
        assertTrue(robot.top is PurchaseOrderDetailActivity)
    }

    @Test
    fun searchFindsPurchaseOrdersForTheBossAndForTheSupplier() {
        signIn().let { purchase("F3甲面料"); purchase("F3乙面料") }
        robot.tap("tab_purchase_order").tap("btnFind")
        assertTrue(robot.top is SearchActivity)
        robot.type("etSearch", "F3甲").tap("tvSearch")
        robot.waitFor("result") { robot.has("F3甲面料") }
        assertFalse(robot.has("F3乙面料"))
        // The supplier reaches search through the same tab and button, and finds the other order.
        signIn(SUPPLIER).tap("tab_purchase_order").tap("btnFind").type("etSearch", "F3乙").tap("tvSearch")
        robot.waitFor("supplier result") { robot.has("F3乙面料") }
    }

    @Test
    fun createWithTheManufacturerPickerGoesToItsGroup() {
        signIn().tap("btnAdd").tap("btnPurchase").tap("btnSelectFactory")
        robot.waitFor("manufacturers") { robot.has("锦华面料厂") }
        robot.tap("锦华面料厂")
        robot.tap("tv1").type("etSearch", "F4").type("tv3", "6").tap("btnCreate")
        robot.waitFor("group picker") { robot.top is SelectGroup && robot.has("锦华采购群(3)") }
        // Only the chosen manufacturer's group is offered, so a crop group such as "裁剪一组" must not
        // be listed.
        assertFalse(robot.has("裁剪一组"))
        robot.tap("锦华采购群(3)")
        // The order is found again with the boss's list search for "F4". The row must name the
        // picked manufacturer before the group binding is polled.
        val row = api("my/bosslist", "pageNo" to 1, "pageSize" to 10, "searchname" to "F4").getJSONArray("dataList").getJSONObject(0)
        assertEquals("锦华面料厂", row.getString("manufacturername"))
        robot.waitFor("bound") { detail(row.getString("id")).getString("groupid") == "grp_purchase_1" }
    }

    @Test
    fun changeSavesTheNewQuantity() {
        val oid = signIn().let { purchase("F5面料") }
        api("my/orderbindgroupbyid", "groupid" to "grp_purchase_1", "oid" to oid)
        list("F5面料")
        robot.tap("btnChange", rowWith = "F5面料")
        robot.waitFor("rows") { robot.has("tv3") }
        robot.type("tv3", "15").tap("btnSave")
        // The saved quantity is compared as the string "15", which is how the server returns it.
        robot.waitFor("saved") { detail(oid).getJSONArray("dataList").getJSONObject(0).getString("num") == "15" }
    }

    @Test
    fun detailShowsRowsAndHistoryAndDeletes() {
        val oid = signIn().let { purchase("F6面料") }
        list("F6面料")
        robot.tap("F6面料")
        robot.waitFor("detail") { robot.top is PurchaseOrderDetailActivity && robot.has("锦华面料厂") && robot.has("备注：F6面料") }
        // The detail screen shows its bottom bar to the boss; deleting from it also confirms with
        // "确认".
        assertEquals(View.VISIBLE, robot.view("llBottom").visibility)
        robot.tap("btnDelete").tap("确认")
        robot.waitFor("deleted") { detail(oid).getString("id") == "" }
    }
}
