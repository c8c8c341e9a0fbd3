/*
 * Builds the packing-order screen: a header with the user's nickname and avatar, and a tabbed
 * pager of four PackingOrderChildFragment pages. iniView fills the header, builds the pager and
 * subscribes to the "refreshPersonMessage" event so the header can be redrawn later from
 * AppConstant and the stored user image. onClick wires the search, add-order and avatar buttons,
 * with the avatar talking to other screens only through an event.
 */
package com.galtevia.agencyreceipt.ui.home.packorder.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.drake.channel.receiveEvent
import com.drake.channel.sendEvent
import com.galtevia.agencyreceipt.R
import com.galtevia.agencyreceipt.app.AppConstant
import com.galtevia.agencyreceipt.common.addOrderDialog
import com.galtevia.agencyreceipt.databinding.FragmentPackOrderBinding
import com.galtevia.agencyreceipt.ext.user_image
import com.galtevia.agencyreceipt.ui.home.activity.SearchActivity
import com.galtevia.agencyreceipt.ui.home.adapter.PagerAdapter
import com.elvora.base.BaseFragment
import com.elvora.extension.loadCircle
import com.elvora.extension.onClick
import com.elvora.extension.start

/**
 * 集货订单
 */
class PackingOrderFragment : BaseFragment<FragmentPackOrderBinding>() {
    var type = 0
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPackOrderBinding {
        return FragmentPackOrderBinding.inflate(inflater)
    }

    override fun iniView() {
        binding.tvNickName.text = AppConstant.USER_NAME
        binding.headImg.loadCircle(AppConstant.USER_IMG!!, R.drawable.default_img)
        initSlidingLayout()
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Forces the pager to measure and lay out again after each page change.
                binding.viewPager.requestLayout()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        // Refresh the nickname and avatar when the profile changes
        receiveEvent<String>("refreshPersonMessage") {
            binding.tvNickName.text = AppConstant.USER_NAME
            // A bitmap in AppConstant wins over the stored image; if neither is set, the avatar is
            // left unchanged.
            if (AppConstant.USER_IMG_BITMAP != null) {
                binding.headImg.loadCircle(AppConstant.USER_IMG_BITMAP!!, R.drawable.default_img_head)
            } else {
                if (requireContext().user_image.isNotEmpty()) {
                    binding.headImg.loadCircle(requireContext().user_image, R.drawable.default_img_head)
                }
            }
        }
    }

    override fun onClick() {
        binding.btnFind.onClick {
            start(SearchActivity::class.java) {
                // Passes order type 2 to the search screen.
                putExtra("orderType", 2)
            }
        }
        binding.btnAdd.onClick {
            requireContext().addOrderDialog()
        }
        binding.headImg.onClick {
            // Posts the string "cs" under the "openDrawerLayout" tag, so only receivers of that
            // tag respond.
            sendEvent("cs", "openDrawerLayout")
        }
    }

    private fun initSlidingLayout() {
        val mInfo: MutableList<String> = ArrayList()
        val fragments: MutableList<Fragment> = ArrayList()
        // Titles and fragments are paired by index, so both lists must stay in the same order.
        mInfo.add("待完成")
        mInfo.add("全部")
        mInfo.add("已完成")
        mInfo.add("已取消")
        // Status values do not follow tab order: "待完成" uses 1, "全部" uses 0, and the last two use 2
        // and 3.
        fragments.add(PackingOrderChildFragment.newInstance(1))
        fragments.add(PackingOrderChildFragment.newInstance(0))
        fragments.add(PackingOrderChildFragment.newInstance(2))
        fragments.add(PackingOrderChildFragment.newInstance(3))
        val adapter = PagerAdapter(childFragmentManager, fragments, mInfo)
        // The limit equals the page count, so all four pages stay in memory instead of being
        // rebuilt on swipe.
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.viewPager.adapter = adapter
        // The tab strip is bound after the adapter is set, because it takes its tabs from the
        // pager's adapter.
        binding.tabLayout.setViewPager(binding.viewPager)
    }

}
