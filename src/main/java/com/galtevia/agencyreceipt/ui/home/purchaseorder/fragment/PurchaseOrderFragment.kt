/*
 * Shows a paged list of purchase orders whose data source depends on the user. A boss flag selects
 * the boss list, the factory role selects the manufacturer's orders, and every other user gets
 * their own orders. Each branch loads pages of 10 through the refresh layout, which also switches
 * between the empty state and the list. Row buttons open edit or detail screens or delete an order
 * after confirmation. Channel events can force a reload and update the header's name and avatar.
 */
package com.galtevia.agencyreceipt.ui.home.purchaseorder.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.drake.brv.utils.bindingAdapter
import com.drake.channel.receiveEvent
import com.drake.channel.sendEvent
import com.drake.net.utils.scope
import com.drake.net.utils.scopeNetLife
import com.galtevia.agencyreceipt.R
import com.galtevia.agencyreceipt.api.bosslist
import com.galtevia.agencyreceipt.api.getmyorderlist
import com.galtevia.agencyreceipt.api.myorderlistbymanufacturer
import com.galtevia.agencyreceipt.api.updateOrderState
import com.galtevia.agencyreceipt.app.AppConstant
import com.galtevia.agencyreceipt.bean.MyOrderListBean
import com.galtevia.agencyreceipt.common.addOrderDialog
import com.galtevia.agencyreceipt.databinding.FragmentPurchaseOrderBinding
import com.galtevia.agencyreceipt.ext.user_image
import com.galtevia.agencyreceipt.ui.home.activity.SearchActivity
import com.galtevia.agencyreceipt.ui.home.adapter.purchaseOrder
import com.galtevia.agencyreceipt.ui.home.purchaseorder.activity.PurchaseOrderChangeActivity
import com.galtevia.agencyreceipt.ui.home.purchaseorder.activity.PurchaseOrderDetailActivity
import com.elvora.base.BaseFragment
import com.elvora.extension.commonDialog
import com.elvora.extension.getIntArgument
import com.elvora.extension.gone
import com.elvora.extension.loadCircle
import com.elvora.extension.onClick
import com.elvora.extension.removeAt
import com.elvora.extension.start
import com.elvora.extension.visible

class PurchaseOrderFragment : BaseFragment<FragmentPurchaseOrderBinding>() {
    /**
     * Replaced on every page load, so it holds only the most recent page's items, not the whole
     * list shown.
     */
    lateinit var listBean: ArrayList<MyOrderListBean>

    /**
     * Taken from the "type" argument in iniView; it picks the list's branch and row layout and is
     * passed on to the detail screen.
     */
    private var user_role = 0

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPurchaseOrderBinding {
        return FragmentPurchaseOrderBinding.inflate(inflater)
    }

    companion object {
        /**
         * Puts the role into the "type" argument, which iniView reads back as user_role.
         */
        fun getInstance(type: Int): PurchaseOrderFragment {
            val sampleFragment = PurchaseOrderFragment()
            val args = Bundle()
            args.putInt("type", type)
            sampleFragment.arguments = args
            return sampleFragment
        }
    }

    override fun iniView() {
        // Any sender of this tag makes the list reload from the first page through the same
        // refresh callback set below.
        receiveEvent<String>("tag_refresh_purchase_order_list") {
            binding.refresh.autoRefresh()
        }
        binding.tvNickName.text = AppConstant.USER_NAME
        binding.headImg.loadCircle(
            AppConstant.USER_IMG!!,
            R.drawable.default_img
        )
        listBean = ArrayList()
        // Must be read before the branch below, because the factory branch and the row adapter
        // both depend on it.
        user_role = getIntArgument("type")


        // The boss check comes before the role check, so a boss whose type is the factory role
        // still gets the boss list and keeps the add button.
        if (AppConstant.IF_BOSS == "1") {
            binding.refresh.onRefresh {
                scope {
                    val params =
                        bosslist(index, 10)
                    // The non-null assertion throws if the response has no dataList; the refresh
                    // scope then ends the refresh.
                    listBean = params.dataList!!
                    // The hasMore callback also toggles the empty state of the list
                    addData(listBean) {
                        if (binding.recycler.bindingAdapter.models?.isEmpty() ==true){
                            binding.state.showEmpty()
                            binding.recycler.gone()
                        }else{
                            binding.recycler.visible()
                        }
                        // Tells the layout whether more pages exist. For example, with totalPage
                        // 3, loading page 3 returns false, so no further load is attempted.
                        params.totalPage > index
                    }
                }
            }.autoRefresh()
        } else if (user_role == AppConstant.USER_ROLE_FACTORY) {
            // Factory users see their manufacturer's orders and cannot create orders from this
            // screen.
            binding.btnAdd.gone()
            binding.refresh.onRefresh {
                scope {
                    val params =
                        myorderlistbymanufacturer(
                            AppConstant.manufacturerid!!,
                            index,
                            10
                        )
                    listBean = params.dataList!!
                    addData(listBean) {
                        if (binding.recycler.bindingAdapter.models?.isEmpty() ==true){
                            binding.state.showEmpty()
                            binding.recycler.gone()
                        }else{
                            binding.recycler.visible()
                        }
                        params.totalPage > index
                    }
                }
            }.autoRefresh()
        } else {
            binding.refresh.onRefresh {
                scope {
                    val params =
                        getmyorderlist("2", "3", "0", index, 10)
                    listBean = params.dataList!!
                    addData(listBean) {
                        if (binding.recycler.bindingAdapter.models?.isEmpty() ==true){
                            binding.state.showEmpty()
                            binding.recycler.gone()
                        }else{
                            binding.recycler.visible()
                        }
                        params.totalPage > index
                    }
                }
            }.autoRefresh()
        }
        // The row layout is chosen by role, so the click ids below must exist in the layout used
        // for that role.
        binding.recycler.purchaseOrder(user_role).let{
            // Uses the clicked row's position so that deleteOrder can remove that same row from
            // the adapter after the server call succeeds.
            it.onClick(R.id.btnCancel) { _ ->
                deleteOrder(it.getModel<MyOrderListBean>(modelPosition).id!!, modelPosition)
            }
            it.onClick(R.id.btnChange) { _ ->
                start(PurchaseOrderChangeActivity::class.java){
                    putExtra("order_id",it.getModel<MyOrderListBean>(modelPosition).id)
                }
            }
            // The detail screen gets the role as well as the id, so it can match this list's role.
            it.onClick(R.id.rl) { _ ->
                context.start(PurchaseOrderDetailActivity::class.java){
                    putExtra("order_id",it.getModel<MyOrderListBean>(modelPosition).id)
                    putExtra("user_role", user_role)
                }
            }
        }
        receiveEvent<String>("refreshPersonMessage") {
            binding.tvNickName.text = AppConstant.USER_NAME
            // A bitmap set at runtime takes priority; otherwise the stored image path is used, and
            // an empty path leaves the current avatar unchanged.
            if (AppConstant.USER_IMG_BITMAP != null) {
                binding.headImg.loadCircle(
                    AppConstant.USER_IMG_BITMAP!!,
                    R.drawable.default_img_head
                )
            } else {
                if (requireContext().user_image.length > 0) {
                    binding.headImg.loadCircle(
                        requireContext().user_image,
                        R.drawable.default_img_head
                    )
                }
            }
        }
    }

    override fun onClick() {
        binding.btnFind.onClick {
            start(SearchActivity::class.java){
                putExtra("orderType",3)
            }
        }

        binding.btnAdd.onClick {
            requireContext().addOrderDialog()
        }

        binding.headImg.onClick {
            // Sends the string "cs" with the tag "openDrawerLayout"; a receiver registered for
            // that tag is expected to open the drawer.
            sendEvent("cs", "openDrawerLayout")
        }
    }


    /**
     * Nothing is sent until the user confirms the dialog.
     */
    private fun deleteOrder(oid: String, position: Int) {
        requireContext().commonDialog(
            "删除采购单",
            "删除后您将无法查看此订单的详细数据，确认删除此订单吗？",
            "取消",
            "确认",
            onSure = {
                scopeNetLife {
                    updateOrderState(oid, AppConstant.ORDER_DELETE)
                    // Runs only after updateOrderState returns without error, so a failed request
                    // leaves the row in the list.
                    binding.recycler.bindingAdapter.removeAt(position)
                }
            }
        )

    }
}
