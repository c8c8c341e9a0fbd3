/*
 * Shows one purchase order whose id comes from the intent: it loads the order, fills the header
 * text, pages the order's edit log into one list and builds a product list whose rows use the
 * widths of four measured header columns. iniView also runs from onResume, so each return to the
 * page reloads the data and renews the "tag_close" subscription. An order that loads with an empty
 * id is treated as deleted: a notice shows and the page closes after one second. The bottom bar is
 * hidden for the factory role. The delete button asks for confirmation, then posts a list-refresh
 * event and closes the page.
 */
package com.galtevia.agencyreceipt.ui.home.purchaseorder.activity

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
import com.galtevia.agencyreceipt.databinding.ActivityPurchaseOrderDetailBinding
import com.galtevia.agencyreceipt.ui.home.adapter.purchaseOrderChangeHistory
import com.galtevia.agencyreceipt.ui.home.adapter.purchaseProductDetail
import com.elvora.base.BaseActivity
import com.elvora.base.RxManager
import com.elvora.extension.commonDialog
import com.elvora.extension.getIntentString
import com.elvora.extension.gone
import com.elvora.extension.onClick
import com.elvora.extension.start
import com.elvora.extension.visible
import com.elvora.utils.StringUtil
import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.Layer
import com.galtevia.agencyreceipt.app.AppConstant

class PurchaseOrderDetailActivity : BaseActivity<ActivityPurchaseOrderDetailBinding>() {

    override fun getViewBinding() = ActivityPurchaseOrderDetailBinding.inflate(layoutInflater)
    override fun title() = "采购单详情"
    override fun topBarHide() = false
    override fun startPadding() = true

    private lateinit var orderDetailBean: OrderDetailBean
    /**
     * Assigned only when the order loads with an id, and always before the layout listeners that
     * read it through initRcvProduct are added.
     */
    private lateinit var orderList: ArrayList<OrderDetailBean.OrderDetailListBean>
    lateinit var orderEditList: ArrayList<OrderEditBean>

    /**
     * Read from the "user_role" extra, defaulting to 0, and only compared with
     * AppConstant.USER_ROLE_FACTORY.
     */
    private var user_role = 0

    /**
     * Measured widths of the four header columns; 0 means not measured yet, which initRcvProduct
     * treats as "wait".
     */
    var width1 = 0
    var width2 = 0
    var width3 = 0
    var width4 = 0

    //订单ID
    var orderId = ""

    private val rxManager = RxManager()

    override fun iniView() {
        user_role = intent.getIntExtra("user_role", 0)
        orderId = getIntentString("order_id")

        // Another screen can close this page by posting "tag_close".
        // iniView runs again on resume, so the earlier subscription is dropped first.
        rxManager.clear()
        rxManager.on("tag_close") {
            finish()
        }

        // The coroutine is bound to the activity's lifecycle, so the detail request stops with the
        // page.
        scopeNetLife {
            orderDetailBean = orderDetail(orderId)

            // A null or empty id is the only sign the code uses that the order was deleted.
            if (StringUtil.isNullOrEmpty(orderDetailBean.id)) {
                // The layer is captured here so the background thread can dismiss it later.
                lateinit var ref: Layer
                AnyLayer.dialog(this@PurchaseOrderDetailActivity)
                    .contentView(R.layout.save_success_dialog)
                    .gravity(Gravity.CENTER)
                    .bindData {
                        ref = it
                        it.getView<TextView>(R.id.tv)?.text = "该订单已删除"
                        // Close the notice and the page after one second
                        val thread = object : Thread() {
                            override fun run() {
                                try {
                                    sleep(1000)
                                    this@PurchaseOrderDetailActivity.runOnUiThread {
                                        ref.dismiss()
                                        finish()
                                    }
                                } catch (e: InterruptedException) {
                                    e.printStackTrace()
                                }
                            }
                        }
                        thread.start()
                    }.show()
            } else {
                binding.tvOrderId.text = orderDetailBean.ordernum
                binding.tvCreateTime.text = orderDetailBean.createtime
                binding.tvFactory.text = orderDetailBean.manufacturername
                binding.tvCreateName.text = orderDetailBean.createname

                orderList = orderDetailBean.dataList
                binding.recycler.purchaseOrderChangeHistory()
                // The refresh layout supplies the page index; the lambda's result tells it whether
                // more pages exist. For example, with totalPage 3, index 2 allows another load and
                // index 3 stops paging. The history list is hidden while its adapter holds no
                // rows.
                binding.refresh.onRefresh {
                    scope {
                        val baseBean = orderEditLog(orderId, index, 10)
                        orderEditList = baseBean.dataList!!
                        addData(orderEditList) {
                            if (binding.recycler.bindingAdapter.models?.size == 0) binding.recycler.gone() else binding.recycler.visible()
                            baseBean.totalPage > index
                        }
                    }
                }.autoRefresh()

                binding.apply {
                    // Widths are only known after layout. Each listener removes itself so it runs
                    // once, then records its width. The last of the four to fire makes
                    // initRcvProduct build the list.
                    attribute1.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            binding.attribute1.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            width1 = attribute1.measuredWidth
                            initRcvProduct()
                        }
                    })
                    attribute2.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            binding.attribute2.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            width2 = attribute2.measuredWidth
                            initRcvProduct()
                        }
                    })
                    attribute3.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            binding.attribute3.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            width3 = attribute3.measuredWidth
                            initRcvProduct()
                        }
                    })
                    attribute4.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            binding.attribute4.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            width4 = attribute4.measuredWidth
                            initRcvProduct()
                        }
                    })
                }
            }

        }
        // This check runs at once and does not wait for the detail request.
        if (user_role == AppConstant.USER_ROLE_FACTORY) {
            binding.llBottom.gone()
        } else {
            binding.llBottom.visible()
        }
    }

    // Builds the product list once all four column widths are measured
    fun initRcvProduct() {
        // Until every width is non-zero this does nothing, so earlier calls from the listeners are
        // skipped.
        if (width1 != 0 && width2 != 0 && width3 != 0 && width4 != 0) binding.recyclerProduct.purchaseProductDetail(width1, width2, width3, width4).models = orderList
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the "tag_close" subscription so a later event cannot reach a destroyed page.
        rxManager.clear()
    }

    override fun onResume() {
        super.onResume()
        // Reloads everything each time the page returns to the front, for example after
        // PurchaseOrderChangeActivity closes.
        iniView()
    }

    override fun onClick() {
        binding.apply {
            btnChange.onClick {
                // The change screen gets the same order_id extra this page was opened with.
                start(PurchaseOrderChangeActivity::class.java) {
                    putExtra("order_id", orderId)
                }
            }
            btnDelete.onClick {
                deleteOrder()
            }
        }
    }

    private fun deleteOrder() {
        // The first action, cancel, does nothing; the second runs the delete request.
        commonDialog("删除采购单", "删除后您将无法查看此订单的详细数据，确认删除此订单吗？", "取消", "确认", {

        }, {
            scopeNetLife {
                val updateOrderStateBean = updateOrderState(orderId, AppConstant.ORDER_DELETE)
                // Only a result of "0" refreshes the list and closes the page; any other result
                // leaves the page open with no message.
                if (updateOrderStateBean.result == "0") {
                    // Asks the purchase order list, through the event tag, to reload so the
                    // deleted order disappears.
                    sendEvent("cs", "tag_refresh_purchase_order_list")
                    finish()
                }
            }
        })
    }

}
