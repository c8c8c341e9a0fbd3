/*
 * Runs a screen for creating or editing a packing order: a customer name with search suggestions,
 * urgent and paid switches, a remarks field and an editable list of product rows held in
 * orderList. When the intent carries an order id, iniView loads that order into the form and the
 * list; otherwise it seeds a single row with unit 件. The row adapter is built only after all four
 * header columns report a measured width, and hasInitFlag tells the asynchronous detail load
 * whether the adapter already exists and needs a refresh. selectFlag is shared by the name
 * watcher, the scroll touch listener and hideRcvUserName, so that text set by code, or a tap
 * elsewhere, does not start a search. changeFlag, together with the comparisons in backCheck,
 * decides whether leaving asks for confirmation.
 */
package com.galtevia.agencyreceipt.ui.home.packorder.activity

import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout

import com.drake.brv.utils.getBindingAdapter
import com.drake.channel.receiveEvent
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNet
import com.drake.net.utils.scopeNetLife
import kotlinx.coroutines.Job
import com.galtevia.agencyreceipt.R
import com.galtevia.agencyreceipt.api.getunitlist
import com.galtevia.agencyreceipt.api.orderDetail
import com.galtevia.agencyreceipt.bean.InputNumBean
import com.galtevia.agencyreceipt.bean.OrderDetailBean
import com.galtevia.agencyreceipt.bean.OrderDetailBean.OrderDetailListBean
import com.galtevia.agencyreceipt.bean.SpinnerBean
import com.galtevia.agencyreceipt.databinding.ActivityOrderCreateBinding
import com.galtevia.agencyreceipt.pop.ProductSelectPop
import com.galtevia.agencyreceipt.ui.home.adapter.cropOrderCreate
import com.elvora.base.BaseActivity
import com.elvora.base.RxManager
import com.elvora.extension.commonDialog
import com.elvora.extension.getIntentString
import com.elvora.extension.gone
import com.elvora.extension.onClick
import com.elvora.extension.text
import com.elvora.extension.toast
import com.elvora.extension.visible
import com.elvora.utils.ScreenUtil
import com.lxj.xpopup.XPopup

import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.popup.PopupLayer

class PackingOrderCreateActivity : BaseActivity<ActivityOrderCreateBinding>() {

    override fun getViewBinding() = ActivityOrderCreateBinding.inflate(layoutInflater)

    override fun startPadding() = true

    override fun topBarHide() = false

    override fun title()= "创建配货单"

    /**
     * Set to true by row edits, inputNum and inputBeiZhuCreate events, and backCheck's
     * comparisons; no shown code sets it back to false.
     */
    private var changeFlag = false
    /**
     * Becomes true once initRcvProduct has attached the adapter; until then, list changes in
     * iniView need no notify because the adapter will pick them up when it is built.
     */
    private var hasInitFlag = false
    /**
     * Assigned only on the edit path, when the detail request returns, which is why backCheck
     * checks isInitialized before reading it.
     */
    private lateinit var orderDetailBean: OrderDetailBean
    /**
     * Backing list for the product rows; event handlers and the row buttons change it by index and
     * then notify the adapter.
     */
    lateinit var orderList: ArrayList<OrderDetailListBean>
    /**
     * While true, the next non-empty change to etUserName skips the search once and then resets
     * this flag to false.
     */
    var selectFlag = false//防止搜索客户弹窗弹出无限循环
    /**
     * Measured header widths; 0 means the column has not been laid out yet, and initRcvProduct
     * waits until all four are non-zero.
     */
    var width1: Int = 0
    var width2: Int = 0
    var width3: Int = 0
    var width4: Int = 0
    private var width5: Int = 0

    var ifurgent = "2"//2 否 1是
    var shoukuan = "1"//1 已收款 2未收款
    var selectName = ""

    override fun onBackListener() {
        backCheck()
    }

    /**
     * The hardware back key takes the same unsaved-changes path as the top bar back; returning
     * true consumes the key, so the activity does not close on its own.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            backCheck()
            true
        } else super.onKeyDown(keyCode, event)
    }
    private var showDialogFlag = true
    /**
     * Hides the suggestion list first, then compares remarks and both switches with the loaded
     * order, or with the new-order defaults, and asks before finishing if anything differs.
     */
    private fun backCheck() {
        hideRcvUserName()
        // This branch reads orderDetailBean, so it runs only once the detail request in iniView
        // has returned; before that the new-order defaults are compared.
        if (orderId.length > 0 && ::orderDetailBean.isInitialized) {
            val data = binding.etOrderRemarks.text()
            if (data != orderDetailBean.beizhu.orEmpty()) {
                changeFlag = true
            }
            if (shoukuan != orderDetailBean.shoukuan) {
                changeFlag = true
            }
            if (ifurgent != orderDetailBean.ifurgent) {
                changeFlag = true
            }
        } else {
            val data = binding.etOrderRemarks.text()
            if (data.isNotEmpty()) {
                changeFlag = true
            }
            // Example: on a new order, turning the urgent switch on makes ifurgent "1", which is
            // not "2", so the confirmation dialog appears even though no row was touched.
            if (ifurgent != "2") {
                changeFlag = true
            }
            if (shoukuan != "1") {
                changeFlag = true
            }
        }
        if (changeFlag) {
            commonDialog("是否保存", "本次编辑尚未保存，确定要离开当前页面？","取消","确认",
                onSure = {
                    finish()
                })
        } else {
            finish()
        }
    }

    private fun hideRcvUserName() {
        // Setting selectFlag here makes the scroll touch listener pass touches through and makes
        // the next text change skip the search.
        selectFlag=true
        binding.rcvUserName.gone()
    }

    var groupId = ""
    var orderId = ""
    private var fabricList = ArrayList<SpinnerBean>()
    private var colorList=ArrayList<SpinnerBean>()
    private var unitList=ArrayList<SpinnerBean>()
    private val rxManager = RxManager()

    /**
     * Reads the ids, registers the header layout listeners that later build the adapter, then
     * fills orderList either from the server or with one default row.
     */
    override fun iniView() {
        groupId = getIntentString("groupId")
        orderId = getIntentString("order_id")
        orderList = ArrayList()
        initTabLayout()
        // Any sender of the tag_close message through rxManager closes this screen.
        rxManager.on("tag_close") {
            finish()
        }
        if (orderId.isNotEmpty()) {
            // This request may finish before or after the adapter is built; if it finishes first,
            // initRcvProduct later hands the already filled orderList to the adapter, so no notify
            // is needed.
            scopeNetLife {
                orderDetailBean = orderDetail(orderId)
                if (orderDetailBean.id.isNotEmpty()) {
                    orderList.addAll(orderDetailBean.dataList)
                    // Raised before setText so that the watcher treats the loaded customer name as
                    // a selection and does not open the suggestion list.
                    selectFlag = true
                    binding.etUserName.setText(orderDetailBean.username)
                    binding.switchUrgent.isChecked = orderDetailBean.ifurgent == "1"
                    binding.switchPay.isChecked = orderDetailBean.shoukuan == "2"//2未收款
                    if (orderDetailBean.beizhu.isNotEmpty()) {
                        binding.etOrderRemarks.setText(orderDetailBean.beizhu)
                    }
                    if (hasInitFlag) binding.recycler.getBindingAdapter().notifyDataSetChanged()
                }
            }
        } else {
            val data = OrderDetailListBean()
            data.unit = "件"
            orderList.add(data)
            if(hasInitFlag)binding.recycler.getBindingAdapter().notifyDataSetChanged()
        }
        scopeNetLife {
            // Replaces the unit options with those from the server; a tap on the unit cell before
            // this returns passes the initial empty list to the popup.
            unitList=getunitlist()!!
        }
        binding.attribute5.gone()
        binding.rcvUserName.gone()
        binding.recycler.visible()
        // Events from the row inputs carry the row index and the new value; the remarks event
        // reuses the num field to carry the remark text.
        receiveEvent("inputNum"){ it: InputNumBean ->
            orderList[it.position].num = it.num
            changeFlag = true
        }
        receiveEvent("inputBeiZhuCreate"){ it: InputNumBean ->
            orderList[it.position]?.beizhu = it.num
            changeFlag = true
        }
    }

    // Record each header column's width once laid out, then build the product list
    private fun initTabLayout() {
        with(binding) {
            // Each listener removes itself after its first layout, so it fires once; each one
            // calls initRcvProduct, and normally only the last of the four finds every width
            // non-zero and builds the adapter.
            attribute1.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        attribute1.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        width1 = attribute1.width
                        initRcvProduct()
                    }
                }
            )
            attribute2.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        attribute2.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        width2 = attribute2.width
                        initRcvProduct()
                    }
                }
            )
            attribute3.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        attribute3.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        width3 = attribute3.width
                        initRcvProduct()
                    }
                }
            )
            attribute4.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        attribute4.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        width4 = attribute4.width
                        initRcvProduct()
                    }
                }
            )
        }
    }

    override fun onClick() {
        with(binding) {
            // While suggestions are showing (selectFlag false), the first touch on the scroll view
            // only hides them and is consumed; later touches scroll normally.
            scrollView.setOnTouchListener { v, event ->
                if (!selectFlag) {
                    selectFlag = true
                    rcvUserName.gone()
                    return@setOnTouchListener true
                } else {
                    return@setOnTouchListener false
                }
            }
            btnAdd.onClick {
                hideRcvUserName()
                changeFlag = true
                val data = OrderDetailListBean()
                data.unit = "件"
                orderList.add(data)
                recycler.adapter?.notifyDataSetChanged()
            }
            btnSave.onClick {
                hideRcvUserName()
                // The save runs in a coroutine scope from scopeDialog, with this activity and the
                // binding passed to saveOrder.
                scopeDialog {
                    saveOrder(this@PackingOrderCreateActivity, this@with)
                }
            }
            btnCreate.onClick {
                hideRcvUserName()
                val data = etUserName.text()
                // A customer name is required before either create or update is sent.
                if (data.isEmpty()) {
                    toast("请输入客户名称")
                    return@onClick
                }
                // A non-empty order id means this screen is editing an existing order, so the
                // update request is sent instead of the create request.
                if (orderId.isNotEmpty()) {
                    scopeDialog {
                        updatePackingOrderDetail(this@PackingOrderCreateActivity, this@with)
                    }
                } else {
                    scopeDialog {
                        createPackingOrder(this@PackingOrderCreateActivity, this@with)
                    }
                }
            }
            switchUrgent.setOnCheckedChangeListener { _, b ->
                ifurgent = if (b) "1" else "2"
                hideRcvUserName()
            }
            switchPay.setOnCheckedChangeListener { _, b ->
                shoukuan = if (b) "2" else "1"//打开是未收款
                hideRcvUserName()
            }
            etUserName.addTextChangedListener(object : TextWatcher {
                // Holds the running search so that each new keystroke cancels it; typing "a" then
                // "b" quickly leaves only the search for "ab".
                var search: Job? = null

                override fun afterTextChanged(s: Editable?) {
                    // Clearing the field hides the list and resets selectFlag, so the next typed
                    // character searches again.
                    if (s.toString().isNotEmpty()) {
                        if (!selectFlag) {
                            search?.cancel()
                            search = scopeNetLife {
                                searchCustomerNames(s!!, this@with, this@PackingOrderCreateActivity)
                            }
                        } else {
                            selectFlag = false
                        }
                    } else {
                        selectFlag = false
                        rcvUserName.gone()
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }
            })
        }
    }

    // Scroll further when the tapped row sits too close to the bottom of the screen
    private fun checkCurrentViewHeight(changePosition: Int) {
        // Example: with a screen height of 2400 px and a row top at 1600 px, 2400 − 1600 = 800 is
        // below 1000, so the scroll view moves down 1000 px; the check waits 300 ms after the tap
        // before measuring.
        val screenHeight = ScreenUtil.getScreenHeight(this)
        binding.recycler.postDelayed({
            val ret = Rect()
            val overallXScrollRange = binding.recycler.getChildAt(changePosition).findViewById<View>(R.id.rl) as LinearLayout
            overallXScrollRange.getGlobalVisibleRect(ret)
            if (screenHeight - ret.top < 1000) binding.scrollView.smoothScrollBy(0, 1000)
        }, 300)
    }

    fun initRcvProduct() {
        // Guards against building the adapter before every column width is known; the calls that
        // come earlier simply return.
        if (width1 != 0 && width2 != 0 && width3 != 0 && width4 != 0) {
            val adapter = binding.recycler.cropOrderCreate(2, width1, width2, width3, width4).apply {
                onClick(R.id.tv1) {
                    hideRcvUserName()
                    changeFlag = true
                    // The row index is captured before the popup opens, so the popup's callbacks
                    // work on the row that was tapped.
                    val changePosition = modelPosition
                    checkCurrentViewHeight(changePosition)
                    val view =
                        binding.recycler.getChildAt(changePosition)
                            .findViewById(R.id.tv1) as View
                    // The popup is anchored below the tapped cell and closes on an outside touch;
                    // its content is filled in a scopeNet coroutine when the layer binds its view.
                    val layer = AnyLayer.popup(view)
                        .direction(PopupLayer.Align.Direction.VERTICAL)
                        .horizontal(PopupLayer.Align.Horizontal.CENTER)
                        .vertical(PopupLayer.Align.Vertical.BELOW)
                        .inside(true)
                        .outsideTouchedToDismiss(true)
                        .contentView(R.layout.dialog_product_select)
                        .backgroundColorRes(R.color.dialog_bg)
                    layer
                        .bindData {
                            scopeNet {
                                setUpSearchLayer(it, this@PackingOrderCreateActivity, changePosition, it)
                            }
                        }
                        .show()
                }
                onClick(R.id.tv2) {
                    hideRcvUserName()
                    changeFlag = true
                    val changePosition = modelPosition
                    checkCurrentViewHeight(changePosition)
                    val view =
                        binding.recycler.getChildAt(changePosition)
                            .findViewById(R.id.tv2) as View
                    val layer = AnyLayer.popup(view)
                        .direction(PopupLayer.Align.Direction.VERTICAL)
                        .horizontal(PopupLayer.Align.Horizontal.CENTER)
                        .vertical(PopupLayer.Align.Vertical.BELOW)
                        .inside(true)
                        .outsideTouchedToDismiss(true)
                        .contentView(R.layout.dialog_product_select)
                        .backgroundColorRes(R.color.dialog_bg)
                    layer
                        .bindData {
                            scopeNet {
                                setUpColorLayer(it, this@PackingOrderCreateActivity, changePosition, it)
                            }
                        }
                        .show()
                }
                onClick(R.id.tv4) {
                    hideRcvUserName()
                    changeFlag = true
                    // The unit popup is anchored at the unit cell and built with the current
                    // unitList; the chosen unit is written into orderList at modelPosition.
                    val cropPopup = XPopup.Builder(this@PackingOrderCreateActivity).atView(findView(R.id.tv4))
                        .asCustom(
                            ProductSelectPop(this@PackingOrderCreateActivity, findView(R.id.tv4), 3, unitList)
                        ).show() as ProductSelectPop
                    cropPopup.setOnChoiceFinishListener {
                        orderList[modelPosition].unit = it
                    }
                }
                onClick(R.id.btnDelete) {
                    hideRcvUserName()
                    changeFlag = true
                    // Removing a row shifts every later index down by one; the full refresh keeps
                    // each view's modelPosition in line with orderList.
                    orderList.removeAt(modelPosition)
                    binding.recycler.adapter?.notifyDataSetChanged()
                }
                onClick(R.id.btnAdd) {
                    hideRcvUserName()
                    changeFlag = true
                    val data = OrderDetailListBean()
                    // Example: tapping add on row 2, whose unit is 件, inserts a new row at index 3
                    // with the same unit and fabric; a blank unit falls back to 件.
                    if ((models?.get(modelPosition) as OrderDetailListBean).unit.isNullOrEmpty()) {
                        data.unit = "件"
                    } else {
                        data.unit = (models?.get(modelPosition) as OrderDetailListBean).unit
                    }
                    data.fabric = (models?.get(modelPosition) as OrderDetailListBean).fabric
                    orderList.add(modelPosition + 1, data)
                    binding.recycler.adapter?.notifyDataSetChanged()
                }
            }
            // The adapter's models come from orderList, the list that every handler above changes
            // before it notifies the adapter.
            adapter.models = orderList
            // From here on, a late detail load in iniView refreshes the adapter itself instead of
            // relying on this build.
            hasInitFlag = true
        }
    }
}
