/*
 * Shows one page-by-page list of cropping orders, filtered by the integer type the fragment was
 * created with, and lets the user act on each order through two row buttons. What each button does
 * depends on the order's state string. Every confirmed action goes through updateData, which posts
 * the new state to the server and reloads the list. After a cancel or retract, it also fetches the
 * order detail and either sends a group message or opens SelectGroup so a group can be picked.
 * Page loading and refresh events all funnel through the single refresh layout set up in iniView.
 */
package com.galtevia.agencyreceipt.ui.home.croppingorder.fragment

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
import com.galtevia.agencyreceipt.databinding.FragmentCropOrderChildBinding
import com.galtevia.agencyreceipt.ext.user_image
import com.galtevia.agencyreceipt.ext.user_name
import com.galtevia.agencyreceipt.ui.home.activity.SelectGroup
import com.galtevia.agencyreceipt.ui.home.adapter.cropOrder
import com.galtevia.agencyreceipt.ui.home.croppingorder.activity.CroppingOrderChangeActivity
import com.galtevia.agencyreceipt.util.IMUtils
import com.elvora.base.BaseFragment
import com.elvora.extension.commonDialog
import com.elvora.extension.getIntArgument
import com.elvora.extension.uId
import com.elvora.extension.gone
import com.elvora.extension.start
import com.elvora.extension.visible
import com.galtevia.agencyreceipt.app.AppConstant

class CroppingOrderChildFragment : BaseFragment<FragmentCropOrderChildBinding>() {

    /**
     * Set up in iniView, then replaced on every page load with only that page's dataList, so it
     * never holds more than the latest page.
     */
    lateinit var listBean: ArrayList<MyOrderListBean>
    private var selectPosition: Int = -1

    companion object {
        /**
         * Stores type under the "type" key, which iniView reads back into the type field.
         */
        fun newInstance(type: Int): CroppingOrderChildFragment {
            val fragment = CroppingOrderChildFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Stays 0 until iniView reads the argument, and is sent as a string filter in every list
     * request.
     */
    var type = 0

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentCropOrderChildBinding {
        return FragmentCropOrderChildBinding.inflate(inflater)
    }

    override fun iniView() {

        listBean = arrayListOf()

        // Reload the list whenever a refresh event for cropping orders is posted
        receiveEvent<String>("tag_refresh_cropping_order_list") {
            binding.refresh.autoRefresh()
        }

        type = getIntArgument("type")

        val adapter = binding.recycler.cropOrder()

        adapter.onClick(R.id.btnCancel) {
            selectPosition = this.modelPosition
            // State "1" asks for confirmation, then cancels. States "2" and "3" go to deleteOrder,
            // which shows its own confirmation. Any other state does nothing.
            when (adapter.getModel<MyOrderListBean>(this.modelPosition).state) {
                "1" -> {
                    requireContext().commonDialog("取消订单", "是否确定取消此订单？", "取消", "确定", null, {
                        updateData(
                            adapter.getModel<MyOrderListBean>(this.modelPosition).id!!,
                            AppConstant.ORDER_CANCEL
                        )
                    }, null)
                }
                "2" -> {
                    deleteOrder(adapter.getModel<MyOrderListBean>(this.modelPosition).id!!)
                }
                "3" -> {
                    deleteOrder(adapter.getModel<MyOrderListBean>(this.modelPosition).id!!)
                }
            }
        }

        adapter.onClick(R.id.btnChange) {
            // State "1" opens the change screen with the order id. States "2" and "3" confirm,
            // then retract. Any other state does nothing.
            when (adapter.getModel<MyOrderListBean>(this.modelPosition).state) {
                "1" -> {
                    start<CroppingOrderChangeActivity> {
                        putExtra(
                            "order_id",
                            adapter.getModel<MyOrderListBean>(modelPosition).id
                        )
                    }
                }
                "2" -> {
                    requireContext().commonDialog("撤回订单", "是否确定撤回此订单？", "取消", "确定", null, {
                        updateData(
                            adapter.getModel<MyOrderListBean>(this.modelPosition).id!!,
                            AppConstant.ORDER_RETRACT
                        )
                    }, null)
                }
                "3" -> {
                    requireContext().commonDialog("撤回订单", "是否确定撤回此订单？", "取消", "确定", null, {
                        updateData(
                            adapter.getModel<MyOrderListBean>(this.modelPosition).id!!,
                            AppConstant.ORDER_RETRACT
                        )
                    }, null)
                }
            }
        }

        binding.refresh.onRefresh {
            scope {
                // index is the refresh layout's current page and 10 is the page size; the first
                // two arguments are fixed for this screen.
                val response = getmyorderlist("2", "1", type.toString(), index, 10)!!
                listBean = response.dataList!!
                // The lambda's result tells the layout whether more pages exist. With totalPage 3,
                // index 2 gives true and load-more continues; index 3 gives false and it stops.
                addData(listBean) {
                    // Checked after the page has been added, so the empty view appears only when
                    // the whole list is empty. The else branch shows the recycler again in case an
                    // earlier empty result hid it.
                    if (binding.recycler.bindingAdapter.models?.size == 0) {
                        binding.state.showEmpty()
                        binding.recycler.gone()
                    } else {
                        binding.recycler.visible()
                    }
                    response.totalPage > index
                }
            }
        }.autoRefresh()
    }

     /**
      * The type parameter shadows the field, so inside this method type is the action constant,
      * not the list filter. Only a result of "0" leads to a reload and the follow-up message step.
      */
     fun updateData(oid: String, type: String) {
        scopeNetLife {
            val data = updateOrderState(oid, type)
            if (data.result == "0") {
                binding.refresh.refresh()
                if (type == AppConstant.ORDER_CANCEL) {
                    scopeNetLife {
                        // Runs as a second request after the state change has succeeded. When the
                        // order has no groupid, SelectGroup is opened with the order id and the
                        // message kind so a group can be chosen. Otherwise the cancel message is
                        // sent straight to the order's group.
                        var orderBean = orderDetail(oid)
                        if (orderBean.groupid.isNullOrEmpty()) {
                            start<SelectGroup> {
                                putExtra("order_type", 1)
                                putExtra("order_id", oid)
                                putExtra("order_operator_type", AppConstant.IM_ORDER_CANCEL)
                            }
                        } else {
                            IMUtils.sendOrderMessage(requireContext().uId,
                                requireContext().user_name,
                                requireContext().user_image,
                                AppConstant.IM_ORDER_CANCEL,
                                "1",
                                orderBean,
                                orderBean.groupid,
                                "",
                                requireContext())
                        }
                    }

                } else if (type == AppConstant.ORDER_RETRACT) {
                    scopeNetLife {
                        // Same routing as the cancel branch, but it carries the retract message
                        // kind.
                        val orderBean = orderDetail(oid)
                        if (orderBean.groupid.isNullOrEmpty()) {
                            start<SelectGroup> {
                                putExtra("order_type", 1)
                                putExtra("order_id", oid)
                                putExtra("order_operator_type", AppConstant.IM_ORDER_RETRACT)
                            }
                        } else {
                            IMUtils.sendOrderMessage(requireContext().uId,
                                requireContext().user_name,
                                requireContext().user_image, AppConstant.IM_ORDER_RETRACT, "1",
                                orderBean,
                                orderBean.groupid,
                                "",
                                requireContext())
                        }
                    }

                }

            }
        }
    }

    /**
     * Only reachable for states "2" and "3". It confirms first, then calls updateData with the
     * delete action, which reloads the list but sends no message.
     */
    private fun deleteOrder(oid: String) {
        requireContext().commonDialog("删除裁剪单", "删除后您将无法查看此订单的详细数据，确认删除此订单吗？", "取消", "确认", null, {
            updateData(oid, AppConstant.ORDER_DELETE)
        }, null)
    }

}
