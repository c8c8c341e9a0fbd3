/*
 * Edits one packing order's header (urgent flag, payment flag, remarks) and its product rows,
 * holding a lock on the order while the screen is open. iniView fetches the unit list and the
 * order detail, locks the order unless it was already locked, fills the header, and builds the row
 * list only after four column headers have been measured. Row editors report changes back as
 * events keyed by row position, and those handlers write straight into orderList, the same list
 * the adapter shows. Save validates the rows and hands off to LockAndUpdateOrderSender, and
 * onDestroy releases the lock if this screen took it.
 */
package com.galtevia.agencyreceipt.ui.home.packorder.activity

import android.graphics.Rect
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.channel.receiveEvent
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNet
import com.drake.net.utils.scopeNetLife
import com.drake.tooltip.toast
import com.galtevia.agencyreceipt.R
import com.galtevia.agencyreceipt.api.getunitlist
import com.galtevia.agencyreceipt.api.lockedorder
import com.galtevia.agencyreceipt.api.orderDetail
import com.galtevia.agencyreceipt.bean.InputNumBean
import com.galtevia.agencyreceipt.bean.OrderDetailBean
import com.galtevia.agencyreceipt.bean.SpinnerBean
import com.galtevia.agencyreceipt.common.saveSuccessDialog
import com.galtevia.agencyreceipt.databinding.ActivityPackOrderChangeBinding
import com.galtevia.agencyreceipt.pop.ProductSelectPop
import com.galtevia.agencyreceipt.ui.home.adapter.packProductChange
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

class PackingOrderChangeActivity : BaseActivity<ActivityPackOrderChangeBinding>() {

    /**
     * Only ever set to true here; once any row edit, add or delete happens, leaving the screen
     * always asks for confirmation, even if the edit is later undone.
     */
    private var changeFlag = false
    /**
     * Order as loaded from the server; the back handlers compare the current remarks, payment and
     * urgent values against it to detect unsaved header changes.
     */
    var orderDetailBean: OrderDetailBean? = null
    /**
     * Shared with the adapter through adapter.models, so changes made by the event handlers and
     * click handlers show up after a notifyDataSetChanged.
     */
    lateinit var orderList: ArrayList<OrderDetailBean.OrderDetailListBean>
    /**
     * Measured header column widths; zero means not yet measured, and initRcvProduct waits until
     * the first four are non-zero.
     */
    var width1 = 0
    var width2 = 0
    var width3 = 0
    var width4 = 0
    private var width5 = 0
    var width6 = 0
    var hasChangeUrgent = "2"
    var hasChangeShoukuan = "2"
    var orderId = ""
    /**
     * "1" means urgent and "2" not urgent, kept in step with switchUrgent by its change listener.
     */
    var ifurgent = "2"
    /**
     * "2" when switchPay is checked and "1" when not, the reverse of how ifurgent maps to its
     * switch.
     */
    var shoukuan = "1"
    private var fabricList = arrayListOf<SpinnerBean>()
    private var colorList = arrayListOf<SpinnerBean>()
    private var unitList = arrayListOf<SpinnerBean>()
    /**
     * Lock state as loaded: "1" means the order was already locked when this screen opened. Empty
     * or "2" means it was not, so this screen locks it and must release it.
     */
    private var lockedState = ""
    private var rxManager: RxManager = RxManager()

    override fun getViewBinding(): ActivityPackOrderChangeBinding{
        return ActivityPackOrderChangeBinding.inflate(layoutInflater)
    }

    override fun onBackListener() {
        // A header value differs from the loaded order when the remarks text, shoukuan or ifurgent
        // no longer match it; any of these, or an earlier row edit, triggers the discard prompt.
        if (binding.etOrderRemarks.text() != orderDetailBean?.beizhu.orEmpty())
            changeFlag = true
        if (shoukuan != orderDetailBean?.shoukuan)
            changeFlag = true
        if (ifurgent != orderDetailBean?.ifurgent)
            changeFlag = true
        if (changeFlag){
            commonDialog("取消修改","请确认是否取消本次修改，并退出当前界面？","取消","确认",null,{finish()})
        }else {
            finish()
        }
    }

    /**
     * Mirrors onBackListener for the hardware back key and consumes the event, so the default back
     * handling never closes the screen without the check.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.etOrderRemarks.text() != orderDetailBean?.beizhu.orEmpty())
                changeFlag = true
            if (shoukuan != orderDetailBean?.shoukuan)
                changeFlag = true
            if (ifurgent != orderDetailBean?.ifurgent)
                changeFlag = true
            if (changeFlag){
                commonDialog("取消修改","请确认是否取消本次修改，并退出当前界面？","取消","确认",null,{finish()})
            }else {
                finish()
            }

            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun iniView() {
        orderId = getIntentString("order_id")
        // Runs separately from the detail request below, so unitList may still be empty if a unit
        // popup opens before it returns.
        scopeNetLife { unitList = getunitlist()!! }

        scopeDialog {
            orderDetailBean = orderDetail(orderId)

            lockedState = orderDetailBean?.locedstate.orEmpty()
            // Locks the order with "1" when its state is empty or "2", which makes onDestroy
            // responsible for unlocking it.
            if (StringUtil.isNullOrEmpty(lockedState)||lockedState=="2"){//如果需求未锁定，则锁定需求
                lockedorder(orderId,"1")
            }

            // The non-null assertion makes the whole block fail if the response has no dataList,
            // and then no columns are measured and the list stays empty.
            orderList = orderDetailBean?.dataList!!
            binding.tvCustomerName.text = orderDetailBean?.username
            binding.switchUrgent.isChecked =  orderDetailBean?.ifurgent == "1"
            binding.switchPay.isChecked = orderDetailBean?.shoukuan == "2"
            if (orderDetailBean?.beizhu != null && orderDetailBean?.beizhu!!.isNotEmpty()) {
                binding.etOrderRemarks.setText(orderDetailBean?.beizhu)
            }

            // 列宽在布局完成后才能测量，测得后再初始化商品列表
            binding.apply {
                // Each listener removes itself after its first layout pass, so each width is read
                // once. Every one of the four calls initRcvProduct, and only the last to arrive
                // finds all widths set.
                attribute1.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        attribute1.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        width1 = attribute1.width
                        initRcvProduct()
                    }
                })
                attribute2.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        attribute2.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        width2 = attribute2.width
                        initRcvProduct()
                    }
                })
                attribute3.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        attribute3.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        width3 = attribute3.width
                        initRcvProduct()
                    }
                })
                attribute4.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        attribute4.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        width4 = attribute4.width
                        initRcvProduct()
                    }
                })
                // width6 is stored but not passed to the adapter, and this listener does not
                // trigger initRcvProduct.
                attribute6.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        attribute6.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        width6 = attribute6.width
                    }
                })
            }
        }


        rxManager.on("tag_close") { finish() }
        receiveEvent<InputNumBean>("inputNum") { bean ->
            orderList[bean.position]?.num = bean.num
            changeFlag = true
        }
        receiveEvent<InputNumBean>("inputBeiZhu") { bean ->
            orderList[bean.position]?.beizhu = bean.num
            changeFlag = true
        }
        receiveEvent<InputNumBean>("fineCode") { bean ->
            orderList[bean.position]?.detailsize = bean.num
            orderList[bean.position]?.xiaojijian = bean.xiaojijian
            orderList[bean.position]?.xiaojimi = bean.xiaojimi
            changeFlag = true
        }
        // "has" maps to "√" and "no" maps to "×", which also clears the row's size detail. Any
        // other value is stored as the state unchanged.
        receiveEvent<InputNumBean>("stateSelect") { bean ->
            if (bean.num == "has"){
                orderList[bean.position]?.state = "√"
            }else if (bean.num == "no"){
                orderList[bean.position]?.state = "×"
                orderList[bean.position]?.detailsize = ""
            }else {
                orderList[bean.position]?.state = bean.num
            }

            changeFlag = true
        }
    }




    /**
     * If any of the four columns measures zero width, the adapter is never created and the product
     * list stays blank.
     */
    fun initRcvProduct() {
        if (width1 != 0 && width2 != 0 && width3 != 0 && width4 != 0) {
            val adapter: BindingAdapter =  binding.recyclerProduct.packProductChange(width1, width2, width3, width4)

            // Delete is a soft delete: the row stays in orderList with deflag "1", so positions
            // sent by the row editors stay valid, and save validation skips it.
            adapter.onClick(R.id.btnDelete) {
                changeFlag = true
                orderList[modelPosition]?.deflag = "1"
                binding.recyclerProduct.bindingAdapter?.notifyDataSetChanged()
            }
            adapter.onClick(R.id.tv1) {
                changeFlag = true
                val changePosition = modelPosition
                // Scrolls first, then opens the popup below the cell. The row view is looked up by
                // its index among the RecyclerView's current children.
                checkCurrentViewHeight(changePosition)
                val view = binding.recyclerProduct.getChildAt(changePosition).findViewById<View>(R.id.tv1) as View
                AnyLayer.popup(view)
                    .direction(PopupLayer.Align.Direction.VERTICAL)
                    .horizontal(PopupLayer.Align.Horizontal.CENTER)
                    .vertical(PopupLayer.Align.Vertical.BELOW)
                    .inside(true)
                    .outsideTouchedToDismiss(true)
                    .contentView(R.layout.dialog_product_select)
                    .backgroundColorRes(R.color.dialog_bg)
                    .bindData {
                    setupFabricSearch(it, this@PackingOrderChangeActivity, changePosition, it)
                }.show()
            }
            adapter.onClick(R.id.tv2) {
                changeFlag = true
                val changePosition = modelPosition
                checkCurrentViewHeight(changePosition)
                val view = binding.recyclerProduct.getChildAt(changePosition).findViewById<View>(R.id.tv2) as View
                AnyLayer.popup(view)
                    .direction(PopupLayer.Align.Direction.VERTICAL)
                    .horizontal(PopupLayer.Align.Horizontal.CENTER)
                    .vertical(PopupLayer.Align.Vertical.BELOW)
                    .inside(true)
                    .outsideTouchedToDismiss(true)
                    .contentView(R.layout.dialog_product_select)
                    .backgroundColorRes(R.color.dialog_bg)
                    .bindData {
                    setupColorSearch(it, this@PackingOrderChangeActivity, changePosition, it)
                }.show()
            }
            adapter.onClick(R.id.tv4) {
                changeFlag = true
                // The popup is anchored on the first view with id tv4 found in the activity. The
                // chosen unit is written into the clicked row through modelPosition.
                val pop = XPopup.Builder(this@PackingOrderChangeActivity).atView(findView(R.id.tv4))
                    .asCustom(ProductSelectPop(this@PackingOrderChangeActivity, findView<TextView>(R.id.tv4), 3,unitList)).show() as ProductSelectPop
                pop.setOnChoiceFinishListener {
                    orderList[modelPosition]?.unit = it
                }
            }
            adapter.onClick(R.id.btnItemAdd) {
                changeFlag = true
                val bean = OrderDetailBean.OrderDetailListBean()
                // The new row is inserted directly below the clicked one and copies its fabric and
                // unit; an empty unit falls back to "件".
                bean.unit = if ((adapter.models?.get(modelPosition) as OrderDetailBean.OrderDetailListBean).unit.isNullOrEmpty()) "件" else (adapter.models?.get(modelPosition) as OrderDetailBean.OrderDetailListBean).unit
                bean.fabric = (adapter.models?.get(modelPosition) as OrderDetailBean.OrderDetailListBean).fabric
                orderList.add(modelPosition + 1, bean)
                binding.recyclerProduct.bindingAdapter?.notifyDataSetChanged()
            }
            adapter.models = orderList
        }

    }

    /**
     * After a 300 ms delay, which lets the click and layout settle, measures the row's on-screen
     * top. If the row sits less than 1000 px above the screen bottom, it scrolls the page 1000 px
     * so the popup below has room. Example: on a 2400 px screen, a row top at 1600 leaves 800, so
     * the page scrolls; at 1300 it leaves 1100, so it does not.
     */
    private fun checkCurrentViewHeight(changePosition: Int) {
        val screenHeight = ScreenUtil.getScreenHeight(this)
        binding.recyclerProduct.postDelayed({
            val rect = Rect()
            val view = binding.recyclerProduct.getChildAt(changePosition).findViewById<View>(R.id.rl) as LinearLayout
            view.getGlobalVisibleRect(rect)
            val top = rect.top
            if (screenHeight - top < 1000) {
                binding.scrollView.smoothScrollBy(0, 1000)
            }
        }, 300)
    }

    override fun onClick() {

        binding.btnSave.onClick {
            // A lock state of "1" means the order was locked before this screen opened. The save
            // is refused with a dialog, and nothing is validated or sent.
            if (lockedState == "1"){
                saveSuccessDialog("需求已更改，请重新查看")
            }else {
                scopeDialog {
                    // Validation runs row by row; the first missing field stops the whole save with
                    // a toast and nothing is sent.
                    for (index in 0 until orderList.size) {
                        val bean: OrderDetailBean.OrderDetailListBean = orderList[index]
                        // Soft-deleted rows need no fabric, color or quantity.
                        if (bean.deflag == "1") continue
                        if (StringUtil.isNullOrEmpty(bean.fabric)) {
                            toast("请选择面料")
                            return@scopeDialog
                        }
                        if (StringUtil.isNullOrEmpty(bean.color)) {
                            toast("请选择颜色")
                            return@scopeDialog
                        }
                        if (StringUtil.isNullOrEmpty(bean.num)) {
                            toast("请填写数量")
                            return@scopeDialog
                        }
                    }
                    // Unlocks, saves the rows with the header values as they stand, then posts
                    // the change to the order's group (or picks one).
                    LockAndUpdateOrderSender(this@PackingOrderChangeActivity)(this)
                }
            }
        }
        binding.btnCancel.onClick {
            // Confirming the dialog runs UpdateOrderStateLauncher with this activity.
            commonDialog("取消订单","是否确定取消此订单？","取消","确定",null, UpdateOrderStateLauncher(this))
        }
        binding.btnAdd.onClick {
            changeFlag = true
            val bean = OrderDetailBean.OrderDetailListBean()
            bean.unit = "件"
            // Appended at the end with the default unit "件" and no fabric, unlike btnItemAdd,
            // which copies from a neighbour.
            orderList.add(bean)
            binding.recyclerProduct.bindingAdapter.notifyDataSetChanged()
        }
        binding.switchUrgent.setOnCheckedChangeListener { _, isChecked -> ifurgent = if (isChecked) "1" else "2" }
        binding.switchPay.setOnCheckedChangeListener { _, isChecked -> shoukuan = if (isChecked) "2" else "1" }
        // Marks every row "√", including soft-deleted ones, without the validation that save runs,
        // then sends the update through sendPackedOrderUpdate.
        binding.btnOneKeyFinish.onClick {
            scopeDialog {
                for (position in 0 until orderList.size) {
                    val bean: OrderDetailBean.OrderDetailListBean = orderList[position]
                    bean.state = "√"
                    // Refreshes the whole list once per row inside the loop; one call after the
                    // loop would give the same final display.
                    binding.recyclerProduct.bindingAdapter.notifyDataSetChanged()
                    changeFlag = true
                }
                sendPackedOrderUpdate(this)
            }

        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Releases the lock with "2" when the screen is destroyed, only when this screen took it.
        if (orderDetailBean != null && lockedState != "1") scopeNetLife { lockedorder(orderId,"2") }
    }

    /**
     * Screen title shown in the base activity's top bar, which topBarHide keeps visible.
     */
    override fun title(): String = "填写配货单"

    override fun topBarHide(): Boolean = false

    override fun startPadding(): Boolean = true
}
