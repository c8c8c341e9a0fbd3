/*
 * Shows an order screen: a header with the user's nickname and avatar, a search button, an add
 * button, and a ViewPager of four child order lists tied to a tab strip. iniView fills the header,
 * builds the pager through initSlidingLayout and subscribes to profile-refresh events, while
 * onClick wires the three tappable views. Profile data comes from the shared AppConstant values,
 * and other screens are reached through channel events and activity starts.
 */
package com.galtevia.agencyreceipt.ui.home.croppingorder.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.drake.channel.receiveEvent
import com.drake.channel.sendEvent
import com.galtevia.agencyreceipt.R
import com.galtevia.agencyreceipt.app.AppConstant
import com.galtevia.agencyreceipt.common.addOrderDialog
import com.galtevia.agencyreceipt.databinding.FragmentCropOrderBinding
import com.galtevia.agencyreceipt.ext.user_image
import com.galtevia.agencyreceipt.ui.home.activity.SearchActivity
import com.galtevia.agencyreceipt.ui.home.adapter.PagerAdapter
import com.elvora.base.BaseFragment
import com.elvora.extension.loadCircle
import com.elvora.extension.onClick
import com.elvora.extension.start

class CroppingOrderFragment : BaseFragment<FragmentCropOrderBinding>() {

    companion object {
        /**
         * Puts the given type into the arguments bundle under the key "type".
         */
        fun getInstance(type: Int): CroppingOrderFragment {
            val fragment = CroppingOrderFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    var type = 0

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentCropOrderBinding.inflate(inflater)


    override fun iniView() {
        binding.tvNickName.text = AppConstant.USER_NAME
        // AppConstant.USER_IMG must be non-null here, because the !! operator throws otherwise.
        binding.headImg.loadCircle(AppConstant.USER_IMG!!, R.drawable.default_img)


        initSlidingLayout()

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Asks the pager to measure and lay itself out again each time a new page becomes
                // selected.
                binding.viewPager.requestLayout()
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })


        // Refresh the nickname and avatar when the profile changes
        receiveEvent<String>("refreshPersonMessage") {
            binding.tvNickName.text = AppConstant.USER_NAME
            // Prefers the in-memory bitmap over the stored user_image string; if the bitmap is
            // null and the string is empty, the current avatar stays as it is.
            if (AppConstant.USER_IMG_BITMAP != null) {
                binding.headImg.loadCircle(AppConstant.USER_IMG_BITMAP!!, R.drawable.default_img_head)
            } else {
                if (requireContext().user_image.isNotEmpty()) {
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
            // Opens the search screen with orderType set to 1.
            start<SearchActivity> { putExtra("orderType", 1) }
        }

        binding.btnAdd.onClick {
            requireContext().addOrderDialog()
        }

        binding.headImg.onClick {
            // Sends the string "cs" on the "openDrawerLayout" tag, so only receivers of that tag
            // get it.
            sendEvent("cs", "openDrawerLayout")
        }

    }


    private fun initSlidingLayout() {
        val tabList = ArrayList<String>()
        val fragments = ArrayList<Fragment>()
        // Titles and fragments are matched by index, so both lists must keep the same order and
        // length; the first tab holds the child built with 1, and the second holds the child built
        // with 0.
        tabList.add("待完成")
        tabList.add("全部")
        tabList.add("已完成")
        tabList.add("已取消")
        fragments.add(CroppingOrderChildFragment.newInstance(1))
        fragments.add(CroppingOrderChildFragment.newInstance(0))
        fragments.add(CroppingOrderChildFragment.newInstance(2))
        fragments.add(CroppingOrderChildFragment.newInstance(3))
        val adapter = PagerAdapter(childFragmentManager, fragments, tabList)
        binding.viewPager.adapter = adapter
        binding.tabLayout.setViewPager(binding.viewPager)
    }
}
