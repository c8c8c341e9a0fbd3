/*
 * Builds the drafts screen as three tabs, each a DraftsChildFragment, shown in a ViewPager whose
 * tab strip is the tab layout.
 */
package com.galtevia.agencyreceipt.ui.home.activity

import androidx.fragment.app.Fragment
import com.galtevia.agencyreceipt.databinding.ActivityDraftsBinding
import com.galtevia.agencyreceipt.ui.home.adapter.PagerAdapter
import com.galtevia.agencyreceipt.ui.home.fragment.DraftsChildFragment
import com.elvora.base.BaseActivity

/**
 *  草稿箱
 */
class DraftsCreateActivity : BaseActivity<ActivityDraftsBinding>() {

    override fun getViewBinding(): ActivityDraftsBinding = ActivityDraftsBinding.inflate(layoutInflater)

    override fun title() = "草稿箱"

    override fun topBarHide() = false

    override fun startPadding() = true

    override fun onClick() {

    }

    override fun iniView() {
        initSlidingLayout()
    }

    private fun initSlidingLayout(){
        val stringData: MutableList<String> = ArrayList()
        val fragments = mutableListOf<Fragment>()

        stringData.add("裁剪单")
        stringData.add("配货单")
        stringData.add("采购单")

        // Fragments are added in the same order as the titles, so index i pairs title i with
        // newInstance(i + 1). Reordering one list without the other mislabels the tabs.
        fragments.add(DraftsChildFragment.newInstance(1))
        fragments.add(DraftsChildFragment.newInstance(2))
        fragments.add(DraftsChildFragment.newInstance(3))

        val pageAdapter = PagerAdapter(supportFragmentManager,fragments,stringData)
        binding.viewPager.adapter = pageAdapter
        // Called after the adapter is set, this links tab selection to the pager's pages.
        binding.tabLayout.setViewPager(binding.viewPager)
    }

}
