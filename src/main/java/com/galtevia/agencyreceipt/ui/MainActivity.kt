/*
 * Main screen activity: it asks for notification permission, reads the starting tab and a media
 * item from the intent, then loads the user's info over the network. A successful load fills the
 * drawer header and copies the user fields into AppConstant and extension properties. It then
 * builds a five-fragment tab bar, connects to RongIM and picks the visible tabs by role and
 * ifBoss; any other result shows a toast and logs out. When the RongIM connection succeeds, it
 * registers the user info provider, the connection status listener and the message listener, and
 * onDestroy removes that listener. onResume refreshes the header each time, and initData shows a
 * name only after the network step has set AppConstant.USER_NAME.
 */
package com.galtevia.agencyreceipt.ui

import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.drake.channel.receiveEvent
import com.drake.channel.sendEvent
import com.drake.net.utils.scopeNetLife
import com.drake.tooltip.dialog.BubbleDialog
import com.drake.tooltip.toast
import com.galtevia.agencyreceipt.AgencyReceiptApp
import com.galtevia.agencyreceipt.R
import com.galtevia.agencyreceipt.api.getGrouplist
import com.galtevia.agencyreceipt.api.getUserInfoBean
import com.galtevia.agencyreceipt.app.AppConstant
import com.galtevia.agencyreceipt.bean.GroupBean
import com.galtevia.agencyreceipt.bean.UserInfoBean
import com.galtevia.agencyreceipt.databinding.ActivityMainBinding
import com.galtevia.agencyreceipt.ext.ifBoss
import com.galtevia.agencyreceipt.ext.user_image
import com.galtevia.agencyreceipt.ext.user_name
import com.galtevia.agencyreceipt.ext.user_role
import com.galtevia.agencyreceipt.service.PlayingMusicServices
import com.galtevia.agencyreceipt.ui.home.croppingorder.fragment.CroppingOrderFragment
import com.galtevia.agencyreceipt.ui.home.office.fragment.OfficeFragment
import com.galtevia.agencyreceipt.ui.home.office.message.OrderMessage
import com.galtevia.agencyreceipt.ui.home.packorder.fragment.PackingOrderFragment
import com.galtevia.agencyreceipt.ui.home.purchaseorder.fragment.PurchaseOrderFragment
import com.galtevia.agencyreceipt.ui.home.purchasestatistics.PurchaseStatisticsFragment
import com.galtevia.agencyreceipt.util.LoginManager
import com.galtevia.agencyreceipt.util.NoticeUtils
import com.elvora.base.BaseActivity
import com.elvora.base.RxManager
import com.elvora.extension.commonDialog
import com.elvora.extension.getIntentInt
import com.elvora.extension.rongyun_token
import com.elvora.extension.loadCircle
import com.elvora.extension.onClick
import com.elvora.extension.uId
import com.luck.picture.lib.entity.LocalMedia
import io.rong.imkit.RongIM
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imkit.userinfo.model.GroupUserInfo
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.UserInfo

class MainActivity : BaseActivity<ActivityMainBinding>(),
    RongIMClient.ConnectionStatusListener {
    /**
     * Starting tab taken from the "tabIndex" intent extra (default 0), passed to show and setTab
     * once the tab bar is committed.
     */
    var tabIndex = 0
    var localMedia: LocalMedia? = null
    /**
     * Drawer header view. Both iniView and refreshPersonMessage check for null first, so the
     * header is inflated only once, whichever runs first.
     */
    var view: View? = null
    private val rxManager = RxManager()
    private var musicSource = ""
    /**
     * Assigned only inside the coroutine in iniView, so reading it before the network call returns
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var userInfoBean: UserInfoBean

    override fun startPadding(): Boolean {
     return false
    }

    override fun topBarHide(): Boolean {
        return true
    }

    override fun needRegisterNetworkChangeObserver(): Boolean {
        return true
    }

    override fun isCanExit(): Boolean {
        return true
    }

    override fun iniView() {


        // The prompt appears only when notifications are off for this app; the confirm action
        // opens the app's notification settings.
        if (!NoticeUtils.canShowNotification(this)) {
            commonDialog(
                "开启通知权限",
                "在设置中开启消息通知权限，及时获取新消息通知",
                "取消", "确定", null,
                {
                    NoticeUtils.openNotificationSettingsForApp(this)
                }
            )
        }


        tabIndex = getIntentInt("tabIndex", 0)


        localMedia = intent.getParcelableExtra("localMediaList")


        // Runs on Net's lifecycle-bound scope, so the load is cancelled if the activity is
        // destroyed.
        scopeNetLife {
            var dialog = BubbleDialog(
             this@MainActivity,
                 "数据加载中。。。",)

            userInfoBean = getUserInfoBean()
            // "0" marks success. Any other value shows the token-expired toast and logs out
            // without building the tabs.
            if (userInfoBean.result == "0") {
                dialog.dismiss()
                if (view == null) {
                    view = binding.navView.inflateHeaderView(R.layout.nav_header)
                }

                // Header clicks are wired only after a successful load. Each one creates a handler
                // with this activity and invokes it with the clicked view.
                view!!.findViewById<View>(R.id.tvPerson).onClick {
                    IniViewPersonClick(this@MainActivity)(it)
                }

                view!!.findViewById<View>(R.id.tvMemorandum).onClick {
                    IniViewMemorandumClick(this@MainActivity)(it)
                }

                view!!.findViewById<View>(R.id.tvQuestion).onClick {
                    IniViewQuestionClick(this@MainActivity)(it)
                }

                view!!.findViewById<View>(R.id.tvAbout).onClick {
                    IniViewAboutUsClick(this@MainActivity)(it)
                }

                view!!.findViewById<View>(R.id.tvLogOut).onClick {
                    IniViewLogoutClick(this@MainActivity)(it)
                }

                view!!.findViewById<View>(R.id.tvUnRegister).onClick {
                    UnregisterClick(this@MainActivity)(it)
                }


                view!!.findViewById<TextView>(R.id.tvRole).text = userInfoBean.rolename
                // toString turns a null field into the text "null". initData checks
                // AppConstant.USER_NAME but displays user_name, so both must be set before the
                // call below.
                user_image = userInfoBean.image.toString()
                user_name = userInfoBean.name.toString()
                ifBoss = userInfoBean.ifboss.toString()
                AppConstant.ROLE_NAME = userInfoBean.rolename
                AppConstant.USER_IMG = userInfoBean.image
                AppConstant.USER_NAME = userInfoBean.name
                AppConstant.NOTICE_CONTENT = userInfoBean.notename
                AppConstant.IF_BOSS = userInfoBean.ifboss
                AppConstant.manufacturerid =
                    userInfoBean.manufacturerid
                AppConstant.manufacturerName =
                    userInfoBean.manufacturername
                // Called here because the header fields were only just filled. The earlier call
                // from onResume may have run with empty values.
                initData()
                // The five fragments are added in this order and committed into R.id.container;
                // tabIndex is applied to this bar afterwards.
                binding.appTabBar.apply {
                    add(OfficeFragment.getInstance(user_role))
                    add(CroppingOrderFragment())
                    add(PackingOrderFragment())
                    add(PurchaseOrderFragment.getInstance(user_role))
                    add(
                        PurchaseStatisticsFragment.getInstance(
                            user_role
                        )
                    )
                }.commit(supportFragmentManager, R.id.container)
                // The connection starts only after a successful user load, so the providers and
                // listeners are never registered when the token check fails.
                connectRongIM()

                // Role 1 hides the tab bar. Role 2 shows all tabs when ifBoss is "1" and calls
                // hideUser when it is "2". Any other combination keeps the bar's default state
                // before show and setTab run.
                when (user_role) {
                    1 -> {

                        binding.appTabBar.hide()
                    }

                    2 -> {

                        when (ifBoss) {
                            "1" -> {
                                binding.appTabBar.visibleAll()
                            }

                            "2" -> {
                                binding.appTabBar.hideUser()
                            }
                        }

                    }
                }
                binding.appTabBar.show(tabIndex)
                binding.appTabBar.setTab(tabIndex)
            }else{
                toast("token过期，请重新登录")
                LoginManager.logout(this@MainActivity)
            }

        }


        initEvent()

        // Each OrderMessage posted under "tag_go_order" opens its order detail in a fresh network
        // coroutine.
        rxManager.on<OrderMessage>("tag_go_order") {
            scopeNetLife {
                openOrderDetail(this@MainActivity, it)
            }
        }

    }


    override fun onResume() {
        super.onResume()
        refreshPersonMessage()

    }

    /**
     * 刷新个人信息
     */
    private fun refreshPersonMessage() {

        if (view == null) {
            view = binding.navView.inflateHeaderView(R.layout.nav_header)
        }

        initData()

        // Posts the payload "cs" with tag "refreshPersonMessage" through Channel to any String
        // receivers registered for that tag.
        sendEvent("cs", "refreshPersonMessage")
    }

    private fun initData() {


        // The nickname changes only when a name is known; otherwise the header keeps its previous
        // text.
        if (!AppConstant.USER_NAME.isNullOrEmpty()) {
            view?.findViewById<TextView>(R.id.tvNickName)
                ?.setText(user_name)

        }

        val img = view?.findViewById<ImageView>(R.id.headImg)

        // A cached bitmap wins over the URL, and the URL is used only when non-empty. With
        // neither, the image view is left unchanged; default_img_head is the placeholder while
        // loading.
        if (AppConstant.USER_IMG_BITMAP != null) {
            img!!.loadCircle(
                AppConstant.USER_IMG_BITMAP!!,
                R.drawable.default_img_head
            )
        } else {
            if (user_image.isNotEmpty()) {
                img!!.loadCircle(
                    user_image,
                    R.drawable.default_img_head
                )
            }
        }

    }

    private fun initEvent() {
        // Any String event tagged "openDrawerLayout" opens the drawer from the left edge.
        receiveEvent<String>("openDrawerLayout") {
            binding.drawerLayout.openDrawer(Gravity.LEFT)
        }
    }

    /**
     * 融云连接
     */
    private val receiveMessageListener = OnReceiveMessageListener(this)

    /**
     * Removes the listener that the connect success callback added, before the base class tears
     * down.
     */
    override fun onDestroy() {
        RongIM.removeOnReceiveMessageListener(receiveMessageListener)
        super.onDestroy()
    }

    private fun connectRongIM() {
        // Uses the RongIM token held on the application instance.
        RongIM.connect(
            AgencyReceiptApp.getInstance().rongyun_token,
            object : RongIMClient.ConnectCallback {
                override fun onSuccess(s: String?) {
                    // The id returned by RongIM becomes uId before any provider or listener is
                    // registered.
                    this@MainActivity.uId = s!!

                    setUserProvider()
                    RongIM.setConnectionStatusListener(this@MainActivity)
                    RongIM.addOnReceiveMessageListener(receiveMessageListener)
                }

                // Failure is only printed, and the tabs already built stay usable.
                override fun onError(errorCode: RongIMClient.ConnectionErrorCode) {
                    println("融云连接失败")
                }

                override fun onDatabaseOpened(code: RongIMClient.DatabaseOpenStatus) {
                    println("融云连接成功")
                }
            })
    }


    /**
     * Handed back by the user provider only when its userId equals the requested id; otherwise the
     * provider returns null.
     */
    var userInfo: UserInfo? = null

    /**
     * 设置用户信息
     */
    private fun setUserProvider() {
        // The lambda returns userInfo at once if it is the asked user's, while the coroutine runs
        // later and refreshes the cache. The true flag asks RongIM to cache the returned info.
        RongUserInfoManager.getInstance().setUserInfoProvider(
            { s ->
                scopeNetLife {

                    userProvider(this, s)
                }

                userInfo?.takeIf { it.userId == s }
            }, true
        )
    }

    /**
     * Returned unchanged by the group provider for every group and user pair.
     */
    var groupUserInfo: GroupUserInfo? = null
    private var groupList: ArrayList<GroupBean>? = null

    /**
     * 设置群组用户昵称
     */
    private fun setGroupProvider() {
        RongUserInfoManager.getInstance().setGroupUserInfoProvider(
            { s, s1 ->
                scopeNetLife {
                    // The lambda's second argument is passed before its first.
                    refreshGroupUserInfo(this@MainActivity, s1, s)
                }

                groupUserInfo
            }, true
        )
    }


    /**
     * 获取群组信息
     */
    private fun getGroupList() {
        scopeNetLife {

            // Fetches the group list with argument "0" and keeps the result in groupList.
            groupList = getGrouplist("0")

        }
    }

    /**
     * Each call sends a new start intent carrying the given "type" to PlayingMusicServices.
     */
    fun playingMusic(type: Int) {
        var intent = Intent(this, PlayingMusicServices::class.java)
        intent.putExtra("type", type)
        startService(intent)
    }

    override fun getViewBinding()= ActivityMainBinding.inflate(layoutInflater)



    /**
     * Being kicked by another client or being blocked logs out. Network loss, suspend, sign-out
     * and all other statuses are ignored here.
     */
    override fun onChanged(status: RongIMClient.ConnectionStatusListener.ConnectionStatus?) {
        when (status) {
            RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT -> {
                LoginManager.logout(this)
            }
            RongIMClient.ConnectionStatusListener.ConnectionStatus.CONN_USER_BLOCKED -> {
                LoginManager.logout(this)
            }
            RongIMClient.ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE,
            RongIMClient.ConnectionStatusListener.ConnectionStatus.SUSPEND -> {
            }
            RongIMClient.ConnectionStatusListener.ConnectionStatus.SIGN_OUT -> {
            }
            else -> {}
        }
    }

    /**
     * Builds a UserInfo for any requested id using the current user's name and image from
     * AppConstant.
     */
    fun getUserInfo(userId: String): UserInfo {
        return UserInfo(
            userId,
            AppConstant.USER_NAME,
            Uri.parse(AppConstant.USER_IMG)
        )

    }
}
