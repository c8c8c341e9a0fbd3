/*
 * Lets the user edit an existing cutting order's rows, remarks and the urgent and payment
 * switches, then save, cancel or finish the order. iniView loads the unit list and the order
 * detail, locks the order if it is unlocked, and fills the form. It then waits for the four header
 * cells to be laid out, and only when all four widths are known does initRcvProduct bind orderList
 * to the recycler with its row click handlers. Row clicks and the "inputNum" and "stateSelect"
 * events all write into orderList and set changeFlag. Back navigation compares the form with the
 * loaded bean to decide whether to ask before leaving.
 */
package com.galtevia.agencyreceipt.ui.home.croppingorder.activity

import android.graphics.Rect
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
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
import com.galtevia.agencyreceipt.databinding.ActivityCroppingOrderChangeBinding
import com.galtevia.agencyreceipt.pop.ProductSelectPop
import com.galtevia.agencyreceipt.ui.home.adapter.cropOrderChange
import com.elvora.base.BaseActivity
import com.elvora.base.RxManager
import com.elvora.extension.commonDialog
import com.elvora.extension.getIntentString
import com.elvora.extension.onClick
import com.elvora.extension.text
import com.elvora.utils.ScreenUtil
import com.elvora.utils.StringUtil
import com.lxj.xpopup.XPopup
import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.popup.PopupLayer

/**
 * 裁剪单-改单
 */
class CroppingOrderChangeActivity : BaseActivity<ActivityCroppingOrderChangeBinding>() {

    /**
     * Set to true by every row click, row add, row delete and row event. The back handlers also
     * set it when the remarks or a switch differ from the loaded bean; it is read only to choose
     * between a confirm dialog and a plain finish.
     */
    private var changeFlag = false//是否修改过

    var orderDetailBean: OrderDetailBean? = null
    /**
     * Assigned from the loaded bean's dataList, so it is the same list object and row edits are
     * made on the bean's own rows. It must not be read before the order detail has loaded, or a
     * lateinit access exception is thrown.
     */
    lateinit var orderList: ArrayList<OrderDetailBean.OrderDetailListBean>

    /**
     * Widths of the four header cells, each 0 until measured; they are passed to the adapter so
     * the row columns line up with the header.
     */
    var width1 = 0
    var width2 = 0
    var width3 = 0
    var width4 = 0

    var orderId = ""

    var hasChangeUrgent = "2" //是否修改加急
    var hasChangeShoukuan = "2" //是否修改收款
    /**
     * ifurgent is "1" when the urgent switch is on and "2" when off; shoukuan is the reverse
     * pairing, "2" when the pay switch is on and "1" when off.
     */
    var ifurgent = "2"
    var shoukuan = "1"

    private val fabricList = arrayListOf<SpinnerBean>()
    private val colorList = arrayListOf<SpinnerBean>()

    /**
     * Replaced by the getunitlist result in iniView and passed as the choices for the tv4 popup.
     */
    private var unitList = arrayListOf<SpinnerBean>()

    /**
     * Lock state read when the order loads. A value of "1" blocks saving and also stops onDestroy
     * from releasing the lock.
     */
    private var lockedState = ""

    /**
     * 消息通道
     */
    private val rxManager = RxManager()

    override fun getViewBinding(): ActivityCroppingOrderChangeBinding {
        return ActivityCroppingOrderChangeBinding.inflate(layoutInflater)
    }

    /**
     * 检测当前布局高度
     */
    private fun checkCurrentViewHeight(changePosition: Int) {
        // After a 300 ms delay, reads the on-screen top of the row's rl view. If less than 1000 px
        // of screen remains below it, scrolls by 1000 px so a popup below the row has room.
        // Example: on a 2340 px screen with top at 1500, 840 < 1000, so it scrolls; with top at
        // 1200, 1140 remains and nothing happens. The adapter position is used directly as the
        // child index.
        val screenHeight = ScreenUtil.getScreenHeight(this)
        binding.recycler.postDelayed({
            val rect = Rect()
            val view = binding.recycler.getChildAt(changePosition).findViewById<LinearLayout>(R.id.rl)
            view.getGlobalVisibleRect(rect)
            val top = rect.top
            if (screenHeight - top < 1000) {
                binding.scrollView.smoothScrollBy(0, 1000)
            }
        }, 300)
    }

    /**
     * 四列宽度都测量到后，初始化商品列表
     */
    fun initRcvProduct() {
        // Each of the four layout listeners calls this once after storing its width. Only the last
        // one to arrive finds all four widths set, so the adapter is built a single time.
        if ((width1 == 0) || (width2 == 0) || (width3 == 0) || (width4 == 0)) {
            return
        }

        val recycler = binding.recycler
        val adapter = recycler.cropOrderChange(1, width1, width2, width3, width4)
        // Opens an AnyLayer popup anchored below this row's tv1 cell and fills it through
        // ProductSearchLayerSetup for the row's position, inside a network coroutine scope.
        adapter.onClick(R.id.tv1) {
            changeFlag = true
            val item = this
            val position = item.modelPosition

            checkCurrentViewHeight(position)
            val view = binding.recycler.getChildAt(position).findViewById<View>(R.id.tv1)
            AnyLayer.popup(view).direction(PopupLayer.Align.Direction.VERTICAL)
                .horizontal(PopupLayer.Align.Horizontal.CENTER)
                .vertical(PopupLayer.Align.Vertical.BELOW)
                .inside(true)
                .outsideTouchedToDismiss(true)
                .contentView(R.layout.dialog_product_select)
                .backgroundColorRes(R.color.dialog_bg)
                .bindData {
                    scopeNet {
                        ProductSearchLayerSetup(it, this@CroppingOrderChangeActivity, position, it).invokeSuspend()
                    }
                }
                .show()
        }
        // Same popup flow as tv1, but anchored on tv2 and filled by ColorSearchLayerSetup.
        adapter.onClick(R.id.tv2) {
            changeFlag = true
            val item = this
            val position = item.modelPosition
            checkCurrentViewHeight(position)
            val view = binding.recycler.getChildAt(position).findViewById<View>(R.id.tv2)
            AnyLayer.popup(view).direction(PopupLayer.Align.Direction.VERTICAL)
                .horizontal(PopupLayer.Align.Horizontal.CENTER)
                .vertical(PopupLayer.Align.Vertical.BELOW)
                .inside(true)
                .outsideTouchedToDismiss(true)
                .contentView(R.layout.dialog_product_select)
                .backgroundColorRes(R.color.dialog_bg)
                .bindData {
                    scopeNet {
                        ColorSearchLayerSetup(it, this@CroppingOrderChangeActivity, position, it).invokeSuspend()
                    }

                }
                .show()

        }
        // Shows the unit choice popup with unitList; the listener added after show() writes the
        // chosen value into this row's unit.
        adapter.onClick(R.id.tv4) {
            changeFlag = true
            XPopup.Builder(this@CroppingOrderChangeActivity)
                .atView(findView(R.id.tv4))
                .asCustom(ProductSelectPop(this@CroppingOrderChangeActivity, findView<TextView>(R.id.tv4), 3, unitList)).apply {
                    show()
                }.let {
                    val pop = it as ProductSelectPop
                    pop.setOnChoiceFinishListener {
                        orderList[modelPosition]?.unit = it
                    }
                }
        }
        // Soft delete: the row stays in orderList and is only marked with deflag "1" before the
        // list is redrawn.
        adapter.onClick(R.id.btnDelete) {
            changeFlag = true
            orderList[modelPosition]?.deflag = "1"
            binding.recycler.adapter?.notifyDataSetChanged()
        }
        // Inserts a new row directly below the clicked one and copies its fabric and unit, using
        // "米" when the clicked row has no unit. Example: clicking row 2 puts the new row at index
        // 3 and shifts later rows down by one.
        adapter.onClick(R.id.btnItemAdd) {
            changeFlag = true
            val orderDetailListBean = OrderDetailBean.OrderDetailListBean()

            if ((adapter.models?.get(modelPosition) as OrderDetailBean.OrderDetailListBean).unit.isNullOrEmpty()) {
                orderDetailListBean?.unit = "米"
            } else {
                orderDetailListBean?.unit = (adapter.models?.get(modelPosition) as OrderDetailBean.OrderDetailListBean).unit
            }

            orderDetailListBean?.fabric = (adapter.models?.get(modelPosition) as OrderDetailBean.OrderDetailListBean).fabric


            orderList?.add(modelPosition + 1, orderDetailListBean)
            binding.recycler.adapter?.notifyDataSetChanged()
        }
        // Binds the same orderList instance, so later adds, deletes and field writes appear after
        // notifyDataSetChanged.
        adapter.models = orderList

    }

    override fun iniView() {
        //取出订单id
        orderId = getIntentString("order_id")
        scopeNetLife {
            // Loads in parallel with the order detail; until it returns, the tv4 popup is given an
            // empty list.
            unitList = getunitlist()!!
        }

        //加载视图层
        scopeDialog {
            //获取订单详情
            orderDetailBean = orderDetail(orderId)

            // Lock the order for this screen only when it is unlocked: no state or state "2"
            // means unlocked, and "1" is left alone.
            lockedState = orderDetailBean?.locedstate.orEmpty()
            if (StringUtil.isNullOrEmpty(lockedState) || lockedState == "2") {
                lockedorder(orderId, "1")
            }

            // Throws if the detail or its dataList is null, which ends this scope before the form
            // is filled.
            orderList = orderDetailBean?.dataList!!

            binding.etUserName.setText(orderDetailBean?.username)
            // Maps the loaded strings onto the switches: ifurgent "1" turns urgent on, shoukuan
            // "2" turns pay on.
            binding.switchUrgent.isChecked = orderDetailBean?.ifurgent == "1"

            binding.switchPay.isChecked = orderDetailBean?.shoukuan == "2"
            if (orderDetailBean?.beizhu != null && orderDetailBean?.beizhu!!.isNotEmpty()) {
                binding.etOrderRemarks.setText(orderDetailBean?.beizhu)
            }

            // The four listeners below are set up only after the data has loaded, so orderList
            // exists when initRcvProduct builds the adapter. Each one ignores layouts with a zero
            // width, removes itself after the first nonzero width, stores the width and calls
            // initRcvProduct.
            binding.attribute1.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (binding.attribute1.width != 0) {
                        binding.attribute1.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        width1 = binding.attribute1.width
                        initRcvProduct()
                    }
                }
            })

            binding.attribute2.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (binding.attribute2.width != 0) {
                        binding.attribute2.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        width2 = binding.attribute2.width
                        initRcvProduct()
                    }
                }
            })

            binding.attribute3.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (binding.attribute3.width != 0) {
                        binding.attribute3.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        width3 = binding.attribute3.width
                        initRcvProduct()
                    }
                }
            })

            binding.attribute4.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (binding.attribute4.width != 0) {
                        binding.attribute4.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        width4 = binding.attribute4.width
                        initRcvProduct()
                    }
                }
            })
        }

        //关闭当前界面
        rxManager.on("tag_close") {
            this@CroppingOrderChangeActivity.finish()
        }
        //监听 数量输入 的信息
        receiveEvent<InputNumBean>("inputNum") {
            // The event's position indexes orderList directly, and its num value becomes that
            // row's quantity.
            orderList[it.position]?.num = it.num
            changeFlag = true
        }
        //监听 状态选择 的信息
        receiveEvent<InputNumBean>("stateSelect") {
            val input = it.num
            val orderDetailListBean = orderList[it.position]

            // "has" is stored as "√", "no" as "×", and any other value is stored unchanged.
            if (input == "has") {
                orderDetailListBean?.state = "√"
            } else if (input == "no") {
                orderDetailListBean?.state = "×"
            } else {
                orderDetailListBean?.state = it.num
            }
            changeFlag = true
        }
    }

    override fun startPadding(): Boolean {
        return true
    }

    override fun onClick() {
        //保存
        binding.btnSave.onClick {
            // When the order was already locked ("1") at load time, only a notice is shown and
            // confirmOrderChange is not called.
            if (lockedState == "1") {
                saveSuccessDialog("需求已更改，请重新查看")
            } else {
                scopeDialog {
                    confirmOrderChange(this)
                }
            }
        }
        //新增
        binding.btnAdd.onClick {
            changeFlag = true
            val orderDetailListBean = OrderDetailBean.OrderDetailListBean()
            orderDetailListBean.unit = "米"
            // Appends to the end of the list with unit "米"; unlike btnItemAdd, no fabric is
            // copied.
            orderList.add(orderDetailListBean)
            binding.recycler.adapter?.notifyDataSetChanged()
        }
        //是否加急
        binding.switchUrgent.setOnCheckedChangeListener { compoundButton, b ->
            ifurgent = if (b) "1" else "2"
        }
        //是否收款
        binding.switchPay.setOnCheckedChangeListener { compoundButton, b ->
            shoukuan = if (b) "2" else "1"
        }
        //取消订单
        binding.btnCancel.onClick {
            // showOrderStateOneDialog runs only after the user confirms in the dialog.
            commonDialog("取消订单", "是否确定取消此订单？", "取消", "确定", onSure = {
                showOrderStateOneDialog()
            })
        }
        //一键完成
        binding.btnOneKeyFinish.onClick {
            // Runs applyOrderStateThree in a dialog scope right away, with no confirmation step.
            scopeDialog {
                applyOrderStateThree(this)
            }
        }

    }

    override fun title() = "填写裁剪单"

    override fun topBarHide() = false

    /**
     * 点击返回按钮
     */
    override fun onBackListener() {
        // The remarks are compared as text against the loaded beizhu, with null treated as empty.
        // The switch strings are compared directly, so a null value in the bean always counts as
        // changed. Example: loaded shoukuan "1" with the pay switch off gives "1" == "1", so no
        // change is recorded.
        if (binding.etOrderRemarks.text() != orderDetailBean?.beizhu.orEmpty()) {//备注发生了变化
            changeFlag = true
        }
        if (shoukuan != orderDetailBean?.shoukuan) { //是否收款发生了变化
            changeFlag = true
        }
        if (ifurgent != orderDetailBean?.ifurgent) { //是否加急发生了变化
            changeFlag = true
        }


        if (changeFlag) {
            commonDialog("取消修改", "请确认是否取消本次修改，并退出当前界面？", cancel = "取消", sure = "确认", onSure = {
                finish()
            })
        } else {
            finish()
        }
    }

    /**
     * 监听物理键
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Repeats the onBackListener check for the hardware back key. Returning true consumes the
        // key, so only this code decides whether to finish; every other key goes to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.etOrderRemarks.text() != orderDetailBean?.beizhu.orEmpty()) {//备注发生了变化
                changeFlag = true
            }
            if (shoukuan != orderDetailBean?.shoukuan) { //是否收款发生了变化
                changeFlag = true
            }
            if (ifurgent != orderDetailBean?.ifurgent) { //是否加急发生了变化
                changeFlag = true
            }

            if (changeFlag) {
                commonDialog("取消修改", "请确认是否取消本次修改，并退出当前界面？", cancel = "取消", sure = "确认", onSure = {
                    finish()
                })
            } else {
                finish()
            }
        } else {
            return super.onKeyDown(keyCode, event)
        }

        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the lock with state "2" on destroy, only when this screen took it (the order was
        // loaded and not already "1").
        if (orderDetailBean != null && lockedState != "1") scopeNetLife {
            lockedorder(orderId, "2")
        }
    }

}
