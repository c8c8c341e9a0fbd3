/*
 * Screen for creating a cropping order or editing an existing one, picked by whether an `order_id`
 * extra is present. Rows live in `orderList`, which becomes the recycler adapter's model list once
 * `initRcvProduct` has all four header column widths. Edits to rows, switches and remarks feed
 * `changeFlag` and the field comparisons in `backCheck`, which decide whether leaving asks for
 * confirmation. Typing a customer name starts a cancellable search, and `selectFlag` suppresses
 * that search for programmatic text changes. Saving, creating and updating are delegated to helper
 * objects run inside a dialog coroutine scope.
 */
package com.galtevia.agencyreceipt.ui.home.croppingorder.activity

import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout

import com.drake.brv.utils.bindingAdapter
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

class CroppingOrderCreateActivity : BaseActivity<ActivityOrderCreateBinding>() {
    /**
     * When true, the next non-empty change to the customer-name field is swallowed instead of
     * searched, and the flag drops back to false. Set before programmatic `setText` calls and
     * whenever the suggestion list is hidden.
     */
    var selectFlag = false
    /**
     * "1" while the urgent switch is on, "2" while off; "2" is the new-order default that
     * `backCheck` compares against.
     */
    var ifurgent = "2"
    /**
     * Inverted relative to `ifurgent`: "2" while the pay switch is on, "1" while off, with "1" as
     * the new-order default.
     */
    var shoukuan = "1"
    var selectName = ""
    private var fabricList = ArrayList<SpinnerBean>()
    private var colorList = ArrayList<SpinnerBean>()
    /**
     * Becomes true only after `initRcvProduct` has attached the adapter; until then, calling
     * `notifyDataSetChanged` on the recycler would find no binding adapter.
     */
    private var hasInitFlag = false
    /**
     * Null until the order-detail request returns, so `backCheck` falls back to new-order defaults
     * if the user leaves before loading finishes.
     */
    private var orderDetailBean: OrderDetailBean? = null
    /**
     * Set by row edits, added or deleted rows and the input-number event. Nothing shown here
     * resets it, so once set, leaving always asks for confirmation.
     */
    private var changeFlag = false
    private var unitList = ArrayList<SpinnerBean>()
    var groupId = ""
    var orderId = ""
    private var rxManager = RxManager()

    /**
     * Measured widths of the four header columns; zero means not measured yet, and
     * `initRcvProduct` waits until none is zero.
     */
    var width1 = 0
    var width2 = 0
    var width3 = 0
    var width4 = 0

    /**
     * Shared with the adapter by reference (`adapter.models = orderList`), so every mutation here
     * must be followed by a notify call to show up.
     */
    lateinit var orderList: ArrayList<OrderDetailBean.OrderDetailListBean>

    override fun getViewBinding() = ActivityOrderCreateBinding.inflate(layoutInflater)

    override fun onBackListener() {
        backCheck()
    }

    /**
     * Back is always consumed here so that `backCheck` decides whether to finish; other keys go to
     * the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        var handled = true
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backCheck()
        } else {
            handled = super.onKeyDown(keyCode, event)
        }
        return handled
    }

    /**
     * Remarks, pay and urgent state are compared with the loaded order, or with the defaults for a
     * new order. Example: on a new order with the urgent switch turned on, `ifurgent` is "1",
     * which differs from "2", so the confirm dialog appears instead of finishing.
     */
    private fun backCheck() {
        hideRcvUserName()
        // orderDetailBean is only set once the detail request finishes; before that the new-order
        // defaults are compared.
        if (orderId.isNotEmpty() && orderDetailBean != null) {
            val remark = binding.etOrderRemarks.text()
            if (remark != orderDetailBean!!.beizhu.orEmpty()) {
                changeFlag = true
            }
            if (shoukuan != orderDetailBean!!.shoukuan) {
                changeFlag = true
            }
            if (ifurgent != orderDetailBean!!.ifurgent) {
                changeFlag = true
            }
        } else {
            if (binding.etOrderRemarks.text().isNotEmpty()) {
                changeFlag = true
            }
            if (ifurgent != "2") {
                changeFlag = true
            }
            if (shoukuan != "1") {
                changeFlag = true
            }
        }
        if (changeFlag) {
            commonDialog("是否保存", "本次编辑尚未保存，确定要离开当前页面？", "取消", "确认",
                onSure = {
                    finish()
                })
        } else {
            finish()
        }
    }

    override fun iniView() {
        groupId = getIntentString("groupId")
        orderId = getIntentString("order_id")
        orderList = arrayListOf()
        initTabLayout()
        if (orderId.isNotEmpty()) {
            scopeDialog {
                orderDetailBean =
                    orderDetail(orderId)
                // An empty id in the response leaves the screen with no rows and default switches.
                if (orderDetailBean!!.id.isNotEmpty()) {
                    orderList.addAll(orderDetailBean!!.dataList)
                    // Set before filling the name so that the resulting text change does not
                    // launch a customer search.
                    selectFlag = true
                    binding.etUserName.setText(orderDetailBean!!.username)
                    binding.switchUrgent.isChecked = orderDetailBean!!.ifurgent == "1"
                    binding.switchPay.isChecked = orderDetailBean!!.shoukuan == "2"
                    if (orderDetailBean!!.beizhu.isNotEmpty()) {
                        binding.etOrderRemarks.setText(orderDetailBean!!.beizhu)
                    }
                    // If the adapter is not built yet, the loaded rows are picked up later when
                    // `initRcvProduct` assigns `orderList` as the models.
                    if (hasInitFlag) {
                        binding.recycler.bindingAdapter.notifyDataSetChanged()
                    }
                }
            }
        } else {
            // A new order starts with one blank row whose unit defaults to 米.
            val order = OrderDetailBean.OrderDetailListBean()
            order.unit = "米"
            orderList.add(order)
            if (hasInitFlag) {
                binding.recycler.bindingAdapter.notifyDataSetChanged()
            }
        }
        scopeNetLife {
            // Feeds the unit popup on `tv4`; until this returns, that popup receives the empty
            // initial list.
            unitList = getunitlist()!!
        }
        binding.rcvUserName.gone()
        binding.recycler.visible()
        rxManager.on("tag_close") {
            finish()
        }
        // Row quantities come back through this event keyed by adapter position; the position must
        // still be valid in `orderList`.
        receiveEvent<InputNumBean>("inputNum") {
            val order = orderList[it.position]
            if (order != null) {
                order.num = it.num
            }
            changeFlag = true
        }
    }

    /**
     * 为表头各列注册布局监听
     */
    private fun initTabLayout() {
        binding.apply {
            attribute1.viewTreeObserver.addOnGlobalLayoutListener(TabWidthListener1(binding,this@CroppingOrderCreateActivity))
            attribute2.viewTreeObserver.addOnGlobalLayoutListener(TabWidthListener2(binding,this@CroppingOrderCreateActivity))
            attribute3.viewTreeObserver.addOnGlobalLayoutListener(TabWidthListener3(binding,this@CroppingOrderCreateActivity))
            attribute4.viewTreeObserver.addOnGlobalLayoutListener(TabWidthListener4(binding,this@CroppingOrderCreateActivity))
        }
    }

    override fun onClick() {
        binding.apply {
            // Appends a blank row with the default unit and marks the form as changed.
            btnAdd.onClick {
                selectFlag = true
                rcvUserName.gone()
                changeFlag = true
                val order = OrderDetailBean.OrderDetailListBean()
                order.unit = "米"
                orderList.add(order)
                recycler.adapter?.notifyDataSetChanged()
            }
            btnSave.onClick {
                hideRcvUserName()
                scopeDialog {
                    with(SaveCroppingOrder(this@CroppingOrderCreateActivity, binding)) { saveOrder() }
                }
            }
            btnCreate.onClick {
                hideRcvUserName()
                // Both create and update require a customer name; `orderId` decides which helper
                // runs.
                if (etUserName.text().isEmpty()) {
                    toast("请输入客户名称")
                    return@onClick
                }
                if (orderId.isNotEmpty()) {
                    scopeDialog {
                        UpdateOrderDetailAndPush(this@CroppingOrderCreateActivity, binding).invoke(this)
                    }
                } else {
                    scopeDialog {
                        CreateOrderAndNavigate(this@CroppingOrderCreateActivity, binding).invoke(this)
                    }
                }
            }

            switchUrgent.setOnCheckedChangeListener { _, isChecked ->
                ifurgent = if (isChecked) {
                    "1"
                } else {
                    "2"
                }
                hideRcvUserName()
            }
            switchPay.setOnCheckedChangeListener { _, isChecked ->
                shoukuan = if (isChecked) {
                    "2"
                } else {
                    "1"
                }
                hideRcvUserName()
            }

            etUserName.addTextChangedListener(object : TextWatcher {
                var search: Job? = null

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Each new query cancels the previous search job, so only the latest text's
                // results can reach the suggestion list. Clearing the field hides the list and
                // re-enables searching.
                override fun afterTextChanged(s: Editable?) {
                    if (s.toString().isNotEmpty()) {
                        if (!selectFlag) {
                            search?.cancel()
                            search = scopeNetLife {
                                CustomerNameSearch(s!!, binding, this@CroppingOrderCreateActivity).invoke(this)
                            }
                        } else {
                            selectFlag = false
                        }
                    } else {
                        selectFlag = false
                        rcvUserName.gone()
                    }
                }
            })

            // The first touch while searching is enabled only closes the suggestions and consumes
            // the event; later touches scroll normally because `selectFlag` is then true.
            scrollView.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                    if (!selectFlag) {
                        selectFlag = true
                        rcvUserName.gone()
                        return true
                    }
                    return false
                }

            })
        }
    }

    /**
     * Waits 300 ms, reads the global top of the row's `rl` view and scrolls the page down by 1000
     * px when that top is within 1000 px of the screen bottom. Example: screen height 2000 and row
     * top 1300 give 700 < 1000, so it scrolls; a top of 900 gives 1100, so it does not.
     */
    private fun checkCurrentViewHeight(changePosition: Int) {
        val height = ScreenUtil.getScreenHeight(this)
        binding.recycler.postDelayed({
            val rect = Rect()
            // 获取指定View的全局可见位置
            binding.recycler.getChildAt(changePosition).findViewById<LinearLayout>(R.id.rl)
                .getGlobalVisibleRect(rect)
            val itemBottom = rect.top
            // 计算底部的是否遮挡
            if (height - itemBottom < 1000) {
                binding.scrollView.smoothScrollBy(0, 1000)
            }
        }, 300)
    }

    /**
     * Does nothing until every column width is non-zero, so the adapter is built with final
     * widths. It then registers the row click handlers, assigns the models and sets `hasInitFlag`.
     */
    fun initRcvProduct() {
        if (width1 != 0 && width2 != 0 && width3 != 0 && width4 != 0) {
            val adapter = binding.recycler.cropOrderCreate(1, width1, width2, width3, width4)
            adapter.onClick(R.id.tv1) {
                hideRcvUserName()
                changeFlag = true
                // The position is captured before the popup opens, so the fabric and color
                // handlers write to the row that was tapped.
                val position = modelPosition
                checkCurrentViewHeight(position)
                val adapterView = binding.recycler.getChildAt(position)
                val tv1View = adapterView.findViewById<View>(R.id.tv1) as View
                AnyLayer.popup(tv1View)
                    .direction(PopupLayer.Align.Direction.VERTICAL)
                    .horizontal(PopupLayer.Align.Horizontal.CENTER)
                    .vertical(PopupLayer.Align.Vertical.BELOW)
                    .inside(true)
                    .outsideTouchedToDismiss(true)
                    .contentView(R.layout.dialog_product_select)
                    .backgroundColorRes(R.color.dialog_bg)
                    .bindData<Nothing?> {
                        scopeNet {
                            setupFabricSearch(it, position, it)
                        }
                    }
                    .show()
            }

            adapter.onClick(R.id.tv2) {
                hideRcvUserName()
                changeFlag = true
                val position = modelPosition
                checkCurrentViewHeight(position)
                val adapterView = binding.recycler.getChildAt(position)
                val tv2View = adapterView.findViewById<View>(R.id.tv2) as View
                AnyLayer.popup(tv2View)
                    .direction(PopupLayer.Align.Direction.VERTICAL)
                    .horizontal(PopupLayer.Align.Horizontal.CENTER)
                    .vertical(PopupLayer.Align.Vertical.BELOW)
                    .inside(true)
                    .outsideTouchedToDismiss(true)
                    .contentView(R.layout.dialog_product_select)
                    .backgroundColorRes(R.color.dialog_bg)
                    .bindData<Nothing?> {
                        scopeNet {
                            ColorLayerInit(it, this@CroppingOrderCreateActivity, position, it).start()
                        }
                    }
                    .show()
            }

            // Opens the unit chooser anchored at the row's `tv4`; the chosen unit is written
            // straight into that row's bean.
            adapter.onClick(R.id.tv4) {
                hideRcvUserName()
                changeFlag = true
                (XPopup.Builder(this@CroppingOrderCreateActivity)
                    .atView(this@onClick.findView(R.id.tv4))
                    .asCustom(
                        ProductSelectPop(
                            this@CroppingOrderCreateActivity,
                            this@onClick.findView(R.id.tv4), 3, unitList
                        )
                    )
                    .show() as ProductSelectPop)
                    .setOnChoiceFinishListener {
                        val order = orderList[this@onClick.modelPosition]
                        if (order != null) {
                            order.unit = it
                        }
                    }
            }
            adapter.onClick(R.id.btnDelete) {
                hideRcvUserName()
                changeFlag = true
                // Removes by model position and refreshes the whole list, which shifts the
                // positions of every later row.
                orderList.removeAt(this@onClick.modelPosition)
                binding.recycler.adapter?.notifyDataSetChanged()
            }
            // Inserts a new row directly below the tapped one, copying its fabric and its unit, or
            // 米 when the unit is null or empty; other fields start blank.
            adapter.onClick(R.id.btnAdd) {
                hideRcvUserName()
                changeFlag = true
                val copyOrder = OrderDetailBean.OrderDetailListBean()
                val dataBean =
                    adapter.models?.get(this@onClick.modelPosition) as OrderDetailBean.OrderDetailListBean
                if (dataBean.unit.isNullOrEmpty()) {
                    copyOrder.unit = "米"
                } else {
                    copyOrder.unit = dataBean.unit
                }
                copyOrder.fabric = dataBean.fabric
                orderList.add(this@onClick.modelPosition + 1, copyOrder)
                binding.recycler.adapter?.notifyDataSetChanged()
            }
            // Models are assigned after the handlers are registered, and the flag is set last so
            // that later reloads know a notify is safe.
            adapter.models = orderList
            hasInitFlag = true
        }
    }

    /**
     * Hides the suggestion list and sets `selectFlag`, so the next name change made by the code is
     * not treated as a search.
     */
    private fun hideRcvUserName() {
        selectFlag = true
        binding.rcvUserName.gone()
    }

    override fun startPadding() = true

    override fun title(): String {
        return "创建裁剪单"
    }

    override fun topBarHide() = false
}
