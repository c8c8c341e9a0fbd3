/*
 * Shows one packing order, found by the "order_id" intent extra, with its header fields, a paged
 * change history, a product table and action buttons that depend on the order's state. iniView
 * loads the detail through orderDetail and fills the header. It sets up the history list, which
 * pages through orderEditLog, and picks which buttons to show from the state. It then waits for
 * five header column views to be laid out before building the product list from their widths.
 * Button clicks lead to updateData, which posts the new state, broadcasts a list refresh, and then
 * either opens SelectGroup or sends an IM message, depending on whether the order has a groupid.
 * onResume calls iniView, so the screen reloads each time it returns to the front.
 */
package com.galtevia.agencyreceipt.ui.home.packorder.activity

import android.view.Gravity
import android.view.ViewTreeObserver
import android.widget.TextView

import com.drake.brv.utils.bindingAdapter
import com.drake.channel.sendEvent
import com.drake.net.utils.scope
import com.drake.net.utils.scopeNetLife
import com.galtevia.agencyreceipt.R
import com.galtevia.agencyreceipt.api.orderDetail
import com.galtevia.agencyreceipt.api.orderEditLog
import com.galtevia.agencyreceipt.api.updateOrderState
import com.galtevia.agencyreceipt.bean.OrderDetailBean
import com.galtevia.agencyreceipt.bean.OrderEditBean
import com.galtevia.agencyreceipt.databinding.ActivityPackingOrderDetailBinding
import com.galtevia.agencyreceipt.ext.user_image
import com.galtevia.agencyreceipt.ext.user_name
import com.galtevia.agencyreceipt.ui.home.activity.SelectGroup
import com.galtevia.agencyreceipt.ui.home.adapter.packProductDetail
import com.galtevia.agencyreceipt.ui.home.adapter.purchaseOrderChangeHistory
import com.galtevia.agencyreceipt.util.IMUtils
import com.elvora.base.BaseActivity
import com.elvora.base.RxManager
import com.elvora.extension.commonDialog
import com.elvora.extension.getIntentString
import com.elvora.extension.gone
import com.elvora.extension.onClick
import com.elvora.extension.start
import com.elvora.extension.uId
import com.elvora.extension.visible
import com.elvora.utils.StringUtil

import per.goweii.anylayer.AnyLayer
import com.galtevia.agencyreceipt.app.AppConstant

class PackingOrderDetailActivity : BaseActivity<ActivityPackingOrderDetailBinding>() {
    /**
     * Assigned only when orderDetail returns inside iniView. updateData later reads its groupid
     * and passes the whole bean to IMUtils.sendOrderMessage.
     */
    private lateinit var orderDetailBean: OrderDetailBean
    /**
     * Product rows taken from the detail's dataList before the layout listeners are registered, so
     * initRcvProduct always finds it set.
     */
    private lateinit var orderList: ArrayList<OrderDetailBean.OrderDetailListBean>
    /**
     * width1 to width5 hold the measured widths of the attribute1 to attribute5 header views. A
     * value of zero means that column has not been measured yet.
     */
    var width1 = 0
    var width2 = 0
    var width3 = 0
    var width4 = 0
    var width5 = 0
    private var width6 = 0

    /**
     * Holds only the most recent page returned by orderEditLog and is replaced on every page load;
     * the adapter keeps the accumulated rows.
     */
    lateinit var listBean: ArrayList<OrderEditBean>
    override fun getViewBinding(): ActivityPackingOrderDetailBinding {
        return ActivityPackingOrderDetailBinding.inflate(layoutInflater)
    }

    /**
     * Holds the "tag_close" subscription so that it can be dropped before it is registered again,
     * and when the activity is destroyed.
     */
    private var rxManager = RxManager()

    /**
     * Sent with every request made here and forwarded to PackingOrderChangeActivity and
     * SelectGroup.
     */
    var orderId = ""


    override fun iniView() {
        orderId = getIntentString("order_id")
        // A "tag_close" event from elsewhere closes this screen. iniView runs again on resume, so
        // the earlier subscription is dropped first.
        rxManager.clear()
        rxManager.on("tag_close") {
            finish()
        }
        // scopeNetLife ties the request to this activity's lifecycle, so a response that arrives
        // after the activity is destroyed does not touch the views.
        scopeNetLife {
            orderDetailBean = orderDetail(orderId)
            // A blank id in the response is taken to mean the order no longer exists, and the else
            // branch tells the user and closes the screen.
            if (!StringUtil.isNullOrEmpty(orderDetailBean.id)) {
                binding.tvCreateTime.text = orderDetailBean.createtime
                binding.tvCustomerName.text = orderDetailBean.username
                binding.tvOrderId.text = orderDetailBean.ordernum
                binding.tvCreateName.text = orderDetailBean.createname
                orderList = orderDetailBean.dataList
                binding.recycler.purchaseOrderChangeHistory()
                // The same block serves both a refresh and a load-more. index is the page number
                // kept by the refresh layout, and each page asks for 10 rows. autoRefresh, chained
                // after this block, starts the first page load at once.
                binding.refresh.onRefresh {
                    scope {
                        val data = orderEditLog(orderId, index, 10)!!
                        listBean = data.dataList!!
                        // addData adds the page to the adapter. The lambda returns whether more
                        // pages exist: with totalPage 3, index 2 gives true and load-more stays
                        // on, while index 3 gives false. The recycler is hidden while the adapter
                        // holds no models.
                        addData(listBean) {
                            if (binding.recycler.bindingAdapter.models != null && binding.recycler.bindingAdapter.models!!.size == 0) {
                                binding.recycler.gone()
                            } else {
                                binding.recycler.visible()
                            }
                            data.totalPage > index
                        }
                    }
                }.autoRefresh()
                // State "1" (pending) offers cancel, change and finish. States "2" (done) and "3"
                // (cancelled) offer delete and retract. btnOneKeyFinish is not touched for "1", so
                // it keeps whatever visibility it had. Any other state string changes no buttons.
                when (orderDetailBean.state) {
                    "1" -> {
                        binding.tvOrderState.text = "待完成"
                        binding.btnCancel.visible()
                        binding.btnChange.visible()
                        binding.btnFinish.visible()
                        binding.btnDelete.gone()
                        binding.btnReturn.gone()
                    }
                    "2" -> {
                        binding.tvOrderState.text = "已完成"
                        binding.btnDelete.visible()
                        binding.btnReturn.visible()
                        binding.btnChange.gone()
                        binding.btnFinish.gone()
                        binding.btnOneKeyFinish.gone()
                        binding.btnCancel.gone()
                    }
                    "3" -> {
                        binding.tvOrderState.text = "已取消"
                        binding.btnDelete.visible()
                        binding.btnChange.gone()
                        binding.btnFinish.gone()
                        binding.btnOneKeyFinish.gone()
                        binding.btnReturn.visible()
                        binding.btnCancel.gone()
                    }
                }
                // The product list is built once all five header columns have been measured
                binding.attribute1.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    // Each listener removes itself on its first layout pass, so it fires once.
                    // Because iniView runs on every resume, a fresh set of five listeners is
                    // registered each time.
                    override fun onGlobalLayout() {
                        binding.attribute1.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        width1 = binding.attribute1.measuredWidth
                        // All five callbacks call initRcvProduct, but on the first load only the
                        // last one to fire finds every width nonzero. The widths keep their values
                        // across reloads, so on later resumes the first callback to fire already
                        // rebuilds the list.
                        initRcvProduct()
                    }
                })
                binding.attribute2.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        binding.attribute2.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        width2 = binding.attribute2.measuredWidth
                        initRcvProduct()
                    }
                })
                binding.attribute3.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        binding.attribute3.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        width3 = binding.attribute3.measuredWidth
                        initRcvProduct()
                    }
                })
                binding.attribute4.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        binding.attribute4.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        width4 = binding.attribute4.measuredWidth
                        initRcvProduct()
                    }
                })
                binding.attribute5.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        binding.attribute5.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        width5 = binding.attribute5.measuredWidth
                        initRcvProduct()
                    }
                })
            } else {
                // Uses a centred dialog from the save_success_dialog layout, with its text
                // replaced by the deleted-order message.
                AnyLayer.dialog(this@PackingOrderDetailActivity)
                    .contentView(R.layout.save_success_dialog)
                    .gravity(Gravity.CENTER)
                    .bindData { layer ->
                        layer.getView<TextView>(R.id.tv)?.text = "该订单已删除"

                        // The one-second wait runs on a separate thread so that the UI thread
                        // stays free. The dismissal and finish are posted back with runOnUiThread,
                        // because views may only be touched on the UI thread.
                        Thread {
                            try {
                                Thread.sleep(1000)
                                runOnUiThread {
                                    layer.dismiss()
                                    finish()
                                }
                            } catch (e: InterruptedException) {
                                e.printStackTrace()
                            }
                        }.start()
                    }
                    .show()
            }
        }


    }

    /**
     * Does nothing until all five widths are known. For example, if width1 to width4 are set and
     * width5 is still 0, nothing happens; once width5 arrives, packProductDetail sets up the
     * recycler with the five column widths and loads orderList as its models.
     */
    fun initRcvProduct() {
        if (width1 != 0 && width2 != 0 && width3 != 0 && width4 != 0 && width5 != 0) {
            binding.recyclerProduct.packProductDetail(
                width1,
                width2,
                width3,
                width4,
                width5,
            ).models = orderList
        }
    }

    /**
     * Cancel, retract and delete ask for confirmation through commonDialog before calling
     * updateData. Finish and one-key finish call it straight away. Change opens the edit screen
     * with this order's id.
     */
    override fun onClick() {
        binding.apply {
            btnChange.onClick {
                start(PackingOrderChangeActivity::class.java) {
                    putExtra("order_id", orderId)
                }
            }
            ivBack.onClick {
                finish()
            }
            btnCancel.onClick {
                commonDialog(
                    "取消订单",
                    "是否确定取消此订单？",
                    "取消",
                    "确定",
                    onSure = {
                        updateData(AppConstant.ORDER_CANCEL)
                    })
            }
            btnDelete.onClick {
                deleteOrder()
            }
            btnFinish.onClick {
                updateData(AppConstant.ORDER_FINISH)
            }
            btnOneKeyFinish.onClick {
                updateData(AppConstant.ORDER_ONE_KEY_FINISH)
            }
            btnReturn.onClick {
                commonDialog(
                    "撤回订单",
                    "是否确定撤回此订单？",
                    "取消",
                    "确定",
                    onSure = {
                        updateData(AppConstant.ORDER_RETRACT)
                    })
            }
        }

    }

    /**
     * Maps a button's action type to a state update for this order and then to the follow-up step
     * that matches that type.
     */
    fun updateData(type: String) {
        scopeNetLife {
            val rs = updateOrderState(orderId, type)
            // Only a result of "0" is treated as success. Any other result leaves the screen as it
            // is, with no message.
            if (rs.result == "0") {
                // Broadcasts the "tag_refresh_packing_order_list" tag with "cs" as the payload, so
                // that any listening order list can reload after the state change.
                sendEvent("cs", "tag_refresh_packing_order_list")
                when (type) {
                    AppConstant.ORDER_CANCEL -> {
                        // With no group on the order, SelectGroup is opened with order_type 2 and
                        // the IM operator type, so the notice can be sent after a group is picked,
                        // and this screen closes. With a group, the notice is sent straight to it
                        // and this screen stays open.
                        if (orderDetailBean.groupid.isNullOrEmpty()) {
                            start(SelectGroup::class.java) {
                                putExtra("order_type", 2)
                                putExtra("order_id", orderId)
                                putExtra("order_operator_type", AppConstant.IM_ORDER_CANCEL)
                            }
                            finish()

                        } else {
                            IMUtils.sendOrderMessage(
                                uId,
                                user_name,
                                user_image,
                                AppConstant.IM_ORDER_CANCEL,
                                "2",
                                orderDetailBean,
                                orderDetailBean.groupid,
                                "",
                                this@PackingOrderDetailActivity
                            )
                        }
                    }

                    // After a successful delete there is nothing left to show, so the screen just
                    // closes.
                    AppConstant.ORDER_DELETE -> {
                        finish()
                    }

                    // Same group check as for cancel, but it carries IM_ORDER_ONE_KEY_FINISH.
                    AppConstant.ORDER_ONE_KEY_FINISH -> {
                        if (orderDetailBean.groupid.isNullOrEmpty()) {
                            start(SelectGroup::class.java) {
                                putExtra("order_type", 2)
                                putExtra("order_id", orderId)
                                putExtra("order_operator_type", AppConstant.IM_ORDER_ONE_KEY_FINISH)
                            }
                            finish()

                        } else {
                            IMUtils.sendOrderMessage(
                                uId,
                                user_name,
                                user_image,
                                AppConstant.IM_ORDER_ONE_KEY_FINISH,
                                "2",
                                orderDetailBean,
                                orderDetailBean.groupid,
                                "",
                                this@PackingOrderDetailActivity
                            )
                        }
                    }

                    // Same group check as for cancel, but it carries IM_ORDER_FINISH.
                    AppConstant.ORDER_FINISH -> {
                        if (orderDetailBean.groupid.isNullOrEmpty()) {
                            start(SelectGroup::class.java) {
                                putExtra("order_type", 2)
                                putExtra("order_id", orderId)
                                putExtra("order_operator_type", AppConstant.IM_ORDER_FINISH)
                            }
                            finish()

                        } else {
                            IMUtils.sendOrderMessage(
                                uId,
                                user_name,
                                user_image,
                                AppConstant.IM_ORDER_FINISH,
                                "2",
                                orderDetailBean,
                                orderDetailBean.groupid,
                                "",
                                this@PackingOrderDetailActivity
                            )
                        }
                    }

                    // Same group check as for cancel, but it carries IM_ORDER_RETRACT.
                    AppConstant.ORDER_RETRACT -> {
                        if (orderDetailBean.groupid.isNullOrEmpty()) {
                            start(SelectGroup::class.java) {
                                putExtra("order_type", 2)
                                putExtra("order_id", orderId)
                                putExtra("order_operator_type", AppConstant.IM_ORDER_RETRACT)
                            }
                            finish()

                        } else {
                            IMUtils.sendOrderMessage(
                                uId,
                                user_name,
                                user_image,
                                AppConstant.IM_ORDER_RETRACT,
                                "2",
                                orderDetailBean,
                                orderDetailBean.groupid,
                                "",
                                this@PackingOrderDetailActivity
                            )
                        }
                    }

                    else -> {
                        // Any type without its own branch just reloads the whole screen from the
                        // server.
                        iniView()
                    }
                }

            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the "tag_close" subscription, so that a later event cannot call finish on a
        // destroyed activity.
        rxManager.clear()
    }

    override fun onResume() {
        super.onResume()
        // Reloading here means that coming back from PackingOrderChangeActivity or SelectGroup
        // shows the current state and history.
        iniView()
    }

    /**
     * Deletion always goes through this confirmation; only the confirm button leads to updateData
     * with ORDER_DELETE.
     */
    private fun deleteOrder() {
        commonDialog(
            "删除配货单",
            "删除后您将无法查看此订单的详细数据，确认删除此订单吗？",
            "取消",
            "确认",
            onSure = {
                updateData(AppConstant.ORDER_DELETE)
            })
    }

    override fun startPadding(): Boolean {
        return false
    }

    override fun topBarHide(): Boolean {
        return true
    }
}
