/*
 * Shows one tab of a paged order list whose state filter comes from the fragment's "type"
 * argument, and lets each row's two buttons cancel, delete, edit or retract the order depending on
 * its state. Taps first open a confirm dialog and then call updateData, which posts the new state
 * to the server and reloads the list. For cancel and retract it then loads the order detail and
 * either sends an IM message to the order's group or opens the group picker when the order has no
 * group. Any "tag_refresh_packing_order_list" event also reloads the list.
 */
package com.galtevia.agencyreceipt.ui.home.packorder.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.drake.brv.utils.bindingAdapter
import com.drake.channel.receiveEvent
import com.drake.net.utils.scope
import com.drake.net.utils.scopeNetLife
import com.galtevia.agencyreceipt.R
import com.galtevia.agencyreceipt.api.getmyorderlist
import com.galtevia.agencyreceipt.api.orderDetail
import com.galtevia.agencyreceipt.api.updateOrderState
import com.galtevia.agencyreceipt.bean.MyOrderListBean
import com.galtevia.agencyreceipt.databinding.FragmentPackOrderChildBinding
import com.galtevia.agencyreceipt.ext.user_image
import com.galtevia.agencyreceipt.ext.user_name
import com.galtevia.agencyreceipt.ui.home.adapter.packOrder
import com.galtevia.agencyreceipt.ui.home.activity.SelectGroup
import com.galtevia.agencyreceipt.ui.home.packorder.activity.PackingOrderChangeActivity
import com.galtevia.agencyreceipt.util.IMUtils
import com.elvora.base.BaseFragment
import com.elvora.extension.commonDialog
import com.elvora.extension.getIntArgument
import com.elvora.extension.gone
import com.elvora.extension.start
import com.elvora.extension.uId
import com.elvora.extension.visible
import com.galtevia.agencyreceipt.app.AppConstant

class PackingOrderChildFragment: BaseFragment<FragmentPackOrderChildBinding>() {

    /**
     * State filter for this tab, read from the arguments in iniView and sent as the "state" query
     * parameter on every page load.
     */
    var type = 0
    companion object {
        /**
         * Build the fragment through this factory, because iniView reads "type" back from the
         * arguments bundle it sets here.
         */
        fun newInstance(type:Int): PackingOrderChildFragment {
            val fragment = PackingOrderChildFragment()
            val bundle = Bundle()
            bundle.putInt("type",type)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Holds only the most recent page, since each load replaces it before it is handed to addData.
     */
    lateinit var listBean: ArrayList<MyOrderListBean>
    private var selectPosition = -1

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPackOrderChildBinding {
        return FragmentPackOrderChildBinding.inflate(inflater)
    }

    override fun iniView() {
        listBean = arrayListOf()
        // The event payload is ignored; any post on this tag just starts a refresh as if the user
        // had pulled down.
        receiveEvent<String>("tag_refresh_packing_order_list") {
            binding.refresh.autoRefresh()
        }
        type = getIntArgument("type")
        binding.recycler.packOrder().apply {
            // Actions depend on the row's state: "1" asks to cancel, "2" and "3" go to the delete
            // confirmation, and any other state does nothing. The id is forced non-null, so a row
            // without an id throws.
            onClick(R.id.btnCancel) {
                selectPosition = modelPosition
                when (getModel<MyOrderListBean>(modelPosition).state) {
                    "1" -> { //取消订单
                        requireContext().commonDialog("取消订单", "是否确定取消此订单？", "取消", "确定", onSure = {
                            updateData(getModel<MyOrderListBean>(modelPosition).id!!, AppConstant.ORDER_CANCEL)
                        })
                    }
                    "2" ->{ //删除裁剪单
                        deleteOrder(getModel<MyOrderListBean>(modelPosition).id!!)
                    }
                    "3" ->{
                        deleteOrder(getModel<MyOrderListBean>(modelPosition).id!!)
                    }
                }
            }
            // With state "1" this opens the edit screen, with "2" or "3" it asks to retract, and
            // other states are ignored.
            onClick(R.id.btnChange) {  //编辑,撤回
                selectPosition = modelPosition
                when (getModel<MyOrderListBean>(modelPosition).state) {
                    "1" -> { //编辑
                        start<PackingOrderChangeActivity> {
                            putExtra("order_id", getModel<MyOrderListBean>(modelPosition).id)
                        }
                    }
                    "2" -> {
                        requireContext().commonDialog("撤回订单", "是否确定撤回此订单？", "取消", "确定", onSure = {
                            updateData(getModel<MyOrderListBean>(modelPosition).id!!, AppConstant.ORDER_RETRACT)
                        })
                    }
                    "3" -> {
                        requireContext().commonDialog("撤回订单", "是否确定撤回此订单？", "取消", "确定", onSure = {
                            updateData(getModel<MyOrderListBean>(modelPosition).id!!, AppConstant.ORDER_RETRACT)
                        })
                    }
                }
            }
        }

        // Runs for a pull-down and for each load-more, and index is the page number the refresh
        // layout keeps for each of them.
        binding.refresh.onRefresh {
            scope {
                // Published ("2") packing ("2") orders; the tab's "type" argument is the state
                // filter.
                val data = getmyorderlist(
                    ifcaogao = "2",
                    type = "2",
                    state = type.toString(),
                    pageNo = index,
                    pageSize = 10
                )
                // A null dataList throws here and the scope ends the load.
                listBean = data.dataList!!
                // The lambda returns whether more pages exist: with totalPage 3, loading page 3
                // gives 3 < 3, which is false, so load-more stops. If the adapter ends up with no
                // rows, the empty state is shown and the list hidden.
                addData(listBean){
                    if (binding.recycler.bindingAdapter.models != null && binding.recycler.bindingAdapter.models!!.size == 0) {
                        binding.state.showEmpty()
                        binding.recycler.gone()
                    } else {
                        binding.recycler.visible()
                    }
                    index < data.totalPage
                }
            }
        }.autoRefresh()
    }

    /**
     * The type parameter hides the tab's type field inside this method. It is the requested state
     * change, and it decides which follow-up runs.
     */
    fun updateData(oid: String, type: String) {
        scopeNetLife {
            val dataBean = updateOrderState(oid, type)
            // Only a result of "0" triggers the reload and the messaging. For a delete, the reload
            // is the only follow-up.
            if (dataBean.result=="0") {
                binding.refresh.refresh()
                if (type == AppConstant.ORDER_CANCEL) {
                    //取消
                    //进入群聊，发送消息
                    scopeNetLife {
                        // The detail is loaded only after the state change has succeeded, so the
                        // message carries the server's current order data.
                        val orderDetails = orderDetail(oid)

                        // With no group on the order, the user picks one in SelectGroup, which
                        // receives the order id and the operation type.
                        if (orderDetails.groupid.isNullOrEmpty()) {
                            start<SelectGroup> {
                                putExtra("order_type", 2)
                                putExtra("order_id", oid)
                                putExtra("order_operator_type", AppConstant.IM_ORDER_CANCEL)
                            }
                        } else {
                            IMUtils.sendOrderMessage(
                                requireContext().uId, requireContext().user_name, requireContext().user_image,
                                AppConstant.IM_ORDER_CANCEL, "2",
                                orderDetails, orderDetails.groupid, "",requireContext()
                            )
                        }
                    }

                } else if (type == AppConstant.ORDER_RETRACT) {
                    //撤回
                    //进入群聊，发送消息
                    scopeNetLife {
                        // Same flow as the cancel branch, but with the retract operation type.
                        val orderDetails = orderDetail(oid)
                        if (orderDetails.groupid.isNullOrEmpty()) {
                            start<SelectGroup> {
                                putExtra("order_type", 2)
                                putExtra("order_id", oid)
                                putExtra("order_operator_type", AppConstant.IM_ORDER_RETRACT)
                            }
                        } else {
                            IMUtils.sendOrderMessage(
                                requireContext().uId, requireContext().user_name, requireContext().user_image,
                                AppConstant.IM_ORDER_RETRACT, "2",
                                orderDetails, orderDetails.groupid, "", requireContext()
                            )
                        }
                    }
                }
            }
        }
    }


    /**
     * 删除裁剪单
     */
    private fun deleteOrder(id: String) {
        // Deletion always goes through this confirmation, and updateData runs only when the user
        // confirms.
        requireContext().commonDialog(
            "删除配货单",
            "删除后您将无法查看此订单的详细数据，确认删除此订单吗？",
            "取消", "确认",
            onSure = {
            updateData(id, AppConstant.ORDER_DELETE)
        })
    }
}
