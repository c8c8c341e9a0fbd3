/*
 * Runs the screen that creates a purchase order or edits one, built around an editable list of
 * product rows. On start it loads the unit list and reads the order and group ids from the intent.
 * With an order id it fetches the order and fills the form; without one it starts with a single
 * blank row whose unit is "件". The row list is built only after all four header columns have been
 * measured, and every row action then changes orderList directly. Edit handlers set changeFlag,
 * the urgent and payment switches update two code strings, and backCheck uses these to decide
 * whether leaving needs confirmation.
 */
package com.galtevia.agencyreceipt.ui.home.purchaseorder.activity

import android.graphics.Rect
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.widget.LinearLayout

import com.drake.brv.utils.bindingAdapter
import com.drake.channel.receiveEvent
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNet
import com.drake.net.utils.scopeNetLife
import com.galtevia.agencyreceipt.R
import com.galtevia.agencyreceipt.api.getunitlist
import com.galtevia.agencyreceipt.api.orderDetail
import com.galtevia.agencyreceipt.bean.InputNumBean
import com.galtevia.agencyreceipt.bean.OrderDetailBean
import com.galtevia.agencyreceipt.bean.SpinnerBean
import com.galtevia.agencyreceipt.databinding.ActivityOrderCreateBinding
import com.galtevia.agencyreceipt.ui.home.adapter.cropOrderCreate
import com.galtevia.agencyreceipt.common.selectFactoryDialog
import com.elvora.base.BaseActivity
import com.elvora.base.RxManager
import com.elvora.extension.getIntentString
import com.elvora.extension.toast
import com.elvora.extension.commonDialog
import com.elvora.extension.text
import com.elvora.extension.gone
import com.elvora.extension.visible
import com.elvora.extension.onClick
import com.elvora.utils.ScreenUtil
import com.elvora.utils.StringUtil

import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.popup.PopupLayer

class PurchaseOrderCreateActivity : BaseActivity<ActivityOrderCreateBinding>() {

    /**
     * Server copy of the order being edited, and the baseline that backCheck compares the form
     * against.
     */
    private lateinit var orderDetailBean: OrderDetailBean
    /**
     * Backing list for the recycler: initRcvProduct assigns it to models, so row edits here
     * followed by notifyDataSetChanged show on screen.
     */
    lateinit var orderList: ArrayList<OrderDetailBean.OrderDetailListBean>

    /**
     * Measured pixel widths of the four header columns; zero means not yet measured, and
     * initRcvProduct does nothing until all four are nonzero.
     */
    var width1 = 0
    var width2 = 0
    var width3 = 0
    var width4 = 0

    private lateinit var factoryList: ArrayList<SpinnerBean>
    /**
     * Becomes true once the adapter is bound. If the detail response arrives earlier, no notify is
     * needed because initRcvProduct binds orderList with its rows later.
     */
    private var hasInitFlag = false
    /**
     * Once set, this stays true; nothing shown clears it, so one edit keeps the leave prompt for
     * the rest of the screen's life.
     */
    private var changeFlag = false

    /**
     * Code strings driven by the switches: ifurgent is "1" when switchUrgent is on and "2" by
     * default; shoukuan is "2" when switchPay is on and "1" by default.
     */
    var ifurgent = "2"
    var shoukuan = "1"

    /**
     * Empty means no factory has been chosen, and btnCreate refuses to submit in that state.
     */
    var selectFactoryId = ""

    override fun getViewBinding(): ActivityOrderCreateBinding {
        return ActivityOrderCreateBinding.inflate(layoutInflater)
    }

    override fun topBarHide(): Boolean {
        return false
    }

    override fun title(): String {
        return "创建采购单"
    }

    private fun backCheck() {
        // orderDetailBean is lateinit and set only by the detail request; before that finishes the
        // new-order defaults are compared.
        if (orderId.isNotEmpty() && ::orderDetailBean.isInitialized) {
            // The remarks, payment and urgent values are compared with the loaded order, so a
            // field set back to its original value does not count as a change.
            if (binding.etOrderRemarks.text() != orderDetailBean.beizhu.orEmpty()) {
                changeFlag = true
            }
            if (shoukuan != orderDetailBean.shoukuan) {
                changeFlag = true
            }
            if (ifurgent != orderDetailBean.ifurgent) {
                changeFlag = true
            }
        } else {
            if (binding.etOrderRemarks.text().isNotEmpty()) {
                changeFlag = true
            }
            // These defaults match the starting values of ifurgent and shoukuan and the empty
            // remarks field.
            if (ifurgent != "2") {
                changeFlag = true
            }
            if (shoukuan != "1") {
                changeFlag = true
            }
        }
        if (changeFlag) {
            // The dialog finishes the screen only through onSure; the other button leaves the user
            // on the page.
            commonDialog(
                "是否保存",
                "本次编辑尚未保存，确定要离开当前页面？",
                "取消",
                "确认",
                onSure = { finish() },
            )
        } else {
            finish()
        }
    }

    override fun onBackListener() {
        backCheck()
    }

    /**
     * The back key is consumed here so the default finish cannot skip the unsaved-changes check.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backCheck()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    private var rxManager = RxManager()

    var orderId = ""
    var groupId = ""

    override fun iniView() {
        scopeNetLife {
            // The server result replaces unitList; with !!, a null result fails inside the scope
            // instead of being stored.
            unitList = getunitlist()!!
        }

        // Another part of the app can close this screen by posting "tag_close".
        rxManager.on("tag_close") {
            finish()
        }


        groupId = getIntentString("groupId")
        orderId = getIntentString("order_id")
        orderList = ArrayList()
        // The layout listeners are registered before any order data exists, because building the
        // list depends on measurement and not on data.
        initTabLayout()
        if (orderId.isNotEmpty()) {
            scopeNetLife {
                orderDetailBean = orderDetail(orderId)
                // An empty id in the response leaves the form at its empty state, with no rows
                // added.
                if (orderDetailBean.id.isNotEmpty()) {
                    orderList.addAll(orderDetailBean.dataList)
                    binding.btnSelectFactory.text = orderDetailBean.manufacturername
                    selectFactoryId = orderDetailBean.manufacturerid
                    binding.switchUrgent.isChecked = orderDetailBean.ifurgent == "1"
                    binding.switchPay.isChecked = orderDetailBean.shoukuan == "2"

                    if (orderDetailBean.beizhu.isNotEmpty()) {
                        binding.etOrderRemarks.setText(orderDetailBean.beizhu)
                    }
                    if (hasInitFlag) {
                        binding.recycler.bindingAdapter.notifyDataSetChanged()

                    }
                }
            }
        } else {
            // A new order starts with one blank row so there is something to edit right away.
            val e = OrderDetailBean.OrderDetailListBean()
            e.unit = "件"
            orderList.add(e)
            if (hasInitFlag) {
                binding.recycler.bindingAdapter.notifyDataSetChanged()
            }


        }


        binding.rlClient.gone()
        binding.rcvUserName.gone()
        binding.recycler.visible()
        binding.llFactory.visible()


        // The event's position is used directly as an index, so it must be a valid index of
        // orderList.
        receiveEvent("inputNum") { bean: InputNumBean ->
            orderList[bean.position].num = bean.num
            changeFlag = true
        }
        receiveEvent("selectFactoryPurchaseOrder") { bean: SpinnerBean ->
            binding.btnSelectFactory.text = bean.name
            selectFactoryId = bean.id
            changeFlag = true

        }
    }

    private var fabricList = ArrayList<SpinnerBean>()


    private var colorList = ArrayList<SpinnerBean>()


    private var unitList = ArrayList<SpinnerBean>()


    private fun initTabLayout() {
        // This first listener also gives columns 2 to 4 a weight of 1.0 and reads all four widths.
        // Each listener removes itself after one callback, and each calls initRcvProduct, so the
        // adapter may be built more than once after every width is known.
        binding.attribute1.viewTreeObserver.addOnGlobalLayoutListener(object :
            OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val attribute2Params = binding.attribute2.layoutParams as LinearLayout.LayoutParams
                val attribute3Params = binding.attribute3.layoutParams as LinearLayout.LayoutParams
                val attribute4Params = binding.attribute4.layoutParams as LinearLayout.LayoutParams
                attribute2Params.weight = 1.0f
                attribute3Params.weight = 1.0f
                attribute4Params.weight = 1.0f
                width1 = binding.attribute1.width
                width2 = binding.attribute2.width
                width3 = binding.attribute3.width
                width4 = binding.attribute4.width
                initRcvProduct()
                binding.attribute1.viewTreeObserver.removeGlobalOnLayoutListener(this)
            }
        })
        binding.attribute2.viewTreeObserver.addOnGlobalLayoutListener(object :
            OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                width2 = binding.attribute2.width
                initRcvProduct()
                binding.attribute2.viewTreeObserver.removeGlobalOnLayoutListener(this)
            }
        })
        binding.attribute3.viewTreeObserver.addOnGlobalLayoutListener(object :
            OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                width3 = binding.attribute3.width
                initRcvProduct()
                binding.attribute3.viewTreeObserver.removeGlobalOnLayoutListener(this)
            }
        })
        binding.attribute4.viewTreeObserver.addOnGlobalLayoutListener(object :
            OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                width4 = binding.attribute4.width
                initRcvProduct()
                binding.attribute4.viewTreeObserver.removeGlobalOnLayoutListener(this)
            }
        })
    }

    override fun onClick() {

        binding.apply {

            // The header add button appends a blank row at the end, unlike the row add button,
            // which inserts after its own row.
            btnAdd.onClick {
                changeFlag = true
                val e = OrderDetailBean.OrderDetailListBean()
                e.unit = "件"
                orderList.add(e)
                binding.recycler.adapter?.notifyDataSetChanged()
            }
            btnSave.onClick {
                // scopeDialog shows a loading dialog while saveOrder runs with this activity and
                // its binding.
                scopeDialog {
                    saveOrder(this, this@PurchaseOrderCreateActivity, binding)
                }
            }
            btnCreate.onClick {
                if (StringUtil.isNullOrEmpty(selectFactoryId)) {
                    toast("请选择厂家")

                    return@onClick
                }
                // An existing order goes through submitAndStartGroup with a loading dialog; a new
                // one goes through submitNewOrder with no dialog.
                if (orderId.isNotEmpty()) {
                    scopeDialog {
                        submitAndStartGroup(this, this@PurchaseOrderCreateActivity, binding)
                    }
                } else {
                    scopeNetLife {
                        submitNewOrder(this, this@PurchaseOrderCreateActivity, binding)
                    }
                }
            }

            switchUrgent.setOnCheckedChangeListener { compoundButton, b ->
                ifurgent = if (b) {
                    "1"
                } else {
                    "2"
                }
            }

            switchPay.setOnCheckedChangeListener { compoundButton, b ->
                shoukuan = if (b) {
                    "2"
                } else {
                    "1"
                }
            }
            btnSelectFactory.onClick {
                selectFactoryDialog(binding.btnSelectFactory, 2)

            }

        }
    }


    /**
     * After 300 ms, reads the on-screen top of the row's rl view and scrolls the page down 1000 px
     * if that top is less than 1000 px above the screen bottom. For example, screenHeight 2340 and
     * top 1500 give diff 840, so the page scrolls. getChildAt takes a child index, so it matches
     * the row position only while every row is attached from position 0.
     */
    private fun checkCurrentViewHeight(changePosition: Int) {
        val screenHeight = ScreenUtil.getScreenHeight(this)
        binding.recycler.postDelayed({
            val rect = Rect()
            val view = binding.recycler.getChildAt(changePosition).findViewById<LinearLayout>(R.id.rl)
            view.getGlobalVisibleRect(rect)
            val top = rect.top
            // 编辑行靠近屏幕底部时向下滚动
            val diff = screenHeight - top
            if (diff < 1000) {
                binding.scrollView.smoothScrollBy(0, 1000)

            }
        }, 300)


    }

    fun initRcvProduct() {
        if (width1 == 0 || width2 == 0 || width3 == 0 || width4 == 0) {
            return
        }

        // Builds the row adapter using the measured column widths and returns it; inside apply,
        // modelPosition is the tapped row.
        binding.recycler.cropOrderCreate(3, width1, width2, width3, width4).apply {
            onClick(R.id.tv1) {
                changeFlag = true
                val changePosition = modelPosition
                checkCurrentViewHeight(changePosition)

                val view = binding.recycler.getChildAt(changePosition).findViewById<View>(R.id.tv1)
                // The product picker pops up below the tapped cell and closes on an outside touch;
                // setupProductSearch receives the layer and the row position.
                AnyLayer.popup(view)
                    .direction(PopupLayer.Align.Direction.VERTICAL)
                    .horizontal(PopupLayer.Align.Horizontal.CENTER)
                    .vertical(PopupLayer.Align.Vertical.BELOW)
                    .inside(true)
                    .outsideTouchedToDismiss(true)
                    .contentView(R.layout.dialog_product_select)
                    .backgroundColorRes(R.color.dialog_bg)
                    .bindData {
                        scopeNet {
                            setupProductSearch(it, changePosition, it)
                        }
                    }
                    .show()

            }
            onClick(R.id.tv2) {
                changeFlag = true
                val changePosition = modelPosition
                checkCurrentViewHeight(changePosition)

                val view =
                    binding.recycler.getChildAt(changePosition).findViewById<View>(R.id.tv2)
                AnyLayer.popup(view)
                    .direction(PopupLayer.Align.Direction.VERTICAL)
                    .horizontal(PopupLayer.Align.Horizontal.CENTER)
                    .vertical(PopupLayer.Align.Vertical.BELOW)
                    .inside(true)
                    .outsideTouchedToDismiss(true)
                    .contentView(R.layout.dialog_product_select)
                    .backgroundColorRes(R.color.dialog_bg)
                    .bindData {
                        scopeNet {
                            // The colour picker uses the same popup setup, and ColorSearchSetup
                            // fills it for this row.
                            ColorSearchSetup(it, this@PurchaseOrderCreateActivity, changePosition, it).setup()
                        }
                    }
                    .show()
            }

            onClick(R.id.btnDelete) {
                changeFlag = true

                // Nothing prevents deleting the last row, so orderList can become empty.
                orderList.removeAt(modelPosition)
                binding.recycler.adapter?.notifyDataSetChanged()
            }
            onClick(R.id.btnAdd) {
                changeFlag = true

                val e = OrderDetailBean.OrderDetailListBean()

                // The new row copies the tapped row's unit, or "件" if that unit is null or empty,
                // and its fabric. For example, tapping add on row 2 with unit "米" inserts a row at
                // index 3 with unit "米" and the same fabric.
                if ((models?.get(modelPosition)as OrderDetailBean.OrderDetailListBean).unit.isNullOrEmpty()) {
                    e.unit = "件"
                } else {
                    e.unit =(models?.get(modelPosition)as OrderDetailBean.OrderDetailListBean).unit
                }

                e.fabric = (models?.get(modelPosition)as OrderDetailBean.OrderDetailListBean).fabric

                orderList.add(modelPosition + 1,e)
                binding.recycler.adapter?.notifyDataSetChanged()
            }
            // models and orderList are the same list, so changes made through either one show up
            // in the other.
            models = orderList

        }
        hasInitFlag = true
    }

}
