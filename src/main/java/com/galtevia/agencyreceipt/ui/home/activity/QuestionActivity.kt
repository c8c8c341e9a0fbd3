/*
 * Shows a paged list of frequently asked questions and opens a web page for a tapped entry. The
 * refresh layout's onRefresh fetches page index, 10 entries at a time, and appends it through
 * addData. The block given to addData toggles the empty state and reports whether more pages
 * exist. autoRefresh starts the first load. A click on a row's rl view sends the item's title and
 * content to PrivacyWebActivity.
 */
package com.galtevia.agencyreceipt.ui.home.activity

import com.drake.brv.utils.bindingAdapter
import com.drake.net.utils.scope
import com.galtevia.agencyreceipt.R
import com.galtevia.agencyreceipt.api.questionList
import com.galtevia.agencyreceipt.bean.QuestionBean
import com.galtevia.agencyreceipt.databinding.ActivityShipmentHistoryBinding
import com.galtevia.agencyreceipt.ui.home.adapter.question
import com.galtevia.agencyreceipt.ui.login.PrivacyWebActivity
import com.elvora.base.BaseActivity
import com.elvora.extension.gone
import com.elvora.extension.start
import com.elvora.extension.visible

/**
 * 常见问题列表
 */
class QuestionActivity:BaseActivity<ActivityShipmentHistoryBinding>() {
    override fun getViewBinding(): ActivityShipmentHistoryBinding {
        return ActivityShipmentHistoryBinding.inflate(layoutInflater)
    }

    override fun startPadding(): Boolean {
        return true
    }

    override fun title(): String {
        return "常见问题"
    }
    override fun topBarHide(): Boolean {
        return false
    }

    /**
     * Replaced on every load, so it holds only the latest fetched page.
     */
    lateinit var listBean:ArrayList<QuestionBean>
    override fun iniView() {
        val recycler = binding.recycler
        // Clicks are bound on the view with id rl inside each row of the adapter returned by
        // question().
        recycler.question().onClick(R.id.rl) {
            // listBean only holds the last loaded page, so take the clicked item from the adapter
            val item = getModel<QuestionBean>()
            start(PrivacyWebActivity::class.java) {
                putExtra("title", item.title)
                // The question's content field is passed as the page URL.
                putExtra("url", item.content)
            }
        }

        binding.refresh.onRefresh {
            scope {
                // index is the page number tracked by the refresh layout. The !! throws if the
                // response or its dataList is null.
                val baseBeanDataList = questionList(index, 10)!!
                listBean=baseBeanDataList.dataList!!
                addData(listBean){
                    val models = binding.recycler.bindingAdapter.models
                    // The empty state shows only when the adapter holds no items after adding, for
                    // example when the first page returns zero entries.
                    if (models != null && models.size==0){
                        binding.state.showEmpty()
                        binding.recycler.gone()
                    }else{
                        binding.recycler.visible()
                    }
                    // This tells the layout whether loading more is allowed. With totalPage 3 and
                    // index 3 it is false, so paging stops.
                    baseBeanDataList.totalPage > index
                }
            }
        }.autoRefresh()
    }

    override fun onClick() {
    }
}
