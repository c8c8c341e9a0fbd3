/*
 * Application entry point that sets up process-wide services once at startup. It registers a
 * network-state receiver, stores itself for static access, prepares shared preferences, and
 * installs a relaxed VM policy. It also hooks foreground/background tracking, sets global refresh
 * header, footer and paging defaults, then initializes App and, only for a logged-in user, its
 * SDK.
 */
package com.galtevia.agencyreceipt

import android.content.Context
import android.os.Build
import android.os.StrictMode
import com.drake.brv.PageRefreshLayout
import com.galtevia.agencyreceipt.app.App
import com.galtevia.agencyreceipt.util.AppFrontBackHelper
import com.galtevia.agencyreceipt.util.SPUtils
import com.elvora.base.BaseApplication
import com.elvora.extension.isLogin
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.tianma.netdetector.lib.NetStateChangeReceiver

class AgencyReceiptApp : BaseApplication() {

    companion object {
        /**
         * Assigned in onCreate, so getInstance throws UninitializedPropertyAccessException if
         * called before that.
         */
        private lateinit var instance: AgencyReceiptApp
        fun getInstance(): AgencyReceiptApp = instance
    }

    override fun onCreate() {
        super.onCreate()
        NetStateChangeReceiver.registerReceiver(this)
        instance = this
        SPUtils.init(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //拍照上传添加
            val builder = StrictMode.VmPolicy.Builder()
            // The policy is built before detectFileUriExposure runs, so the installed policy
            // carries no file URI exposure detection.
            StrictMode.setVmPolicy(builder.build())
            builder.detectFileUriExposure()
        }
        AppFrontBackHelper().register(this, object : AppFrontBackHelper.OnAppStatusListener {
            override fun onFront() {
            }

            override fun onBack() {
            }
        })
        //初始化刷新库
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context: Context, layout: RefreshLayout ->
            ClassicsHeader(context)
        }
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context: Context, _: RefreshLayout ->
            ClassicsFooter(context)
        }
        //刷新设置起始页徐
        PageRefreshLayout.setStartIndex(1)
        App.init(this)
        // On a fresh install "isLogin" is absent, so the default false skips SDK setup until a
        // login has been recorded.
        if (isLogin) {
            App.initSdk()
        }

    }

    override fun onTerminate() {
        super.onTerminate()
        // Android calls onTerminate only in emulated processes, so this unregister may never run
        // on devices.
        NetStateChangeReceiver.unregisterReceiver(this)
    }
}
