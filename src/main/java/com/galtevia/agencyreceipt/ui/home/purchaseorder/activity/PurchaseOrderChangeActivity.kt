/*
 * Lets a user edit an existing purchase order's remarks, factory, urgency flag and line items, and
 * locks the order on the server while the screen is open. iniView loads the unit list and the
 * order detail. It locks the order when the loaded lock state is empty or "2", fills the form and
 * registers layout listeners on four attribute views. initRcvProduct builds the item list only
 * once all four width fields are nonzero. Item edits arrive through adapter clicks and channel
 * events and change orderList in place. Edits set the sticky changeFlag that back handling checks
 * before leaving, and onDestroy releases a lock this screen took.
 */
package com.galtevia.agencyreceipt.ui.home.purchaseorder.activity

import android.graphics.Rect
import android.view.KeyEvent
import android.widget.LinearLayout
import com.drake.channel.receiveEvent
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNet
import com.drake.net.utils.scopeNetLife
import com.galtevia.agencyreceipt.R
import com.galtevia.agencyreceipt.api.getunitlist
import com.galtevia.agencyreceipt.api.lockedorder
import com.galtevia.agencyreceipt.api.orderDetail
import com.galtevia.agencyreceipt.bean.InputNumBean
import com.galtevia.agencyreceipt.bean.OrderDetailBean
import com.galtevia.agencyreceipt.bean.SpinnerBean
import com.galtevia.agencyreceipt.common.saveSuccessDialog
import com.galtevia.agencyreceipt.common.selectFactoryDialog
import com.galtevia.agencyreceipt.databinding.ActivityPurchaseOrderChangeBinding
import com.galtevia.agencyreceipt.ui.home.adapter.cropOrderChange
import com.elvora.base.BaseActivity
import com.elvora.base.RxManager
import com.elvora.extension.commonDialog
import com.elvora.extension.getIntentString
import com.elvora.extension.onClick
import com.elvora.extension.text
import com.elvora.utils.ScreenUtil
import com.elvora.utils.StringUtil
import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.popup.PopupLayer

class PurchaseOrderChangeActivity : BaseActivity<ActivityPurchaseOrderChangeBinding>() {

    /**
     * Null until the detail request in iniView returns. Back handling compares the form against
     * it: before the load, its null ifurgent differs from the default "2", so leaving asks for
     * confirmation.
     */
    var orderDetailBean: OrderDetailBean? = null


    override fun getViewBinding(): ActivityPurchaseOrderChangeBinding {
        return ActivityPurchaseOrderChangeBinding.inflate(layoutInflater)
    }

    override fun title(): String {
        return "填写采购单"
    }

    override fun topBarHide(): Boolean {
        return false
    }

    private var factoryList: ArrayList<SpinnerBean>? = null


    override fun onBackListener() {
        // Remarks are compared with a null loaded value treated as empty, so an order without
        // remarks and an empty field count as unchanged.
        if ((binding.etOrderRemarks.text() != orderDetailBean?.beizhu.orEmpty())) {
            changeFlag = true
        }
        if ((ifurgent != orderDetailBean?.ifurgent)) {
            changeFlag = true
        }
        // Nothing in this class sets changeFlag back to false, so once any edit has happened,
        // restoring the original values still shows the discard dialog.
        if (changeFlag) {
            commonDialog(
                "取消修改",
                "请确认是否取消本次修改，并退出当前界面？", "取消",
                "确认",
                null,
                {
                    finish()
                },
                null)
        } else {
            finish()
        }
    }

    /**
     * Set by quantity input, factory selection, row clicks, adds and deletes, and by the remark
     * and urgency comparisons on back.
     */
    private var changeFlag = false

    /**
     * Back key repeats onBackListener's check so both exits ask before dropping edits; returning
     * true stops the default finish.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((binding.etOrderRemarks.text() != orderDetailBean?.beizhu.orEmpty())) {
                changeFlag = true
            }
            if ((ifurgent != orderDetailBean?.ifurgent)) {
                changeFlag = true
            }
            if (changeFlag) {
                commonDialog(
                    "取消修改",
                    "请确认是否取消本次修改，并退出当前界面？", "取消",
                    "确认",
                    null,
                    {
                        finish()
                    },
                    null)
            } else {
                finish()
            }
            return true
        } else {
            return super.onKeyDown(keyCode, event)
        }

    }

    /**
     * Assigned from the detail's dataList in iniView and later handed to the adapter as its
     * models, so handlers change rows in place and then call notifyDataSetChanged; anything
     * touching it needs the detail load to have finished.
     */
    lateinit var orderList: ArrayList<OrderDetailBean.OrderDetailListBean>
    /**
     * Column widths read by initRcvProduct, which builds the list only when all four are nonzero.
     */
    var width1 = 0
    var width2 = 0
    var width3 = 0
    var width4 = 0
    var orderId = ""
    /**
     * Changed only by the urgency switch listener and compared against the loaded ifurgent when
     * leaving.
     */
    var ifurgent = "2" //1加急   2不加急

    private var shoukuan = "1"
    var hasChangeUrgent = "2"
    private var hasChangeShoukuan = "2"
    private var fabricList = ArrayList<SpinnerBean>()//坯布品种下拉数据
    private var colorList = ArrayList<SpinnerBean>()//颜色下拉数据
    private var unitList = ArrayList<SpinnerBean>()//单位下拉数据
    /**
     * Holds the state as loaded, not after this screen locks. "1" blocks saving and stops
     * onDestroy from unlocking; empty or "2" makes iniView lock the order with "1".
     */
    private var lockedState = "" //是否锁单
    var factoryId = ""
    private val rxManager = RxManager()


    override fun iniView() {
        orderId = getIntentString("order_id")


        // The unit list loads in its own scope, independent of the order detail request below.
        scopeNet {
            unitList = getunitlist()!!
        }
        scopeDialog {
            //订单详情
            orderDetailBean = orderDetail(orderId)
            factoryId = orderDetailBean?.manufacturerid.toString()
            lockedState = orderDetailBean?.locedstate.orEmpty()
            // Example: a loaded state of "" or "2" sends lockedorder(orderId, "1"), while "1"
            // sends nothing and leaves lockedState at "1".
            if (StringUtil.isNullOrEmpty(lockedState) || lockedState == "2") {
                lockedorder(orderId, "1")//锁单：1锁定 2不锁
            }
            // The !! throws if the detail or its dataList is null.
            orderList = orderDetailBean?.dataList!!
            if (orderDetailBean?.beizhu != null && orderDetailBean?.beizhu!!.isNotEmpty()) {
                binding.etOrderRemarks.setText(orderDetailBean?.beizhu)
            }
            binding.btnSelectFactory.text = orderDetailBean?.manufacturername
            binding.switchUrgent.isChecked = orderDetailBean?.ifurgent == "1" //1加急   2不加急


            // The listeners are registered only after the detail has loaded and orderList is set.
            binding.attribute1.viewTreeObserver.addOnGlobalLayoutListener(Attribute1GlobalLayoutListener(binding, this@PurchaseOrderChangeActivity))
            binding.attribute2.viewTreeObserver.addOnGlobalLayoutListener(Attribute2GlobalLayoutListener(binding, this@PurchaseOrderChangeActivity))
            binding.attribute3.viewTreeObserver.addOnGlobalLayoutListener(Attribute3GlobalLayoutListener(binding, this@PurchaseOrderChangeActivity))
            binding.attribute4.viewTreeObserver.addOnGlobalLayoutListener(Attribute4GlobalLayoutListener(binding, this@PurchaseOrderChangeActivity))


        }

        rxManager.on("tag_close") {
            finish()
        }


        // The event carries a row index into orderList. The new number is written to that row
        // without refreshing the adapter.
        receiveEvent<InputNumBean>("inputNum") {
            orderList[it.position]?.num = it.num
            changeFlag = true
        }
        // Updates the shown factory name and factoryId together so they stay in step.
        receiveEvent<SpinnerBean>("selectFactoryPurchaseOrder") {
            binding.btnSelectFactory.text = it.name
            factoryId = it.id
            changeFlag = true
        }

    }


    override fun onClick() {
        val binding = binding
        binding.btnSelectFactory.onClick {
            selectFactoryDialog(binding.btnSelectFactory, 2)
        }
        binding.btnCancel.onClick {
            commonDialog("取消订单", "是否确定取消此订单？", "取消", "确定", null, {
                ConfirmOrderStateOneAction(this@PurchaseOrderChangeActivity)()
            }, null)
        }
        binding.btnSave.onClick {
            // Saving is refused when the order was already locked at load time, and the user is
            // told the requirement has changed and must be reviewed again.
            if (lockedState == "1") {
                saveSuccessDialog("需求已更改，请重新查看")
            } else {
                scopeDialog {
                    lockAndUpdateOrderDetail(this@PurchaseOrderChangeActivity)
                }
            }
        }
        // Appended rows default to the unit "件" and leave every other field empty.
        binding.btnAdd.onClick {
            changeFlag = true
            val bean = OrderDetailBean.OrderDetailListBean()
            bean.unit = "件"
            orderList.add(bean)
            binding.recycler.adapter?.notifyDataSetChanged()

        }
        // Urgency is stored as "1" for on and "2" for off. This listener does not set changeFlag,
        // because back handling compares ifurgent with the loaded value directly.
        binding.switchUrgent.setOnCheckedChangeListener { compoundButton, b ->
            ifurgent = if (b)
                "1"
            else
                "2"

        }
        binding.btnOneKeyFinish.onClick {
            scopeDialog {
                confirmOrderStateThree(this@PurchaseOrderChangeActivity)
            }
        }


    }

    fun initRcvProduct() {
        // Does nothing while any width is still 0.
        if (width1 != 0 && width2 != 0 && width3 != 0 && width4 != 0) {
            val adapter = binding.recycler.cropOrderChange(3, width1, width2, width3, width4)
            adapter.onClick(R.id.tv1) {
                changeFlag = true
                // The clicked row's position drives the scroll check and, through getChildAt,
                // finds the anchor view for the popup.
                var modelPosition = this.modelPosition
                checkCurrentViewHeight(modelPosition)

                // The popup sits under the tapped cell, stays inside the window and closes on an
                // outside touch. Its content is filled by setupProductLayer in a network scope
                // when the layer binds.
                val layer = AnyLayer.popup(binding.recycler.getChildAt(modelPosition).findViewById(R.id.tv1))
                    .direction(PopupLayer.Align.Direction.VERTICAL)
                    .horizontal(PopupLayer.Align.Horizontal.CENTER)
                    .vertical(PopupLayer.Align.Vertical.BELOW)
                    .inside(true)
                    .outsideTouchedToDismiss(true)
                    .contentView(R.layout.dialog_product_select)
                    .backgroundColorRes(R.color.dialog_bg)
                layer.bindData {
                    scopeNet {
                        setupProductLayer(it, this@PurchaseOrderChangeActivity, modelPosition, it)
                    }
                }.show()
            }
            adapter.onClick(R.id.tv2) {
                changeFlag = true
                var modelPosition = this.modelPosition
                checkCurrentViewHeight(modelPosition)

                // Same popup as the first column, anchored on tv2, with its content filled by
                // setupColorLayer.
                val layer = AnyLayer.popup(binding.recycler.getChildAt(modelPosition).findViewById(R.id.tv2))
                    .direction(PopupLayer.Align.Direction.VERTICAL)
                    .horizontal(PopupLayer.Align.Horizontal.CENTER)
                    .vertical(PopupLayer.Align.Vertical.BELOW)
                    .inside(true)
                    .outsideTouchedToDismiss(true)
                    .contentView(R.layout.dialog_product_select)
                    .backgroundColorRes(R.color.dialog_bg)
                layer.bindData {
                    scopeNet {
                        setupColorLayer(it, this@PurchaseOrderChangeActivity, modelPosition, it)
                    }
                }.show()

            }

            adapter.onClick(R.id.btnDelete) {
                changeFlag = true
                // Deleting only sets deflag to "1" and keeps the row in orderList, so its index
                // and the indexes of later rows do not shift.
                orderList[modelPosition]?.deflag = "1"
                binding.recycler.adapter?.notifyDataSetChanged()
            }
            adapter.onClick(R.id.btnItemAdd) {
                changeFlag = true
                val bean = OrderDetailBean.OrderDetailListBean()
                // The new row goes right after the clicked one and copies its fabric and unit,
                // falling back to "件" when the unit is null or empty. Example: clicking row 2
                // whose fabric is F and unit empty inserts at index 3 a row with fabric F and unit
                // "件".
                if ((adapter.models?.get(modelPosition) as OrderDetailBean.OrderDetailListBean).unit.isNullOrEmpty()) {
                    bean.unit = "件"
                } else {
                    bean.unit = (adapter.models?.get(modelPosition) as OrderDetailBean.OrderDetailListBean).unit
                }
                bean.fabric = (adapter.models?.get(modelPosition) as OrderDetailBean.OrderDetailListBean).fabric
                orderList.add(modelPosition + 1, bean)
                binding.recycler.adapter?.notifyDataSetChanged()
            }
            // The models are assigned after all click handlers are attached.
            adapter.models = orderList
        }

    }




    /**
     * 点击行距屏幕底部不足1000px时，页面向下滚动
     */
    private fun checkCurrentViewHeight(changePosition: Int) {
        val screenHeight = ScreenUtil.getScreenHeight(this)
        // The position is measured 300 ms after the click, not at once.
        binding.recycler.postDelayed({
            val viewRect = Rect()
            val target = binding.recycler.getChildAt(changePosition).findViewById<LinearLayout>(R.id.rl)
            target.getGlobalVisibleRect(viewRect)
            val top = viewRect.top

            // Example: on a 2400 px screen, a row whose visible top is 1500 leaves 900 px, which
            // is under 1000, so the scroll view moves down by 1000 px.
            if ((screenHeight - top) < 1000) {
                binding.scrollView.smoothScrollBy(0, 1000)
            }
        }, 300)
    }


    override fun onDestroy() {
        super.onDestroy()
        // The unlock request is tied to a lifecycle scope started after super.onDestroy(); it is
        // sent with "2" only when this screen locked the order.
        if (orderDetailBean != null && lockedState != "1") scopeNetLife {
            lockedorder(orderId, "2")//解除锁单
        }

    }

    override fun startPadding(): Boolean {
        return true
    }
}
