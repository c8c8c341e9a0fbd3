/*
 * Shows purchase orders in a selectable recycler list, set up by an integer type from the fragment
 * arguments. newInstance stores the type, iniView reads it back, fills ten placeholder rows and
 * makes row taps toggle selection.
 */
package com.galtevia.agencyreceipt.ui.home.purchaseorder.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.galtevia.agencyreceipt.R
import com.galtevia.agencyreceipt.bean.CropOrderBean
import com.galtevia.agencyreceipt.databinding.FragmentPurchaseOrderChildBinding
import com.galtevia.agencyreceipt.ui.home.adapter.purchaseOrder
import com.elvora.base.BaseFragment
import com.elvora.extension.getIntArgument

class PurchaseOrderChildFragment : BaseFragment<FragmentPurchaseOrderChildBinding>() {
    private lateinit var orderList: ArrayList<CropOrderBean>
    /**
     * Stays zero until iniView reads the argument.
     */
    var type = 0

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPurchaseOrderChildBinding {
        return FragmentPurchaseOrderChildBinding.inflate(inflater)
    }

    override fun iniView() {

        // Placeholder entries shown in the list
        orderList = ArrayList()
        // Ten rows are added whatever the type is.
        for (i in 0 until 10) {
            orderList.add(CropOrderBean(""))
        }

        // Read before purchaseOrder below, which takes this value.
        type = getIntArgument("type")


        binding.recycler.purchaseOrder(type).apply {
            onClick(R.id.rl) {
                // A position already in checkedPosition gets false and any other gets true, so
                // each tap flips the row.
                setChecked(
                    modelPosition,
                    !checkedPosition.contains(
                        modelPosition
                    )
                )
            }
            models = orderList
        }


    }

    companion object {
        fun newInstance(type: Int): PurchaseOrderChildFragment {

            val args = Bundle()
            // Uses the same key that iniView reads with getIntArgument.
            args.putInt("type",type)
            val fragment = PurchaseOrderChildFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
