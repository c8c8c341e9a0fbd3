/*
 * Shows what a manufacturer still owes, or has fully delivered, on purchase orders. It lets the
 * user tick rows and ship them, lists the latest shipments and uploads an invoice spreadsheet.
 * iniView fixes the manufacturer filter from the role, subscribes to events and starts a refresh.
 * The row list is built only once all five header columns have been laid out, because the adapter
 * is given their widths. The first commit tap switches initType from 0 to 1. After that, btnCommit
 * and btnJiaoQing both go through confirmShipment, whose dialog hands the ticked rows to action
 * objects.
 */
package com.galtevia.agencyreceipt.ui.home.purchasestatistics

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import com.drake.brv.utils.bindingAdapter
import com.drake.channel.receiveEvent
import com.drake.net.utils.scopeNetLife
import com.galtevia.agencyreceipt.R
import com.galtevia.agencyreceipt.api.orderfahuologbythree
import com.galtevia.agencyreceipt.app.AppConstant
import com.galtevia.agencyreceipt.bean.InputNumBean
import com.galtevia.agencyreceipt.bean.PurchaseListBean
import com.galtevia.agencyreceipt.bean.SendGoodsDto
import com.galtevia.agencyreceipt.bean.ShipmentBean
import com.galtevia.agencyreceipt.bean.SpinnerBean
import com.galtevia.agencyreceipt.common.selectFactoryDialog
import com.galtevia.agencyreceipt.databinding.FragmentPurchaseStatisticsBinding
import com.galtevia.agencyreceipt.ext.user_image
import com.galtevia.agencyreceipt.ui.home.adapter.purchaseStatisticsProductDetail
import com.galtevia.agencyreceipt.ui.home.adapter.shipmentHistory
import com.galtevia.agencyreceipt.ui.home.purchasestatistics.activity.ShipmentHistoryActivity
import com.elvora.base.BaseFragment
import com.elvora.extension.getIntArgument
import com.elvora.extension.gone
import com.elvora.extension.loadCircle
import com.elvora.extension.onClick
import com.elvora.extension.requestPerm
import com.elvora.extension.start
import com.elvora.extension.toast
import com.elvora.extension.visible
import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.ktx.doOnClick
import per.goweii.anylayer.ktx.doOnClickToDismiss

/**
 * 采购统计: what each manufacturer still owes on the purchase orders, with shipping (tick rows, set
 * today's quantities, submit), the recent shipments, and the invoice spreadsheet upload.
 */
class PurchaseStatisticsFragment : BaseFragment<FragmentPurchaseStatisticsBinding>() {

    /**
     * Read from the "type" argument and compared with AppConstant.USER_ROLE_FACTORY to decide
     * whether the manufacturer can be changed.
     */
    var user_role = 0

    /** The chosen manufacturer; "" is every manufacturer. */
    var factoryId = ""

    /** "1" rows still owed, "2" rows shipped in full. */
    var selectType = "1"
    /**
     * The rows given to the product adapter. The faHuoNum event writes typed quantities back into
     * it by position.
     */
    var purchaseList = ArrayList<PurchaseListBean>()

    /** The lines of the shipment waiting for confirmation. */
    var content = ""

    /** 0 browsing, 1 choosing rows to ship. */
    var initType = 0
    /**
     * Header column widths in pixels. Each is 0 until its header has been laid out, and
     * initRcvProduct does nothing while any of them is 0.
     */
    var width1 = 0
    var width2 = 0
    var width3 = 0
    var width4 = 0
    var width5 = 0
    /**
     * Passed as the page number of the shipment history request.
     */
    var page = 1
    /**
     * Becomes false once the rows have been built.
     */
    var firstLoadFlag = true
    /**
     * getShipmentHistoryData appends each response to this list and shows the whole list.
     */
    val shipmentList = ArrayList<ShipmentBean>()

    /** The header column the list is sorted by, and whether ascending. */
    private var sortColumn = 0
    /**
     * Reset to true whenever a different column is tapped.
     */
    private var sortAsc = true

    companion object {
        /**
         * Matched in onActivityResult to recognise the spreadsheet picker's result.
         */
        private const val REQUEST_INVOICE = 1

        /**
         * The role is stored under "type" and read back by iniView into user_role.
         */
        fun getInstance(type: Int): PurchaseStatisticsFragment {
            val fragment = PurchaseStatisticsFragment()
            val args = Bundle()
            args.putInt("type", type)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentPurchaseStatisticsBinding.inflate(inflater, container, false)

    override fun iniView() {
        // Must run before the role check below.
        user_role = getIntArgument("type")
        binding.tvNickName.text = AppConstant.USER_NAME
        binding.headImg.loadCircle(AppConstant.USER_IMG.orEmpty(), R.drawable.default_img)
        // A manufacturer's own user sees only its own figures.
        if (user_role == AppConstant.USER_ROLE_FACTORY) {
            factoryId = AppConstant.manufacturerid.orEmpty()
            binding.btnSelectFactory.text = AppConstant.manufacturerName
        } else {
            binding.btnSelectFactory.text = "全部厂家"
        }
        // Publishes the shown manufacturer name app-wide. It is "全部厂家" for non-factory users until
        // one is picked.
        AppConstant.SELECT_FACTORY_NAME = binding.btnSelectFactory.text.toString()
        binding.tvType.text = "未交清"
        binding.tvSelectWidth.gone()
        // The history adapter is set up with the manufacturer name as it stands at this moment.
        binding.recycler.shipmentHistory(binding.btnSelectFactory.text.toString())
        // Each listener stores one width and then tries to build the rows.
        listenWidth(binding.attribute1) { width1 = it }
        listenWidth(binding.attribute2) { width2 = it }
        listenWidth(binding.attribute3) { width3 = it }
        listenWidth(binding.attribute4) { width4 = it }
        listenWidth(binding.attribute5) { width5 = it }

        // Prefers an in-memory avatar bitmap, then the stored image address, and otherwise leaves
        // the avatar unchanged.
        receiveEvent<String>("refreshPersonMessage") {
            binding.tvNickName.text = AppConstant.USER_NAME
            if (AppConstant.USER_IMG_BITMAP != null) {
                binding.headImg.loadCircle(AppConstant.USER_IMG_BITMAP!!, R.drawable.default_img_head)
            } else if (requireContext().user_image.isNotEmpty()) {
                binding.headImg.loadCircle(requireContext().user_image, R.drawable.default_img_head)
            }
        }
        // Picking a manufacturer stores its id and name, then reloads the list.
        receiveEvent<SpinnerBean>("selectFactory") {
            factoryId = it.id
            binding.btnSelectFactory.text = it.name
            AppConstant.SELECT_FACTORY_NAME = it.name
            binding.smartRefreshLayout.autoRefresh()
        }
        // The position indexes purchaseList, and an out-of-range position is ignored by getOrNull.
        receiveEvent<InputNumBean>("faHuoNum") {
            purchaseList.getOrNull(it.position)?.jrfhnum = it.num
        }
        // The load runs in a lifecycle-bound network scope.
        binding.smartRefreshLayout.setOnRefreshListener {
            scopeNetLife { refreshPurchaseList(this) }
        }
        // Triggers the refresh listener above for the first load.
        binding.smartRefreshLayout.autoRefresh()
    }

    override fun onClick() {
        binding.headImg.onClick(OpenDrawerClick)
        binding.btnSelectFactory.onClick {
            // Factory users stay on their own manufacturer, so the picker opens only for other
            // roles.
            if (user_role != AppConstant.USER_ROLE_FACTORY) requireContext().selectFactoryDialog(binding.btnSelectFactory, 1)
        }
        binding.tvType.onClick {
            // Toggles between "1" and "2", then reloads with the new filter.
            selectType = if (selectType == "1") "2" else "1"
            binding.tvType.text = if (selectType == "1") "未交清" else "已交清"
            binding.smartRefreshLayout.autoRefresh()
        }
        binding.btnCommit.onClick {
            // The first tap enters shipping mode, shows the width hint and rebuilds the rows with
            // tick boxes. Later taps confirm the shipment.
            if (initType == 0) {
                initType = 1
                binding.tvSelectWidth.visible()
                binding.btnCommit.text = "确认发货"
                initRcvProduct()
            } else {
                confirmShipment(false)
            }
        }
        // 交清: ships the whole owed quantity of each ticked row and stays in shipping mode.
        binding.btnJiaoQing.onClick {
            // Ignored until shipping mode has been entered.
            if (initType == 1) confirmShipment(true)
        }
        binding.btnUpload.onClick {
            // The two callbacks receive this fragment and handle the granted and denied outcomes
            // of the media permission request.
            requireContext().requestPerm(
                MediaPermissionsBuilder,
                FilePickerPermissionCallback(this),
                StoragePermissionDeniedCallback(this)
            )
        }
        binding.btnMore.onClick {
            // The history screen's extras are filled from this fragment.
            start(ShipmentHistoryActivity::class.java, FactoryExtrasInitializer(this))
        }
        // Only the first four headers sort the list. attribute5 has no sort.
        binding.attribute1.onClick { sortBy(1) }
        binding.attribute2.onClick { sortBy(2) }
        binding.attribute3.onClick { sortBy(3) }
        binding.attribute4.onClick { sortBy(4) }
    }

    /** Reads a header column's width once it is laid out, then builds the list when all are known. */
    private fun listenWidth(view: TextView, set: (Int) -> Unit) {
        // Global layout fires on every layout pass. Width 0 means the header is not measured yet,
        // so the listener keeps waiting. It removes itself after the first non-zero width, so it
        // reports only once.
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (view.width == 0) return
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                set(view.width)
                // Every header calls this, but only the last one to report passes the all-widths
                // guard.
                initRcvProduct()
            }
        })
    }

    /** (Re)builds the rows for the current mode; a tick box shows only while shipping. */
    private fun initRcvProduct() {
        if (width1 == 0 || width2 == 0 || width3 == 0 || width4 == 0 || width5 == 0) return
        // A new adapter is created on each call, and initType decides whether rows show a tick
        // box.
        val adapter = binding.recyclerProduct.purchaseStatisticsProductDetail(
            user_role, width1, width2, width3, width4, width5, initType
        )
        // Taps on a row's imgSelect go to InitProductCheckToggle with this adapter.
        adapter.onClick(R.id.imgSelect, InitProductCheckToggle(adapter))
        adapter.models = purchaseList
        firstLoadFlag = false
    }

    /** Header n sorts by name, colour, quantity or owed quantity; a second tap reverses. */
    private fun sortBy(column: Int) {
        // Tapping column 3 and then column 3 again sorts ascending, then descending. Tapping
        // column 1 next starts ascending again.
        sortAsc = if (sortColumn == column) !sortAsc else true
        sortColumn = column
        val comparator: Comparator<PurchaseListBean> = when (column) {
            1 -> if (sortAsc) PurchaseNameAscComparator() else PurchaseNameDescComparator()
            2 -> if (sortAsc) PurchaseColorAscComparator() else PurchaseColorDescComparator()
            3 -> if (sortAsc) PurchaseNumAscComparator() else PurchaseNumDescComparator()
            else -> if (sortAsc) PurchaseQfnumAscComparator() else PurchaseQfnumDescComparator()
        }
        // Sorts purchaseList in place, so faHuoNum positions then refer to the sorted order.
        purchaseList.sortWith(comparator)
        // The models are reassigned only when initRcvProduct has already created an adapter.
        binding.recyclerProduct.adapter?.let { binding.recyclerProduct.bindingAdapter.models = purchaseList }
    }

    /**
     * Lists the ticked rows with their quantities (the whole owed quantity when wholeOwed) and asks
     * to confirm; confirming sends them.
     */
    private fun confirmShipment(wholeOwed: Boolean) {
        // An empty factoryId means every manufacturer, and a shipment needs exactly one.
        if (factoryId.isEmpty()) {
            requireContext().toast("请选择厂家")
            return
        }
        val adapter = binding.recyclerProduct.bindingAdapter
        val sendGoodsList = ArrayList<SendGoodsDto>()
        // Each checked position is read back from the adapter's models.
        adapter.checkedPosition.forEach {
            val bean = adapter.getModel<PurchaseListBean>(it)
            // For a row with qfnum "5" and jrfhnum "2", 交清 ships 5 and the normal confirm ships 2.
            val count = if (wholeOwed) bean.qfnum else bean.jrfhnum
            // Rows whose count is null, empty or "0" are left out of the shipment.
            if (!count.isNullOrEmpty() && count != "0") {
                sendGoodsList.add(SendGoodsDto(bean.name, bean.color, bean.unit, count))
            }
        }
        if (sendGoodsList.isEmpty()) {
            requireContext().toast("请选择发货的产品")
            return
        }
        // One line per product in the form fabric, space, colour, space, then the count followed
        // by the unit. The dialog shows this text.
        content = sendGoodsList.joinToString("\n") { "${it.fabric} ${it.color} ${it.fahuocount}${it.unit}" }
        // The dialog closes only through btnClose or sure, because outside taps and the back key
        // are turned off.
        AnyLayer.dialog(requireContext())
            .contentView(R.layout.dialog_submit_invoice)
            .outsideTouchedToDismiss(false)
            .cancelableOnClickKeyBack(false)
            .bindData {
                it.getView<TextView>(R.id.title)?.text = "确认发货"
                it.getView<TextView>(R.id.content)?.text = content
                it.getView<TextView>(R.id.sure)?.text = "确定"
            }
            .doOnClickToDismiss(R.id.btnClose, onClick = ClearContentOnDismiss(this))
            .doOnClick(
                R.id.sure,
                onClick = if (wholeOwed) SendGoodsConfirmAction(this, sendGoodsList)
                else CommitSendGoodsAction(this, sendGoodsList, binding)
            )
            .show()
    }

    /** The latest shipments of the chosen manufacturer, under the list. */
    fun getShipmentHistoryData() {
        scopeNetLife {
            // Asks for 3 records of the chosen manufacturer on the current page, with "" as the
            // first argument.
            val history = orderfahuologbythree("", factoryId, page, 3)
            shipmentList.addAll(history.dataList.orEmpty())
            binding.recycler.bindingAdapter.models = shipmentList
            // The history section is hidden while the accumulated list is empty.
            if (shipmentList.isEmpty()) binding.rlShipmentHistory.gone() else binding.rlShipmentHistory.visible()
        }
    }

    /** Lets the user pick the invoice spreadsheet; the result is uploaded. */
    fun openFilePicker() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .setType("*/*")
            .addCategory(Intent.CATEGORY_OPENABLE)
            .putExtra(
                Intent.EXTRA_MIME_TYPES, arrayOf(
                    "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                    "application/vnd.ms-excel", "text/csv", "text/comma-separated-values"
                )
            )
        @Suppress("DEPRECATION")
        startActivityForResult(intent, REQUEST_INVOICE)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        // The picked document's Uri, which is null when the picker returned no data.
        val uri = data?.data
        // Uploads only for this request code, an OK result and a non-null Uri.
        if (requestCode == REQUEST_INVOICE && resultCode == Activity.RESULT_OK && uri != null) {
            scopeNetLife { uploadInvoice(this@PurchaseStatisticsFragment, uri) }
        }
    }
}
