/*
 * Builds the app's pop-up layers with the AnyLayer library: a short toast, a create-order chooser,
 * anchored pick lists for manufacturers, colours and customers, an order picker that posts an
 * order into a group chat, and two confirm dialogs. Each function is a Context extension that
 * configures a layer through one builder chain, fills its views inside bindData and then calls
 * show. A pick in a list dismisses the popup and then either posts a Channel event under a fixed
 * tag for listeners elsewhere or writes straight into the anchor view. Server lists are loaded in
 * scopeNet coroutines, so their recycler has no adapter and shows nothing until the request
 * returns.
 */
package com.galtevia.agencyreceipt.common

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.drake.channel.sendEvent
import com.drake.net.utils.scopeNet
import kotlinx.coroutines.Job
import com.galtevia.agencyreceipt.R
import com.galtevia.agencyreceipt.api.getmanufacturerlist
import com.galtevia.agencyreceipt.api.getmyorderlist
import com.galtevia.agencyreceipt.api.orderDetail
import com.galtevia.agencyreceipt.api.searchcolorlist
import com.galtevia.agencyreceipt.bean.MyOrderListBean
import com.galtevia.agencyreceipt.bean.SendGroupInfo
import com.galtevia.agencyreceipt.bean.SpinnerBean
import com.galtevia.agencyreceipt.app.AppConstant
import com.galtevia.agencyreceipt.ext.ifBoss
import com.galtevia.agencyreceipt.ext.user_image
import com.galtevia.agencyreceipt.ext.user_name
import com.galtevia.agencyreceipt.ui.home.activity.DraftsCreateActivity
import com.galtevia.agencyreceipt.ui.home.adapter.factoryText
import com.galtevia.agencyreceipt.ui.home.adapter.groupSendOrder
import com.galtevia.agencyreceipt.ui.home.croppingorder.activity.CroppingOrderCreateActivity
import com.galtevia.agencyreceipt.ui.home.packorder.activity.PackingOrderCreateActivity
import com.galtevia.agencyreceipt.ui.home.purchaseorder.activity.PurchaseOrderCreateActivity
import com.galtevia.agencyreceipt.util.IMUtils
import com.elvora.activity.WebActivity
import com.elvora.extension.applyVisible
import com.elvora.extension.uId
import com.elvora.extension.gone
import com.elvora.extension.start
import com.elvora.extension.visible
import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.dialog.DialogLayer
import per.goweii.anylayer.ktx.doOnClickToDismiss
import per.goweii.anylayer.popup.PopupLayer
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * 弹窗工具类
 */
//弹窗提示
fun Context.saveSuccessDialog(content: String) {
    // Shows a centred toast for 1000 ms and writes the given text into its R.id.tv; it has no
    // callback, and the function returns as soon as the toast is shown.
    AnyLayer.toast()
        .duration(1000)
        .contentView(R.layout.save_success_dialog)
        .gravity(Gravity.CENTER)
        .bindData { layer ->
            layer.getView<TextView?>(R.id.tv)?.text = content
        }.show()
}

//选择新建
fun Context.addOrderDialog() {
    // Chooser for which kind of order to create; tapping outside or pressing back closes it
    // without starting anything.
    AnyLayer.dialog()
        .contentView(R.layout.dialog_add_order)
        .animStyle(DialogLayer.AnimStyle.ALPHA)
        .outsideTouchedToDismiss(true)
        .cancelableOnClickKeyBack(true)
        .bindData { layer ->
            val btnCrop = layer.getView<TextView>(R.id.btnCrop)
            val btnPack = layer.getView<TextView>(R.id.btnPack)
            val btnPurchase = layer.getView<TextView>(R.id.btnPurchase)
            val divider = layer.getView<View>(R.id.divider)
            // ifBoss "1" shows the purchase button and its divider, and "2" hides both; any other
            // value leaves whatever visibility the layout declares.
            when(ifBoss){
                "1" -> {
                    divider?.visible()
                    btnPurchase?.visible()
                }
                "2" -> {
                    divider?.gone()
                    btnPurchase?.gone()
                }
            }
        }
        .doOnClickToDismiss(R.id.btnCrop) {
            // Each button handler dismisses the dialog first and then starts its own create
            // screen, all from the Context this function extends.
            start(CroppingOrderCreateActivity::class.java)
        }
        .doOnClickToDismiss(R.id.btnPack) {
            start(PackingOrderCreateActivity::class.java)
        }
        .doOnClickToDismiss(R.id.btnPurchase) {
            start(PurchaseOrderCreateActivity::class.java)
        }
        .doOnClickToDismiss(R.id.btnDrafts) {
            // The R.id.rl entry after this one has no action, so tapping that view only closes the
            // dialog.
            start(DraftsCreateActivity::class.java)
        }
        .doOnClickToDismiss(R.id.rl)
        .show()
}

//选择厂家Dialog
fun Context.selectFactoryDialog(view: View, type: Int) {
    // Popup anchored below the given view. Type 1 adds a fixed "all manufacturers" row and posts
    // picks under "selectFactory"; any other type gets no such row and posts under
    // "selectFactoryPurchaseOrder".
    AnyLayer.popup(view)
        .direction(PopupLayer.Align.Direction.VERTICAL)
        .horizontal(PopupLayer.Align.Horizontal.CENTER)
        .vertical(PopupLayer.Align.Vertical.BELOW)
        .inside(true) //是否将锚点视为内部
        .outsideTouchedToDismiss(true)
        .contentView(R.layout.dialog_product_select)
        .backgroundColorRes(R.color.dialog_bg)
        .bindData { layer ->
            scopeNet {
                // The first fill runs the same query that the search box repeats later with the
                // typed text.
                var factoryList = getmanufacturerlist("")!!
                val etSearch = layer.getView<EditText>(R.id.etSearch)
                val divider = layer.getView<View>(R.id.divider)
                etSearch?.visible()
                divider?.visible()
                // The extra row goes in at index 0, so the server's rows move down by one. Search
                // results at the end of this function replace the whole list, so the row
                // disappears once the user types anything.
                if (type == 1) {
                    val bean = SpinnerBean("", "全部厂家")
                    factoryList.add(0, bean)
                }

                var recycler: RecyclerView? = null
                recycler = layer.getView(R.id.recycler)
                val adapter = recycler?.factoryText()
                // modelPosition indexes whatever list is current at tap time, so a pick stays
                // correct after a search has replaced the models.
                adapter?.onClick(R.id.tv) {
                    layer.dismiss()
                    if (type == 1) {
                        sendEvent(adapter.models?.get(modelPosition) as SpinnerBean, "selectFactory")
                    } else {
                        sendEvent(
                            adapter.models?.get(modelPosition) as SpinnerBean,
                            "selectFactoryPurchaseOrder"
                        )
                    }

                }
                // Models are assigned after the click handler is attached, so rows are clickable
                // as soon as they appear.
                adapter?.models = factoryList

                etSearch?.addTextChangedListener(object : TextWatcher {
                    // Holds this popup's newest search coroutine; each popup builds its own
                    // watcher, so two open popups never cancel each other's searches.
                    var search: Job? = null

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

                    override fun afterTextChanged(s: Editable?) {
                        search?.cancel()
                        search = scopeNet {
                            // Each keystroke cancels the previous request, so only the latest
                            // text sets the list.
                            factoryList = getmanufacturerlist(s.toString())!!
                            // bindingAdapter is the same adapter that factoryText attached above,
                            // so the new rows keep that click handler.
                            recycler?.bindingAdapter?.models = factoryList
                        }
                    }

                })
            }
        }
        .show()
}

//选择颜色Dialog
fun Context.selectColorDialog(position: Int, view: View, type: Int) {
    // Colour popup built the same way as the manufacturer one, except that a pick is not posted as
    // an event but written into the anchor view.
    AnyLayer.popup(view)
        .direction(PopupLayer.Align.Direction.VERTICAL)
        .horizontal(PopupLayer.Align.Horizontal.CENTER)
        .vertical(PopupLayer.Align.Vertical.BELOW)
        .inside(true) //是否将锚点视为内部
        .outsideTouchedToDismiss(true)
        .contentView(R.layout.dialog_product_select)
        .backgroundColorRes(R.color.dialog_bg)
        .bindData { layer ->
            scopeNet {
                var colorList = searchcolorlist("")!!
                val etSearch = layer.getView<EditText>(R.id.etSearch)
                val divider = layer.getView<View>(R.id.divider)
                etSearch?.visible()
                divider?.visible()
                var recycler: RecyclerView? = null
                recycler = layer.getView(R.id.recycler)
                val adapter = recycler?.factoryText()
                adapter?.onClick(R.id.tv) {
                    // The anchor is cast to TextView, so a caller must pass a TextView; any other
                    // view throws ClassCastException when a colour is tapped.
                    layer.dismiss()
                    (view as TextView).text =
                        (adapter.models?.get(modelPosition) as SpinnerBean).name
                }
                adapter?.models = colorList

                etSearch?.addTextChangedListener(object : TextWatcher {
                    var search: Job? = null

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

                    override fun afterTextChanged(s: Editable?) {
                        // Cancelling first keeps an earlier, slower reply from overwriting the
                        // results for newer text.
                        search?.cancel()
                        search = scopeNet {
                            colorList = searchcolorlist(s.toString())!!
                            recycler?.bindingAdapter?.models = colorList
                        }
                    }

                })
            }
        }
        .show()
}

//客户相关选择Dialog
fun Context.selectCustomerDialog(view: View, customerList: ArrayList<SpinnerBean>) {
    // Left-aligned popup over a list the caller supplies; there is no network load, and the search
    // box is never made visible, so its visibility stays as the layout sets it.
    AnyLayer.popup(view)
        .direction(PopupLayer.Align.Direction.VERTICAL)
        .horizontal(PopupLayer.Align.Horizontal.ALIGN_LEFT)
        .vertical(PopupLayer.Align.Vertical.BELOW)
        .inside(true) //是否将锚点视为内部
        .outsideTouchedToDismiss(true)
        .contentView(R.layout.dialog_product_select)
        .backgroundColorRes(R.color.dialog_bg)
        .bindData { layer ->
            var recycler: RecyclerView? = null
            recycler = layer.getView(R.id.recycler)
            val adapter = recycler?.factoryText()
            adapter?.onClick(R.id.tv) {
                layer.dismiss()
                // The pick is posted under "selectCustomer"; the dialog is dismissed first, so
                // listeners run with the popup already closing.
                sendEvent(adapter.models?.get(modelPosition) as SpinnerBean, "selectCustomer")
            }
            adapter?.models = customerList
        }
        .show()
}
//发送群组消息
fun Context.selectOrder(sendGroupInfo: SendGroupInfo) {
    // Modal picker: touches outside and the back key are both ignored, so only a send or btnClose
    // closes it.
    AnyLayer.dialog()
        .contentView(R.layout.dialog_select_order)
        .outsideTouchedToDismiss(false)
        .cancelableOnClickKeyBack(false)
        .bindData { layer ->
           val title= layer.getView<TextView>(R.id.title)
           val recycler= layer.getView<RecyclerView>(R.id.recycler)
            // orderType "1", "2" and "3" set the title for cropping, packing and purchase orders;
            // any other value keeps the layout's title.
            when(sendGroupInfo.orderType){
                "1"-> title?.text="发送裁剪单"
                "2"-> title?.text="发送配货单"
                "3"-> title?.text="发送采购单"
            }
            scopeNet {
                val list=getmyorderlist("2",sendGroupInfo.orderType,"1",1,20)?.dataList
                // The adapter is built only after the list request returns, and the models are set
                // from that single response.
                recycler?.run {
                    groupSendOrder().apply {
                        onClick(R.id.btnSend){
                            scopeNet {
                                // The list row holds only a summary, so the full order is fetched
                                // by its id before sending. The layer is dismissed only after both
                                // calls, so the dialog stays open while the detail loads.
                                val bean=orderDetail((this@apply.models?.get(modelPosition) as MyOrderListBean).id!!)
                                // uId is read explicitly from this@selectOrder, while the bare
                                // context inside this lambda resolves to the nearest receiver's
                                // context rather than the Context this function extends.
                                IMUtils.sendOrderMessage(
                                    this@selectOrder.uId,
                                    context.user_name,
                                    context.user_image,
                                    AppConstant.IM_SEND_FROM_ORDER_GROUP,
                                    sendGroupInfo.orderType,
                                    bean,
                                    sendGroupInfo.groupId,
                                    "",
                                    context)
                                layer.dismiss()
                            }

                        }
                    }.models=list
                }

            }
        }
        .doOnClickToDismiss(R.id.btnClose) { }
        .show()
}

/*
* 首次登录弹窗显示
*/

fun Context.firstLoginDialog(title: String, content: String = "", cancel: String = "", sure: String = "", onCancel: (() -> Unit)? = null, onSure: (() -> Unit)? = null) {
    // Consent dialog that only its two buttons can close. Each button dismisses the dialog and
    // then runs its optional callback.
    AnyLayer.dialog(this)
        .contentView(R.layout.first_login_dialog)
        .outsideTouchedToDismiss(false)
        .cancelableOnClickKeyBack(false)
        .bindData { layer ->
            val tvContent: TextView? = layer.getView(R.id.content)
            val tvTitle: TextView? = layer.getView(R.id.title)
            val tvSure: TextView? = layer.getView(R.id.sure)
            val tvCancel: TextView? = layer.getView(R.id.cancel)
            //隐私政策和用户协议标识
            val ss = SpannableString(content)
            // The fixed offsets 8–20 and 21–31 colour the two 《…》 titles by position, not by
            // matching text, so they only line up when content has exactly the expected wording; a
            // shorter content makes setSpan throw IndexOutOfBoundsException.
            ss.setSpan(ForegroundColorSpan(Color.parseColor("#2079f3")), 8, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //前景色
            ss.setSpan(ForegroundColorSpan(Color.parseColor("#2079f3")), 21, 31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //前景色2

            //利用正则表达式获取子字符串的位置
            val p: Pattern = Pattern.compile("《土土生意用户服务协议》")
            // Neither pattern contains regex metacharacters, so each one matches its bracketed
            // title literally, at every place it occurs in content.
            val ps: Pattern = Pattern.compile("《土土生意隐私政策》")
            val m: Matcher = p.matcher(content)
            val ms: Matcher = ps.matcher(content)
            // Each match gets a ClickableSpan that opens WebActivity with a fixed title and the
            // URL constant for that document. The span covers exactly the matched title, brackets
            // included.
            while (m.find()) {
                //利用 ClickableSpan 为指定区域设置字符串点击事件
                ss.setSpan(object : ClickableSpan() {

                    override fun onClick(widget: View) {
                        start(WebActivity::class.java) {
                            putExtra("title" ,"用户协议")
                            putExtra("url" ,AppConstant.USER_AGREEMENT_URL)
                        }
                    }
                }, m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // LinkMovementMethod is what passes taps to the ClickableSpans. It is set only
                // when a title is found, so if neither title occurs the text stays coloured but
                // nothing in it is clickable.
                tvContent?.text = ss
                tvContent?.movementMethod = LinkMovementMethod.getInstance()
            }
            while (ms.find()) {
                ss.setSpan(object : ClickableSpan() {

                    override fun onClick(widget: View) {
                        start(WebActivity::class.java) {
                            putExtra("title" ,"隐私政策")
                            putExtra("url" ,AppConstant.PRIVACY_AGREEMENT_URL)
                        }

                    }

                }, ms.start(), ms.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                tvContent?.text = ss
                tvContent?.movementMethod = LinkMovementMethod.getInstance()
            }
            // Sets the final spanned text whether or not any title matched; the assignments inside
            // the loops are only repeats of it.
            tvContent?.text = ss
            tvTitle?.text = title
            tvSure?.text = sure
            tvCancel?.text = cancel

        }
        .doOnClickToDismiss(R.id.cancel) {
            onCancel?.invoke()
        }
        .doOnClickToDismiss(R.id.sure) {
            onSure?.invoke()
        }
        .show()
}
/**
 * Same button and dismiss rules as firstLoginDialog, but without spans. Each of sure, cancel and
 * content is hidden when its string is empty, so with the default arguments only the title and
 * whatever the layout shows by default remain.
 */
fun Context.cancelDialog(title: String, content: String = "", cancel: String = "", sure: String = "", onCancel: (() -> Unit)? = null, onSure: (() -> Unit)? = null,ll_bg:Int?=null) {
    AnyLayer.dialog(this)
        .contentView(R.layout.first_login_dialog_cancel)
        .outsideTouchedToDismiss(false)
        .cancelableOnClickKeyBack(false)
        .bindData { layer ->
            val tvContent: TextView? = layer.getView(R.id.content)
            val tvTitle: TextView? = layer.getView(R.id.title)
            val tvSure: TextView? = layer.getView(R.id.sure)
            val tvCancel: TextView? = layer.getView(R.id.cancel)
            // applyVisible is called on the nullable views with no ?., so it receives null if a
            // view is missing from the layout.
            tvSure.applyVisible(sure.isNotEmpty())
            tvCancel.applyVisible(cancel.isNotEmpty())
            tvContent.applyVisible(content.isNotEmpty())
            tvContent?.text = content
            tvTitle?.text = title
            tvSure?.text = sure
            tvCancel?.text = cancel

        }
        .doOnClickToDismiss(R.id.cancel) {
            onCancel?.invoke()
        }
        .doOnClickToDismiss(R.id.sure) {
            onSure?.invoke()
        }
        .show()
}
