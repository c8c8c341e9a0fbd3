/*
 * Shows a paged memorandum list, deletes entries, and opens an add screen from the top-bar image
 * menu. Each refresh or load-more requests one page of 10 items for the refresh layout's current
 * index and appends it through addData. A delete runs in a lifecycle-bound network scope, then
 * confirms and removes the row locally. Loading runs at setup and on every resume.
 */
package com.galtevia.agencyreceipt.ui.home.activity

import com.drake.brv.utils.bindingAdapter
import com.drake.net.utils.scope
import com.drake.net.utils.scopeNetLife
import com.galtevia.agencyreceipt.R
import com.galtevia.agencyreceipt.api.beiwanglulist
import com.galtevia.agencyreceipt.api.deletebeiwanglu
import com.galtevia.agencyreceipt.bean.MemorandumBean
import com.galtevia.agencyreceipt.common.saveSuccessDialog
import com.galtevia.agencyreceipt.databinding.ActivityShipmentHistoryBinding
import com.galtevia.agencyreceipt.ui.home.adapter.memorandumList
import com.elvora.base.BaseActivity
import com.elvora.extension.gone
import com.elvora.extension.removeAt
import com.elvora.extension.start
import com.elvora.extension.visible

class MemorandumActivity : BaseActivity<ActivityShipmentHistoryBinding>() {
    /**
     * Holds only the most recently loaded page, replaced on each load.
     */
    lateinit var listBean: ArrayList<MemorandumBean>

    override fun onImageMenuListener() {
        super.onImageMenuListener()
        // The add screen receives the extra "type" with the value "0".
        start(MemorandumAddActivity::class.java) {
            this.putExtra("type", "0")
        }
    }

    override fun title(): String {
        return "备忘录"
    }

    override fun startPadding(): Boolean {
        return true
    }

    override fun getViewBinding(): ActivityShipmentHistoryBinding {
        return ActivityShipmentHistoryBinding.inflate(layoutInflater)
    }

    override fun topBarHide(): Boolean {
        return false
    }

    override fun onClick() {
    }

    override fun iniView() {
        val recycler = binding.recycler
        recycler.memorandumList().apply {
            onClick(R.id.btnDelete) {
                scopeNetLife {
                    // The tapped row's model is cast to MemorandumBean, and its id is sent as a
                    // string. The dialog and the row removal run only if this call returns without
                    // throwing.
                    deletebeiwanglu((this@apply.models?.get(modelPosition) as MemorandumBean).id.toString())
                    saveSuccessDialog("删除成功")
                    binding.recycler.bindingAdapter.removeAt(modelPosition)
                }
            }
        }
        binding.refresh.onRefresh {
            scope {
                // The index comes from the refresh layout and advances on load-more.
                val beiwanglulist = beiwanglulist(index, 10)!!
                listBean = beiwanglulist.dataList!!
                addData(listBean) {
                    // This runs after addData has appended the page, so an empty first page shows
                    // the empty state and hides the list.
                    if (binding.recycler.bindingAdapter.models?.size == 0) {
                        binding.state.showEmpty()
                        binding.recycler.gone()
                    } else {
                        binding.recycler.visible()
                    }
                    // more pages remain while the current page index is below the total page count
                    beiwanglulist.totalPage > this@onRefresh.index
                }
            }

        }.autoRefresh()
    }

    override fun onResume() {
        super.onResume()
        // Reloads whenever the screen returns to the foreground, such as after the add screen
        // closes.
        binding.refresh.autoRefresh()
    }

    override fun imageMenu(): Int {
        return R.drawable.icon_add_beiwanglu
    }


}
