/*
 * Drives the purchase statistics tab against the stub server. owe creates a purchase order for the
 * supplier m2 with one fabric line, and owed reads that fabric's outstanding quantity straight
 * from the list API. statistics opens the tab and pulls to reload, and chooseSupplier picks a
 * supplier through its dialog. The tests cover the owed and settled lists, header sorting,
 * shipping ticked rows, shipment history, uploading an invoice and switching supplier.
 */
package com.galtevia.agencyreceipt

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.galtevia.agencyreceipt.bean.PurchaseListBean
import com.galtevia.agencyreceipt.ui.home.purchasestatistics.activity.ShipmentDetailActivity
import com.galtevia.agencyreceipt.ui.home.purchasestatistics.activity.ShipmentHistoryActivity
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File

/** G: purchase statistics and shipping. */
class StatisticsTest : AppTest() {

    /** A purchase order from the supplier m2 for the fabric. */
    private fun owe(fabric: String, num: String) {
        // The order has type "3" and an empty customer name. Its detail is then set to a single
        // white line of the given fabric and quantity.
        val oid = order("3", "", manufacturer = "m2")
        api("updateorderdetail", "oid" to oid, "ifurgent" to "2",
            "datainfo" to "[{\"fabric\":\"$fabric\",\"color\":\"白色\",\"num\":\"$num\",\"unit\":\"件\"}]")
    }

    private fun owed(fabric: String): String {
        // Takes the type "0" list for m2 and returns the qfnum of the first row named after the
        // fabric. first throws if that fabric is absent.
        val rows = api("home/getprocurelist", "manufacturerid" to "m2", "type" to "0").getJSONArray("dataList")
        return (0 until rows.length()).map { rows.getJSONObject(it) }.first { it.getString("name") == fabric }.getString("qfnum")
    }

    private fun statistics(vararg fabrics: String) {
        // Pulling reloads the list, so orders created after sign-in appear.
        robot.tap("tab_purchase_statistics").pull()
        // With no fabrics given, all is true at once, and only the lists finishing their load is
        // awaited.
        robot.waitFor("rows") { fabrics.all { robot.has(it) } }
    }

    private fun chooseSupplier(name: String) {
        robot.tap("btnSelectFactory")
        robot.waitFor("suppliers") { robot.has(name) }
        robot.tap(name)
        // The supplier counts as chosen once the button's text has become its name.
        robot.waitFor("chosen") { robot.text("btnSelectFactory") == name }
    }

    /**
     * Reads the order from the adapter's models rather than the screen, so rows scrolled out of
     * view still count.
     */
    private fun names() = (robot.view("recyclerProduct") as RecyclerView).bindingAdapter.models!!.map { (it as PurchaseListBean).name }

    @Test
    fun listShowsWhatIsOwedAndTheSettledOnesUnderTheOtherType() {
        signIn().let { owe("G1面料", "10") }
        statistics("G1面料")
        // The tv4 field in the fabric's row shows the 10 owed.
        assertEquals("10", (robot.near("tv4", "G1面料") as TextView).text)
        robot.tap("tvType")
        assertEquals("已交清", robot.text("tvType"))
        // Switching the type to settled reloads the list, and the unsettled fabric drops out.
        robot.waitFor("settled") { !robot.has("G1面料") }
    }

    @Test
    fun headersSortAscendingThenDescending() {
        signIn().let { owe("G2少", "2"); owe("G2多", "20") }
        statistics("G2少", "G2多")
        // The first tap on this header sorts ascending, putting the fabric owing 2 before the one
        // owing 20. The second tap reverses that.
        robot.tap("attribute3")
        assertTrue(names().indexOf("G2少") < names().indexOf("G2多"))
        robot.tap("attribute3")
        assertTrue(names().indexOf("G2少") > names().indexOf("G2多"))
        robot.tap("attribute1")
        // Tapping another header sorts by its own column, which here puts G2多 first.
        assertTrue(names().indexOf("G2多") < names().indexOf("G2少"))
    }

    @Test
    fun tickedRowsAreShippedWithTodaysQuantity() {
        signIn().let { owe("G3面料", "10") }
        statistics()
        chooseSupplier("锦华面料厂")
        robot.waitFor("row") { robot.has("G3面料") }
        // This first tap comes before any row is ticked. The confirm dialog is awaited only after
        // the second tap, once a row is ticked and has a quantity.
        robot.tap("btn_commit")
        robot.tap("imgSelect", rowWith = "G3面料")
        (robot.near("tv5", "G3面料") as EditText).setText("4")
        robot.settle()
        robot.tap("btn_commit")
        robot.waitFor("confirm") { robot.has("确认发货") && robot.has("G3面料 白色 4件") }
        robot.tap("sure")
        // Confirming ships 4 of the 10 owed, so the stub server's qfnum falls to 6.
        robot.waitFor("shipped") { owed("G3面料") == "6" }
    }

    @Test
    fun shipmentHistoryAndItsDetail() {
        signIn().let { owe("G4面料", "10") }
        // A shipment of 3 is recorded straight through the API, so the history has an entry before
        // the screen opens.
        api("my/fahuo", "oid" to "m2", "datainfo" to JSONArray().put(JSONObject().put("fabric", "G4面料")
            .put("color", "白色").put("unit", "件").put("fahuocount", "3")).toString())
        statistics()
        chooseSupplier("锦华面料厂")
        robot.waitFor("history") { robot.has("G4面料 白色 3件") }
        robot.tap("btn_more")
        assertTrue(robot.top is ShipmentHistoryActivity)
        robot.waitFor("rows") { robot.has("G4面料 白色 3件") }
        robot.tap("G4面料 白色 3件")
        assertTrue(robot.top is ShipmentDetailActivity)
        assertTrue(robot.text("tvContent").contains("G4面料 白色 3件"))
    }

    @Test
    fun uploadedInvoiceRecordsAShipment() {
        signIn().let { owe("G5面料", "10") }
        // The media read permissions are granted up front, so the upload does not stop at a
        // permission request.
        shadowOf(robot.app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO",
            "android.permission.READ_MEDIA_AUDIO")
        statistics()
        chooseSupplier("锦华面料厂")
        robot.tap("btn_upload")
        // A one-row sheet records 7 of the fabric. It is written to the cache directory so a file
        // URI can be returned.
        val sheet = File(robot.app.cacheDir, "invoice.csv").apply { writeText("面料,颜色,单位,数量\nG5面料,白色,件,7\n") }
        // robot.outside holds the Intent the upload started outside the app. The file comes back
        // as that Intent's result.
        shadowOf(robot.top).receiveResult(robot.outside, Activity.RESULT_OK, Intent().setData(Uri.fromFile(sheet)))
        robot.settle()
        robot.waitFor("uploaded") { robot.has("上传成功") }
        // The upload counts as shipping 7 of the 10 owed, leaving 3.
        assertEquals("3", owed("G5面料"))
    }

    @Test
    fun choosingAManufacturerReloadsItsFigures() {
        signIn().let { owe("G6面料", "10") }
        statistics("G6面料")
        // The other supplier's figures have no G6 row. Switching back reloads them with it again.
        chooseSupplier("宏达辅料厂")
        robot.waitFor("reloaded") { !robot.has("G6面料") }
        chooseSupplier("锦华面料厂")
        robot.waitFor("back") { robot.has("G6面料") }
    }
}
