/*
 * Lets the user pick a chat group to attach an order to. iniView reads the order type, order id,
 * operator type and factoryId from the intent. Inside one lifecycle-bound network coroutine it
 * loads the group list and the order detail, refreshes each group in the IM user-info cache, and
 * then fills the list. Tapping a group records its id in the stored hasConnectGroupList JSON and
 * binds the order to that group. When the server returns "0", it sends an order message into that
 * group and closes the screen.
 */
package com.galtevia.agencyreceipt.ui.home.activity

import android.net.Uri
import com.drake.net.utils.scopeNet
import com.drake.net.utils.scopeNetLife
import com.galtevia.agencyreceipt.R
import com.galtevia.agencyreceipt.api.getGrouplist
import com.galtevia.agencyreceipt.api.orderDetail
import com.galtevia.agencyreceipt.api.orderbindgroupbyid
import com.galtevia.agencyreceipt.bean.GroupBean
import com.galtevia.agencyreceipt.bean.OrderDetailBean
import com.galtevia.agencyreceipt.databinding.ActivitySelectGroupBinding
import com.galtevia.agencyreceipt.ext.hasConnectGroupList
import com.galtevia.agencyreceipt.ext.user_image
import com.galtevia.agencyreceipt.ext.user_name
import com.galtevia.agencyreceipt.ui.home.adapter.groupList
import com.galtevia.agencyreceipt.util.IMUtils
import com.elvora.base.BaseActivity
import com.elvora.extension.GSON
import com.elvora.extension.getIntentInt
import com.elvora.extension.getIntentString
import com.elvora.extension.uId
import com.elvora.utils.StringUtil
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.model.Group

class SelectGroup :
    BaseActivity<ActivitySelectGroupBinding>() {
    /**
     * Assigned in iniView before the list gets its models, so it is already set when a tap reads
     * it.
     */
    lateinit var orderDetailBean: OrderDetailBean
    private var groupList: ArrayList<GroupBean>? = null
    var orderType = 0
    private var groupExtra = ""
    var orderId = ""
    private var factoryId = ""
    /**
     * Passed unchanged into the order message sent after a successful bind.
     */
    var operatorType=""
    override fun getViewBinding(): ActivitySelectGroupBinding {
        return ActivitySelectGroupBinding.inflate(layoutInflater)
    }

    override fun iniView() {
        orderType = getIntentInt("order_type", 0)
        orderId = getIntentString("order_id")
        operatorType=getIntentString("order_operator_type")
         factoryId = getIntentString("factoryId")
        // The calls run in sequence, and models is set only at the end, so no row can be tapped
        // before orderDetailBean is assigned.
        scopeNetLife {
            // A non-empty factoryId adds a second filter to the group query; otherwise only the
            // order type is sent.
            if (!StringUtil.isNullOrEmpty(factoryId)) {
                groupList = getGrouplist(orderType.toString(), factoryId)

            } else {
                groupList = getGrouplist(orderType.toString())

            }
            //订单详情
            orderDetailBean= orderDetail(orderId)
            //重新刷新群聊信息缓存
            for (i in 0 until groupList?.size!!) {
                // Each group is rebuilt as an IM Group, with its image string parsed into a Uri,
                // so cached names and avatars match the server list.
                val group = Group(groupList!![i].groupid, groupList!![i].name, Uri.parse(groupList!![i].image), groupList!![i].type)
                RongUserInfoManager.getInstance().refreshGroupInfoCache(group)
            }
            binding.recycler.groupList().apply {
                onClick(R.id.rl) {
                    val groupBean = models?.get(modelPosition) as GroupBean
                    //记录已关联过的群组id
                    if (StringUtil.isNullOrEmpty(hasConnectGroupList)) {
                        val groupList = ArrayList<String>()
                        groupList.add(groupBean.groupid!!)
                        hasConnectGroupList = GSON.toJson(groupList)
                    } else {
                        val groupList: ArrayList<String> = GSON.fromJson(hasConnectGroupList, ArrayList<String>().javaClass)
                        if (!groupList.contains(groupBean.groupid)) {
                            groupList.add(groupBean.groupid!!)
                            hasConnectGroupList=GSON.toJson(groupList)
                        }
                    }
                    scopeNet {
                        //群组id  订单id
                        orderbindgroupbyid(groupBean.groupid!!, orderId).apply {
                                // Only result "0" sends the message and finishes the screen; any
                                // other result leaves the user on the list.
                                if (result == "0") {
                                    IMUtils.sendOrderMessage(uId, user_name, user_image,operatorType, orderType.toString(), orderDetailBean, groupBean.groupid, groupBean.name, this@SelectGroup)
                                   finish()
                                }
                            }
                    }
                }
            }.models = groupList
        }

    }

    override fun title(): String {
        return "选择群聊"
    }

    override fun topBarHide(): Boolean {
        return false
    }

    override fun startPadding(): Boolean {
        return true
    }
}
