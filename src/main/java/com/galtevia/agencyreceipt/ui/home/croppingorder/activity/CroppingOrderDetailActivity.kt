/*
 * Shows one cropping order whose id comes from the "order_id" intent extra, and lets the user
 * cancel, finish, retract or delete it. iniView runs again on every resume, so the detail, the
 * paged edit-log list, the state-driven buttons and the product list are rebuilt from the server
 * each time. The product list waits for five header views to be measured, because their widths are
 * passed to its adapter. Each button ends in updateData, which posts the new state, broadcasts a
 * list refresh and then either opens group selection or sends a chat message to the order's group.
 */
package com.galtevia.agencyreceipt.ui.home.croppingorder.activity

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
import com.galtevia.agencyreceipt.databinding.ActivityCroppingOrderDetailBinding
import com.galtevia.agencyreceipt.ext.user_image
import com.galtevia.agencyreceipt.ext.user_name
import com.galtevia.agencyreceipt.ui.home.activity.SelectGroup
import com.galtevia.agencyreceipt.ui.home.adapter.cropProductDetail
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

class CroppingOrderDetailActivity : BaseActivity<ActivityCroppingOrderDetailBinding>() {
    /**
     * Measured widths of attribute1 to attribute5; zero means the view has not reported a width
     * yet, and initRcvProduct treats any zero as "not ready".
     */
    var width1 = 0
    var width2 = 0
    var width3 = 0
    var width4 = 0
    var width5 = 0
    /**
     * Assigned only when orderDetail returns inside iniView; updateData reads groupid from it, so
     * an action must not run before the first load finishes.
     */
    private lateinit var orderDetailBean: OrderDetailBean
    /**
     * Product rows taken from the detail's dataList and handed to the product adapter once all
     * widths are known.
     */
    private lateinit var orderList: ArrayList<OrderDetailBean.OrderDetailListBean>
    /**
     * Holds the most recently fetched page of edit-log entries.
     */
    lateinit var listBean: ArrayList<OrderEditBean>

    /**
     * Empty until iniView copies the intent extra into it; every request below uses this value.
     */
    var orderId = ""
    private val rxManager = RxManager()

    override fun getViewBinding() = ActivityCroppingOrderDetailBinding.inflate(layoutInflater)

    override fun iniView() {
        orderId = getIntentString("order_id")

        // Another screen can close this one by posting "tag_close" through RxManager.
        // iniView runs again on resume, so the earlier subscription is dropped first.
        rxManager.clear()
        rxManager.on("tag_close") {
            finish()
        }
        // The request is bound to the activity's lifecycle, and everything below runs after the
        // detail has arrived.
        scopeNetLife() {
            orderDetailBean = orderDetail(orderId)
            // An empty id is how a missing order is detected; that case goes to the dialog in the
            // else branch instead of filling the screen.
            if (!StringUtil.isNullOrEmpty(orderDetailBean.id)) {
                binding.tvCreateTime.setText(orderDetailBean.createtime)
                binding.tvCustomerName.setText(orderDetailBean.username)
                binding.tvOrderId.setText(orderDetailBean.ordernum)
                binding.tvCreateName.setText(orderDetailBean.createname)
                orderList = (orderDetailBean.dataList)
                binding.recycler.purchaseOrderChangeHistory()
                // Each refresh or load-more asks for page index with 10 entries per page, and
                // autoRefresh starts the first load at once. The lambda hides the list when the
                // adapter holds no models and returns whether more pages remain: with totalPage 3,
                // index 2 gives true and index 3 gives false, which stops load-more.
                binding.refresh.onRefresh {
                    scope {
                        val baseBean = orderEditLog(
                            orderId, index, 10
                        )!!
                        listBean = baseBean.dataList!!

                        addData(listBean) {
                            if (binding.recycler.bindingAdapter.models?.size == 0) {
                                binding.recycler.gone()
                            } else {
                                binding.recycler.visible()
                            }
                            baseBean.totalPage > index
                        }
                    }

                }.autoRefresh()

                // State "1" shows cancel and change plus one finish button; "2" and "3" show
                // delete and retract. Any other value leaves every button as the layout declares
                // it.
                when (orderDetailBean.state) {
                    "1" -> {
                        binding.tvOrderState.setText("待完成")
                        binding.btnCancel.visible()
                        binding.btnChange.visible()
                        // When ifhavelog is "2" the one-key finish replaces the ordinary finish
                        // button, so at most one of the two is visible.
                        if (orderDetailBean.ifhavelog == "2") {
                            binding.btnFinish.gone()
                            binding.btnOneKeyFinish.visible()
                        } else {
                            binding.btnOneKeyFinish.gone()
                            binding.btnFinish.visible()
                        }
                        binding.btnDelete.gone()
                        binding.btnReturn.gone()

                    }
                    "2" -> {
                        binding.tvOrderState.setText("已完成")
                        binding.btnDelete.visible()
                        binding.btnReturn.visible()
                        binding.btnChange.gone()
                        binding.btnFinish.gone()
                        binding.btnOneKeyFinish.gone()
                        binding.btnCancel.gone()
                    }
                    "3" -> {
                        binding.tvOrderState.setText("已取消")
                        binding.btnDelete.visible()
                        binding.btnChange.gone()
                        binding.btnFinish.gone()
                        binding.btnOneKeyFinish.gone()
                        binding.btnReturn.visible()
                        binding.btnCancel.gone()
                    }
                }

                // Each of the five listeners removes itself on its first layout pass, stores its
                // width and calls initRcvProduct; only the call that finds all five widths set
                // builds the list. Because iniView repeats on resume, a fresh set of listeners is
                // added each time.
                binding.attribute1.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        binding.attribute1.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        width1 = binding.attribute1.measuredWidth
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
                // Order not found: a centred dialog shows the message, and a background thread
                // waits one second before dismissing it and closing the screen on the UI thread.
                AnyLayer.dialog(this@CroppingOrderDetailActivity)
                    .contentView(R.layout.save_success_dialog)
                    .gravity(Gravity.CENTER).bindData {
                        it.getView<TextView>(R.id.tv)?.text = "该订单已删除"
                        // Sleeping on a separate thread keeps the main thread free while the
                        // dialog is on screen.
                        Thread(Runnable {
                            run {
                                try {
                                    Thread.sleep(1000)
                                    //在主线程中更新UI
                                    runOnUiThread {
                                        it.dismiss()
                                        finish()
                                    }
                                } catch (e: InterruptedException) {
                                    e.printStackTrace()
                                }
                            }
                        }).start()
                    }.show()
            }
        }

    }

    /**
     * Clearing here drops the "tag_close" subscription so it cannot call finish on a destroyed
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        rxManager.clear()
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each return to the foreground keeps the buttons, the product list and the
        // edit log in step with the server.
        iniView()
    }

    fun initRcvProduct() {
        // All five widths must be nonzero; if any header measures zero, the product list is never
        // bound.
        if (width1 != 0 && width2 != 0 && width3 != 0 && width4 != 0 && width5 != 0) {
            binding.recyclerProduct.cropProductDetail(width1, width2, width3, width4, width5).also {
                it.models = orderList
            }
        }
    }

    /**
     * Cancel and retract ask for confirmation first, delete confirms through deleteOrder, and both
     * finish buttons post their state directly.
     */
    override fun onClick() {
        binding.btnChange.onClick {
            start(CroppingOrderChangeActivity::class.java) {
                putExtra("order_id", orderId)
            }
        }
        binding.btnCancel.onClick {
            commonDialog("取消订单", "是否确定取消此订单？", "取消", "确定", onSure = {
                updateData(AppConstant.ORDER_CANCEL)
            })

        }
        binding.btnDelete.onClick {
            deleteOrder()
        }
        binding.btnFinish.onClick {
            updateData(AppConstant.ORDER_FINISH)
        }
        binding.btnOneKeyFinish.onClick {
            updateData(AppConstant.ORDER_ONE_KEY_FINISH)
        }
        binding.btnReturn.onClick {
            commonDialog("撤回订单", "是否确定撤回此订单？", "取消", "确定", onSure = {
                updateData(AppConstant.ORDER_RETRACT)
            })
        }
        // The screen's own back arrow closes it.
        binding.ivBack.onClick {
            finish()
        }
    }

    /**
     * Shows a confirmation dialog and sends the delete state only when the user confirms.
     */
    private fun deleteOrder() {
        commonDialog(
            title = "删除裁剪单",
            content = "删除后您将无法查看此订单的详细数据，确认删除此订单吗？",
            cancel = "取消",
            sure = "确认",
            onSure = {
                updateData(AppConstant.ORDER_DELETE)
            })
    }

    /**
     * Posts mState for this order. Only result "0" continues: the cropping order list is told to
     * refresh, then the branch for mState runs. Any other result ends here with the screen
     * unchanged.
     */
    fun updateData(mState: String) {
        scopeNetLife() {
            val keyValuesBean = updateOrderState(orderId, mState)
            if (keyValuesBean.result == "0") {
                sendEvent("cs", "tag_refresh_cropping_order_list")
                when (mState) {
                    AppConstant.ORDER_CANCEL//取消订单
                    -> {
                        // Without a group, the user is sent to SelectGroup with order type 1, the
                        // order id and the matching chat operation, and this screen closes. With a
                        // group, the chat message goes straight to it and the screen stays open.
                        if (orderDetailBean.groupid.isNullOrEmpty()) {
                            start(SelectGroup::class.java) {
                                putExtra("order_type", 1)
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
                                "1",
                                orderDetailBean,
                                orderDetailBean.groupid,
                                "",
                                this@CroppingOrderDetailActivity
                            )
                        }
                    }
                    // A deleted order has no detail left to show, so the screen simply closes.
                    AppConstant.ORDER_DELETE//删除订单
                    -> {
                        finish()
                    }
                    AppConstant.ORDER_ONE_KEY_FINISH//一键完结
                    -> {
                        // Same group check as cancel, carrying the one-key finish chat operation.
                        if (orderDetailBean.groupid.isNullOrEmpty()) {
                            start(SelectGroup::class.java) {
                                putExtra("order_type", 1)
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
                                "1",
                                orderDetailBean,
                                orderDetailBean.groupid,
                                "",
                                this@CroppingOrderDetailActivity
                            )
                        }
                    }
                    AppConstant.ORDER_FINISH//裁剪单完结
                    -> {
                        // Same group check, carrying the ordinary finish chat operation.
                        if (orderDetailBean.groupid.isNullOrEmpty()) {
                            start(SelectGroup::class.java) {
                                putExtra("order_type", 1)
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
                                "1",
                                orderDetailBean,
                                orderDetailBean.groupid,
                                "",
                                this@CroppingOrderDetailActivity
                            )
                        }
                    }
                    AppConstant.ORDER_RETRACT//撤回订单
                    -> {
                        // Same group check, carrying the retract chat operation.
                        if (orderDetailBean.groupid.isNullOrEmpty()) {
                            start(SelectGroup::class.java) {
                                putExtra("order_type", 1)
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
                                "1",
                                orderDetailBean,
                                orderDetailBean.groupid,
                                "",
                                this@CroppingOrderDetailActivity
                            )
                        }
                    }
                    else -> {
                        // For any other state code, the screen reloads the detail in place.
                        iniView()
                    }
                }
            }
        }

    }

    override fun topBarHide(): Boolean {
        return true
    }

    override fun startPadding(): Boolean {
        return false
    }
}
