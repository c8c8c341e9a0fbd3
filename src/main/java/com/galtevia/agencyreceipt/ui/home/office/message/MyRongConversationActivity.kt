/*
 * Runs a group chat screen built on the Rong IM conversation fragment and adds order actions to
 * it. iniView reads the target id from the launching intent and takes the order type from the
 * cached group info's extra. It then installs a plugin panel for that type and attaches the
 * fragment. Events posted on the RxManager bus under "sendOrder" and "draftsOrder" open a dialog
 * listing the user's orders of that type from the server. Picking one either posts it into the
 * group as an order message or reopens a draft in its create screen. The orderType field is read
 * both by the plugin setup and by the draft dialog, so it must be set before either runs.
 */
package com.galtevia.agencyreceipt.ui.home.office.message

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.net.utils.scopeNetLife
import com.galtevia.agencyreceipt.R
import com.galtevia.agencyreceipt.api.getUserInfoBeanById
import com.galtevia.agencyreceipt.api.getmyorderlist
import com.galtevia.agencyreceipt.api.orderDetail
import com.galtevia.agencyreceipt.api.orderbindgroupbyid
import com.galtevia.agencyreceipt.bean.MyOrderListBean
import com.galtevia.agencyreceipt.bean.SendGroupInfo
import com.galtevia.agencyreceipt.databinding.ActivityChatBinding
import com.galtevia.agencyreceipt.ext.user_image
import com.galtevia.agencyreceipt.ext.user_name
import com.galtevia.agencyreceipt.ui.home.adapter.groupDraftsOrder
import com.galtevia.agencyreceipt.ui.home.adapter.groupSendOrder
import com.galtevia.agencyreceipt.ui.home.croppingorder.activity.CroppingOrderCreateActivity
import com.galtevia.agencyreceipt.ui.home.packorder.activity.PackingOrderCreateActivity
import com.galtevia.agencyreceipt.ui.home.purchaseorder.activity.PurchaseOrderCreateActivity
import com.galtevia.agencyreceipt.util.IMUtils
import com.elvora.base.BaseActivity
import com.elvora.base.RxManager
import com.elvora.extension.onClick
import com.elvora.extension.uId
import io.reactivex.functions.Consumer
import io.rong.imkit.conversation.ConversationFragment
import io.rong.imkit.conversation.extension.DefaultExtensionConfig
import io.rong.imkit.conversation.extension.RongExtensionManager
import io.rong.imkit.conversation.extension.component.plugin.ImagePlugin
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imkit.userinfo.model.GroupUserInfo
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.UserInfo
import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.ktx.doOnClickToDismiss
import com.galtevia.agencyreceipt.app.AppConstant

class MyRongConversationActivity : BaseActivity<ActivityChatBinding>() {
    var groupUserInfo: GroupUserInfo? = null
    /**
     * Set by the provider in setUserInfoProvider, whose callback returns this field synchronously,
     * before its own fetch has finished.
     */
    var userInfo: UserInfo? = null
    /**
     * Group id of this conversation, taken from the "targetId" extra; getStringExtra leaves it
     * null when that extra is absent.
     */
    private var mTargetId: String? =""
    /**
     * 1, 2 or 3 selects the cropping, packing or purchase variant used by the when blocks below.
     * It stays 1 when no cached group info is found.
     */
    var orderType = 1
    /**
     * Holds the event-bus subscriptions made in iniView; they are cleared in onDestroy.
     */
    private var rxManager=RxManager()


    override fun iniView() {

        // Created here but committed only after the extension config has been set.
        val fragment = ConversationFragment()
        mTargetId= intent.getStringExtra("targetId")
        // Despite its name, this local holds the cached group record, not a user, and it shadows
        // the userInfo field. A null result skips both the title and the type, leaving orderType
        // at 1.
        val userInfo = RongUserInfoManager.getInstance().getGroupInfo(mTargetId)
        userInfo?.let {
            // A null or empty group name keeps the layout's default title.
            if (it.name?.isNotEmpty() == true){
                binding.tvTitle.text=it.name.toString()
            }
            // The group's extra string carries the order type. toInt throws NumberFormatException
            // for non-numeric text, so extra must be a plain integer such as "2".
            orderType = it.extra.toInt()
        }
        // Must run after orderType is assigned, because initExtensionPlugin branches on it, and
        // before the fragment is added below.
        initExtensionPlugin()
        supportFragmentManager.beginTransaction().run {
            replace(R.id.container,fragment)
            commit()
        }
        // Each SendGroupInfo received on "sendOrder" opens the send dialog; "draftsOrder" below
        // opens the drafts dialog instead.
        rxManager.on("sendOrder", Consumer<SendGroupInfo>{
            showDialog(it)
        })
        rxManager.on("draftsOrder", Consumer<SendGroupInfo>{
            showDraftsDialog(it)
        })

    }

    /**
     * Registers a provider that answers a user-id lookup with the userInfo field at once.
     * Meanwhile a network request fetches that user's name and image and then refreshes the IM
     * user cache with the result.
     */
    private fun setUserInfoProvider() {
        // 设置个人名称等信息,如果 isCacheFirst 为真,将会使用用户信息缓存

        RongUserInfoManager.getInstance().setUserInfoProvider(
            { s: String ->
                scopeNetLife {
                    val bean = getUserInfoBeanById(s, "1")
                    // The returned image string is parsed into the portrait Uri; the shared field
                    // is overwritten on every completed fetch.
                    userInfo = UserInfo(s, bean.name, Uri.parse(bean.image))
                    RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo)
                }
                // Returned right after the coroutine above is launched, without waiting for it.
                userInfo
            },
            true
        )
    }

    private fun setGroupProvider() {
        // Looks up the cached member entry for this group with an empty user id and passes it to
        // refreshGroupUserInfoCache.
        RongUserInfoManager.getInstance().refreshGroupUserInfoCache(RongUserInfoManager.getInstance().getGroupUserInfo(mTargetId,""))
    }

    /**
     * Lists up to 20 draft orders of sendGroupInfo.orderType and opens the chosen one in its
     * create screen. Touching outside and the back key do not close the dialog; only btnClose or a
     * pick does.
     */
    private fun showDraftsDialog(sendGroupInfo: SendGroupInfo) {
        AnyLayer.dialog()
            .contentView(R.layout.dialog_select_order)
            .outsideTouchedToDismiss(false)
            .cancelableOnClickKeyBack(false)
            .bindData { layer ->
                val title: TextView? = layer.getView(R.id.title)
                val recycler: RecyclerView? = layer.getView(R.id.recycler)
                // Types other than "1", "2" and "3" leave the layout's title text, but the query
                // below still runs with that type.
                when (sendGroupInfo.orderType) {
                    "1" -> {
                        title?.text = "裁剪单草稿"
                    }
                    "2" -> {
                        title?.text = "配货单草稿"
                    }
                    "3" -> {
                        title?.text = "采购单草稿"
                    }
                }
                scopeNetLife {
                    // Drafts are queried with ifcaogao "1" and state "0"; only the first page of up
                    // to 20 is shown, with no further paging.
                    val list = getmyorderlist(ifcaogao = "1", type = sendGroupInfo.orderType, state = "0", pageNo = 1, pageSize = 20);
                    var arrayList= list!!.dataList as ArrayList<MyOrderListBean>
                    // With no recycler view in the layout, the fetched list is dropped and the
                    // dialog shows only its title.
                    if(recycler!=null){
                        val adapter=recycler.groupDraftsOrder()
                        adapter.onClick(R.id.btnSend){
                            // The screen is chosen from this activity's orderType, not
                            // sendGroupInfo.orderType. For example, orderType 2 opens
                            // PackingOrderCreateActivity, and any value outside 1 to 3 falls back
                            // to the cropping screen.
                            val intent: Intent = when(orderType){
                                1->{
                                    Intent(context, CroppingOrderCreateActivity::class.java)
                                }
                                2->{
                                    Intent(context, PackingOrderCreateActivity::class.java)
                                }
                                3->{
                                    Intent(context, PurchaseOrderCreateActivity::class.java)
                                }
                                else ->{
                                    Intent(context, CroppingOrderCreateActivity::class.java)
                                }
                            }
                            // modelPosition is the clicked row; that row's order id is passed
                            // under "order_id".
                            intent.putExtra("order_id",adapter.getModel<MyOrderListBean>(modelPosition).id)
                            context.startActivity(intent)
                            // The dialog closes only after the create screen has been started.
                            layer.dismiss()
                        }
                        // Rows are assigned after the click handler is registered, and only once
                        // the request has returned.
                        adapter.models=arrayList
                    }
                }

            }
            .doOnClickToDismiss(R.id.btnClose) { }
            .show()
    }

    /**
     * Lists up to 20 non-draft orders of the given type; tapping a row's send button posts that
     * order into the group.
     */
    private fun showDialog(sendGroupInfo: SendGroupInfo) {
        AnyLayer.dialog()
            .contentView(R.layout.dialog_select_order)
            .outsideTouchedToDismiss(false)
            .cancelableOnClickKeyBack(false)
            .bindData { layer ->
                val title: TextView? = layer.getView(R.id.title)
                val recycler: RecyclerView? = layer.getView(R.id.recycler)
                when (sendGroupInfo.orderType) {
                    "1" -> {
                        title?.text = "发送裁剪单"
                    }
                    "2" -> {
                        title?.text = "发送配货单"
                    }
                    "3" -> {
                        title?.text = "发送采购单"
                    }
                }
                scopeNetLife {
                    // Sendable orders are queried with ifcaogao "2" and state "1", first page only,
                    // up to 20 rows.
                    val list = getmyorderlist(ifcaogao = "2", type = sendGroupInfo.orderType, state = "1", pageNo = 1, pageSize = 20);
                    // A null response leaves dataList null, so the adapter receives no rows.
                    var arrayList= list?.dataList
                    if(recycler!=null){
                        val adapter=recycler.groupSendOrder()
                        adapter.onClick(R.id.btnSend){
                            // Three steps run in order inside one coroutine: fetch the order's
                            // detail, bind the order id to sendGroupInfo.groupId, then send an IM
                            // message built from that detail. If any call throws, the later steps
                            // and the dismiss are skipped and the dialog stays open.
                            scopeNetLife {
                                val orderTem=orderDetail((adapter.models?.get(modelPosition) as MyOrderListBean).id!!)
                                orderbindgroupbyid(sendGroupInfo.groupId, (adapter.models?.get(modelPosition) as MyOrderListBean).id!!);
                                // The message carries the current user's id, name and image, the
                                // group-order source constant, the order type and the fetched
                                // detail.
                                IMUtils.sendNewOrderMessage(uId, user_name, user_image,AppConstant.IM_SEND_FROM_ORDER_GROUP,sendGroupInfo.orderType,orderTem,sendGroupInfo.groupId,"",context)
                                layer.dismiss()
                            }

                        }
                        adapter.models=arrayList
                    }
                }

            }
            .doOnClickToDismiss(R.id.btnClose) { }
            .show()
    }

    /**
     * Installs a DefaultExtensionConfig on the shared RongExtensionManager whose panel holds five
     * plugins in this order: image, take photo, create order, send order and drafts. The three
     * branches differ only in the titles of the create and send plugins. For any orderType other
     * than 1, 2 or 3, no config is set here.
     */
    private fun initExtensionPlugin() {
        when (orderType) {
            1 -> {
                RongExtensionManager.getInstance().setExtensionConfig(object : DefaultExtensionConfig(){
                    // Builds a fresh list on every call and ignores the conversation type and
                    // target id arguments.
                    override fun getPluginModules(
                        p0: Conversation.ConversationType?,
                        p1: String?
                    ): MutableList<IPluginModule> {
                        val plugins: MutableList<IPluginModule> = ArrayList()
                        plugins.add(object : ImagePlugin() {
                            override fun obtainDrawable(context: Context?): Drawable {
                                // Both !! operators throw if the context is null or the drawable
                                // cannot be loaded; every plugin below follows the same pattern.
                                return context!!.getDrawable(R.drawable.chat_pic)!!
                            }
                        })
                        plugins.add(object : TakePhotoPlugin() {
                            override fun obtainDrawable(context: Context?): Drawable {
                                return context!!.getDrawable(R.drawable.chat_extention_camara)!!
                            }

                            override fun obtainTitle(context: Context?): String? {
                                return context!!.getString(R.string.shot)
                            }
                        })
                        // orderType is read when getPluginModules runs, not when this config
                        // object is created.
                        plugins.add(object : CreateOrderPlugin(orderType) {
                            override fun obtainDrawable(context: Context?): Drawable {
                                return context!!.getDrawable(R.drawable.chat_crop_order)!!
                            }

                            override fun obtainTitle(context: Context?): String? {
                                return context!!.getString(R.string.crop_order)
                            }
                        })
                        plugins.add(object : SendOrderPlugin(orderType) {
                            override fun obtainDrawable(context: Context?): Drawable {
                                return context!!.getDrawable(R.drawable.chat_send_order)!!
                            }

                            override fun obtainTitle(context: Context?): String? {
                                return context!!.getString(R.string.crop_order_send)
                            }
                        })
                        plugins.add(object : DraftsOrderPlugin(orderType) {
                            override fun obtainDrawable(context: Context?): Drawable {
                                return context!!.getDrawable(R.drawable.icon_caogaoxiang)!!
                            }

                            override fun obtainTitle(context: Context?): String? {
                                return context!!.getString(R.string.drafts_order)
                            }
                        })

                        return plugins
                    }
                })

            }
            // Packing variant: the same five plugins, with the pack_order titles on the create and
            // send entries.
            2 -> {
                RongExtensionManager.getInstance().setExtensionConfig(object : DefaultExtensionConfig(){
                    override fun getPluginModules(
                        p0: Conversation.ConversationType?,
                        p1: String?
                    ): MutableList<IPluginModule> {
                        val plugins: MutableList<IPluginModule> = ArrayList()
                        plugins.add(object : ImagePlugin() {
                            override fun obtainDrawable(context: Context?): Drawable {
                                return context!!.getDrawable(R.drawable.chat_pic)!!
                            }
                        })
                        plugins.add(object : TakePhotoPlugin() {
                            override fun obtainDrawable(context: Context?): Drawable {
                                return context!!.getDrawable(R.drawable.chat_extention_camara)!!
                            }

                            override fun obtainTitle(context: Context?): String? {
                                return context!!.getString(R.string.shot)
                            }
                        })
                        plugins.add(object : CreateOrderPlugin(orderType) {
                            override fun obtainDrawable(context: Context?): Drawable {
                                return context!!.getDrawable(R.drawable.chat_crop_order)!!
                            }

                            override fun obtainTitle(context: Context?): String? {
                                return context!!.getString(R.string.pack_order)
                            }
                        })
                        plugins.add(object : SendOrderPlugin(orderType) {
                            override fun obtainDrawable(context: Context?): Drawable {
                                return context!!.getDrawable(R.drawable.chat_send_order)!!
                            }

                            override fun obtainTitle(context: Context?): String? {
                                return context!!.getString(R.string.pack_order_send)
                            }
                        })
                        plugins.add(object : DraftsOrderPlugin(orderType) {
                            override fun obtainDrawable(context: Context?): Drawable {
                                return context!!.getDrawable(R.drawable.icon_caogaoxiang)!!
                            }

                            override fun obtainTitle(context: Context?): String? {
                                return context!!.getString(R.string.drafts_order)
                            }
                        })

                        return plugins
                    }
                })
            }
            // Purchase variant: the same five plugins, with the purchase_order titles on the
            // create and send entries.
            3 -> {
                RongExtensionManager.getInstance().setExtensionConfig(object : DefaultExtensionConfig(){


                    override fun getPluginModules(
                        p0: Conversation.ConversationType?,
                        p1: String?
                    ): MutableList<IPluginModule> {
                        val plugins: MutableList<IPluginModule> = ArrayList()
                        plugins.add(object : ImagePlugin() {
                            override fun obtainDrawable(context: Context?): Drawable {
                                return context!!.getDrawable(R.drawable.chat_pic)!!
                            }
                        })
                        plugins.add(object : TakePhotoPlugin() {
                            override fun obtainDrawable(context: Context?): Drawable {
                                return context!!.getDrawable(R.drawable.chat_extention_camara)!!
                            }

                            override fun obtainTitle(context: Context?): String? {
                                return context!!.getString(R.string.shot)
                            }
                        })
                        plugins.add(object : CreateOrderPlugin(orderType) {
                            override fun obtainDrawable(context: Context?): Drawable {
                                return context!!.getDrawable(R.drawable.chat_crop_order)!!
                            }

                            override fun obtainTitle(context: Context?): String? {
                                return context!!.getString(R.string.purchase_order)
                            }
                        })
                        plugins.add(object : SendOrderPlugin(orderType) {
                            override fun obtainDrawable(context: Context?): Drawable {
                                return context!!.getDrawable(R.drawable.chat_send_order)!!
                            }

                            override fun obtainTitle(context: Context?): String? {
                                return context!!.getString(R.string.purchase_order_send)
                            }
                        })
                        plugins.add(object : DraftsOrderPlugin(orderType) {
                            override fun obtainDrawable(context: Context?): Drawable {
                                return context!!.getDrawable(R.drawable.icon_caogaoxiang)!!
                            }

                            override fun obtainTitle(context: Context?): String? {
                                return context!!.getString(R.string.drafts_order)
                            }
                        })

                        return plugins
                    }
                })
            }
        }

    }

    override fun onClick() {
        // The layout's own back button simply finishes the activity.
        binding.back.onClick {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the "sendOrder" and "draftsOrder" subscriptions, so later events no longer open
        // dialogs for this destroyed activity.
        rxManager.clear()
    }

    override fun getViewBinding(): ActivityChatBinding {
        return ActivityChatBinding.inflate(layoutInflater)
    }

    /**
     * Returns false to the base class hook; the binding's layout supplies its own spacing.
     */
    override fun startPadding(): Boolean = false

    /**
     * Returns true, since the layout draws its own back button and tvTitle in place of the base
     * top bar.
     */
    override fun topBarHide(): Boolean = true
}
