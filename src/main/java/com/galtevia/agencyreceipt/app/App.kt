package com.galtevia.agencyreceipt.app

import android.app.Application
import android.content.Context
import com.galtevia.agencyreceipt.ui.home.office.message.CroppingOrderMessage
import com.galtevia.agencyreceipt.ui.home.office.message.MyRongConversationActivity
import com.galtevia.agencyreceipt.ui.home.office.message.OrderMessage
import com.galtevia.agencyreceipt.ui.home.office.message.OrderProvider
import com.elvora.api.JsonHttpConverter
import com.elvora.api.NetHttp
import com.elvora.extension.toast
import com.elvora.extension.token
import io.rong.imkit.RongIM
import per.goweii.anylayer.AnyLayer

/**
 * App-wide setup: the network (host, converter, token) and, after the user's consent, the IM SDK.
 */
object App {
    private lateinit var context: Context
    private var sdkReady = false

    fun init(context: Context) {
        // Only the application context is kept, so no Activity is held by this object.
        this.context = context.applicationContext
        // The application context is the Application, so the cast holds.
        AnyLayer.init(this.context as Application)
        NetHttp.init(
            this.context,
            AppConstant.BASE_URL,
            JsonHttpConverter(),
            // The token is read on every request, so a login after init is sent too.
            block = { it.setHeader("token", this.context.token) },
            error = { this.context.toast(it.message ?: "请求失败") }
        )
    }

    /**
     * IM: order messages and their card, and a tapped conversation opens MyRongConversationActivity.
     */
    fun initSdk() {
        // Later calls return at once, so the IM SDK is set up at most once per process.
        if (sdkReady) return
        sdkReady = true
        // Needs init() first, since context is only set there.
        RongIM.init(context, AppConstant.BASE_URL)
        RongIM.registerMessageType(OrderMessage::class.java)
        RongIM.registerMessageType(CroppingOrderMessage::class.java)
        RongIM.getInstance().registerMessageTemplate(OrderProvider())
        RongIM.getInstance().setConversationActivity(MyRongConversationActivity::class.java)
    }
}
