/*
 * Shows a paged, pull-to-refresh list of draft orders for one order type and lets the user open,
 * edit or delete each draft. The type is stored in the arguments by newInstance and read in
 * iniView. It picks both the list query and which create activity opens: 1 cropping, 2 packing, 3
 * purchase. A "tag_refresh_drafts_list" event reruns the refresh. Deletion calls deletecaogao and
 * then removes the row locally.
 */
package com.galtevia.agencyreceipt.ui.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.drake.brv.utils.bindingAdapter
import com.drake.channel.receiveEvent
import com.drake.net.utils.scope
import com.drake.net.utils.scopeNetLife
import com.galtevia.agencyreceipt.R
import com.galtevia.agencyreceipt.api.deletecaogao
import com.galtevia.agencyreceipt.api.getmyorderlist
import com.galtevia.agencyreceipt.bean.BaseBeanDataList
import com.galtevia.agencyreceipt.bean.MyOrderListBean
import com.galtevia.agencyreceipt.common.saveSuccessDialog
import com.galtevia.agencyreceipt.databinding.FragmentPackOrderChildBinding
import com.galtevia.agencyreceipt.ui.home.adapter.draftsOrder
import com.galtevia.agencyreceipt.ui.home.croppingorder.activity.CroppingOrderCreateActivity
import com.galtevia.agencyreceipt.ui.home.packorder.activity.PackingOrderCreateActivity
import com.galtevia.agencyreceipt.ui.home.purchaseorder.activity.PurchaseOrderCreateActivity
import com.elvora.base.BaseFragment
import com.elvora.extension.gone
import com.elvora.extension.getIntArgument
import com.elvora.extension.removeAt
import com.elvora.extension.start
import com.elvora.extension.visible

class DraftsChildFragment : BaseFragment<FragmentPackOrderChildBinding>() {

    /**
     * Set to the tapped row on delete and edit clicks; -1 until then.
     */
    private var selectPosition = -1
    /**
     * Holds only the most recent page, replaced on every load.
     */
    lateinit var listBean: ArrayList<MyOrderListBean>
    var type = 1

    companion object {
        fun newInstance(type: Int) = DraftsChildFragment().apply {
            val bundle = Bundle()
            bundle.putInt("type",type)
            arguments      = bundle
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPackOrderChildBinding {
        return FragmentPackOrderChildBinding.inflate(inflater)
    }

    override fun iniView() {
        listBean = ArrayList()
        receiveEvent<String>("tag_refresh_drafts_list") {
            binding.refresh.autoRefresh()
        }

        // Must be read before the adapter and click handlers are set up, since they branch on it.
        type = getIntArgument("type")
        val adapter = binding.recycler.draftsOrder(type)



        // A type other than 1, 2 or 3 matches no branch, so the tap does nothing.
        adapter.onClick(R.id.rl) {
            when(type){

                1 ->context.start<CroppingOrderCreateActivity> { putExtra("order_id",adapter.getModel<MyOrderListBean>(modelPosition).id)  }

                2 -> context.start<PackingOrderCreateActivity> {  putExtra("order_id",adapter.getModel<MyOrderListBean>(modelPosition).id)  }

                3 ->context.start<PurchaseOrderCreateActivity> {  putExtra("order_id",adapter.getModel<MyOrderListBean>(modelPosition).id)  }

            }
        }



        adapter.onClick(R.id.btnCancel) {
            selectPosition = modelPosition

            //删除
            scopeNetLife {
                // If this request throws, the dialog and row removal below are skipped and the row
                // stays listed.
                deletecaogao(adapter.getModel<MyOrderListBean>(modelPosition).id!!)
                requireContext().saveSuccessDialog("删除成功")
                binding.recycler.bindingAdapter.removeAt(modelPosition)
            }

        }

        adapter.onClick(R.id.btnChange) {
            selectPosition = modelPosition

         when(type){

             1 ->start<CroppingOrderCreateActivity> { putExtra("order_id",adapter.getModel<MyOrderListBean>(modelPosition).id)  }

             2 -> start<PackingOrderCreateActivity> {  putExtra("order_id",adapter.getModel<MyOrderListBean>(modelPosition).id)  }

             3 ->start<PurchaseOrderCreateActivity> {  putExtra("order_id",adapter.getModel<MyOrderListBean>(modelPosition).id)  }

         }

        }



        binding.refresh.onRefresh {
            scope {
                // Pages of 10 are requested, with index supplied by the refresh layout; a null
                // response throws.
                val  bean: BaseBeanDataList<ArrayList<MyOrderListBean>> = getmyorderlist("1",type.toString(),"0",index,10)!!

                listBean = bean.dataList!!
                // The lambda's last value tells whether more pages remain: with totalPage 3, index
                // 2 gives true and index 3 gives false.
                addData(listBean){
                    // Checked after adding, so only an empty result with no earlier rows shows the
                    // empty state.
                    if (binding.recycler.bindingAdapter.models?.size == 0) {
                        binding.state.showEmpty()
                        binding.recycler.gone()
                    } else {
                        binding.recycler.visible()
                    }
                    bean.totalPage > index

                }

            }
        }.autoRefresh()


    }
}
