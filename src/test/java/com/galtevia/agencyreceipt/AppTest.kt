package com.galtevia.agencyreceipt

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.galtevia.agencyreceipt.ui.MainActivity

/** Tests start the app from its launcher against the server replacement, as a person would. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val robot = Robot()

    /**
     * The server replacement is started before each test.
     */
    @Before
    fun startServer() = Robot.server()

    /** Screens left open would keep listening to the app-wide event buses in the next test. */
    @After
    fun closeScreens() {
        robot.close()
    }

    /** First launch, consent, then password login; ends on the main screen. */
    fun signIn(phone: String = BOSS): Robot {
        robot.close(forget = true).launch().tap("同意并继续")
        // The code field and tokenOf share the password "123456"; imgSelect is ticked before the
        // login button.
        robot.type("input_phone", phone).type("input_code", "123456").tap("imgSelect").tap("login_btn")
        // Counts as signed in only once MainActivity is on top and the nickname view exists.
        robot.waitFor("main screen") { robot.top is MainActivity && robot.has("tvNickName") }
        return robot
    }

    /** Calls the server replacement directly (as the signed-in user by default) to check what it stored. */
    fun api(path: String, vararg params: Pair<String, Any>, token: String = appToken()): JSONObject {
        val body = JSONObject()
        params.forEach { body.put(it.first, it.second) }
        return post(path, body, token)
    }

    /** Creates an order on the server as the signed-in user (draft "1" or published "2") and returns its id. */
    fun order(type: String, customer: String, draft: Boolean = false, num: String = "10", manufacturer: String = ""): String =
        api("my/createorder", "ifcaogao" to if (draft) "1" else "2", "type" to type, "username" to customer,
            "manufacturerid" to manufacturer, "datainfo" to JSONArray().put(JSONObject().put("fabric", "双麂皮")
                .put("color", "白色").put("num", num).put("unit", if (type == "1") "米" else "件")).toString()).getString("oid")

    fun appToken(): String = robot.app.getSharedPreferences("config", 0).getString("token", "")!!

    /** Signs another user in on the server (not in the app), for data the app's user then sees. */
    fun tokenOf(phone: String): String =
        post("my/customerlogin", JSONObject().put("phone", phone).put("password", "123456"), null).getString("apptoken")

    private fun post(path: String, body: JSONObject, token: String?): JSONObject {
        // The host comes from the "agencyreceipt.host" system property, and every path sits under
        // "/app/".
        val request = Request.Builder().url(System.getProperty("agencyreceipt.host") + "/app/" + path)
            .post(body.toString().toRequestBody("application/json".toMediaType()))
        // A null token sends no header, which tokenOf needs in order to sign in.
        token?.let { request.header("token", it) }
        // The call blocks, and a response body that is not JSON throws JSONException.
        return OkHttpClient().newCall(request.build()).execute().use { JSONObject(it.body!!.string()) }
    }

    companion object {
        const val BOSS = "13800000001"
        const val STAFF = "13800000002"
        const val SUPPLIER = "13800000003"
    }
}
