/*
 * Shows the office screen: the user's nickname, avatar and notice text from AppConstant, with a
 * conversation list embedded as a child fragment. The "type" argument, set through getInstance,
 * chooses which buttons appear. A group-info provider registered with RongUserInfoManager fetches
 * group details over the network and pushes them into the Rong cache. A "refreshPersonMessage"
 * event redraws the profile and notice. The edit dialog saves a new notice to the server before
 * updating AppConstant and the view.
 */
package com.galtevia.agencyreceipt.ui.home.office.fragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import com.drake.channel.receiveEvent
import com.drake.channel.sendEvent
import com.drake.net.utils.scopeNetLife
import com.galtevia.agencyreceipt.R
import com.galtevia.agencyreceipt.api.editNotices
import com.galtevia.agencyreceipt.api.getGroupById
import com.galtevia.agencyreceipt.app.AppConstant
import com.galtevia.agencyreceipt.common.addOrderDialog
import com.galtevia.agencyreceipt.common.saveSuccessDialog
import com.galtevia.agencyreceipt.databinding.FragmentOfficeBinding
import com.galtevia.agencyreceipt.ext.user_image
import com.elvora.base.BaseFragment
import com.elvora.extension.getIntArgument
import com.elvora.extension.gone
import com.elvora.extension.loadCircle
import com.elvora.extension.onClick
import com.elvora.extension.text
import com.elvora.extension.visible
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.model.Group
import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.ktx.doOnClickToDismiss

class OfficeFragment : BaseFragment<FragmentOfficeBinding>() {
    /**
     * Read from the "type" argument in iniView; it stays 0 if the argument was never set.
     */
    private var type: Int = 0
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentOfficeBinding {
        return FragmentOfficeBinding.inflate(inflater)
    }

    override fun onResume() {
        super.onResume()
        // The notice is reloaded on every resume, so a change made to AppConstant.NOTICE_CONTENT
        // elsewhere shows when the user comes back.
        binding.tvNoticeContent.text = AppConstant.NOTICE_CONTENT
        binding.tvNoticeContent.requestFocus()
    }

    override fun iniView() {
        type = getIntArgument("type")
        binding.tvNickName.text = AppConstant.USER_NAME
        binding.headImg.loadCircle(AppConstant.USER_IMG!!, R.drawable.default_img)
        // Type 1 hides the add button. Any other type shows the edit button only when IF_BOSS is
        // "1"; otherwise the button keeps its layout default.
        if (type == 1) {
            binding.btnAdd.gone()
        } else {
            if (AppConstant.IF_BOSS == "1") {
                binding.btnEdit.visible()
            }
        }


        val fragment = MyConversationListFragment()
        // commitAllowingStateLoss lets the transaction go through even after the state has been
        // saved, where commit would throw.
        childFragmentManager.beginTransaction().apply {
            replace(R.id.container, fragment)
            commitAllowingStateLoss()
        }

        setGroupProvider()

        //改变我的头像
        receiveEvent<String>("refreshPersonMessage") {
            binding.tvNickName.text = AppConstant.USER_NAME
            binding.tvNoticeContent.text = AppConstant.NOTICE_CONTENT
            // An in-memory bitmap takes priority over the stored image path. If neither exists,
            // the avatar keeps whatever it already shows.
            if (AppConstant.USER_IMG_BITMAP != null) {
                binding.headImg
                    .loadCircle(
                        AppConstant.USER_IMG_BITMAP!!, R.drawable.default_img_head
                    )
            } else {
                if (requireContext().user_image.isNotEmpty()) {

                    binding.headImg
                        .loadCircle(
                            requireContext().user_image, R.drawable.default_img_head
                        )
                }
            }
        }
    }

    /**
     * 获得群消息结果
     */
    var group: Group? = null
    private fun setGroupProvider() {
        // The provider returns the last fetched group right away if it is the asked one, before
        // the network call finishes; the fetched result reaches the UI through
        // refreshGroupInfoCache.
        RongUserInfoManager.getInstance().setGroupInfoProvider({ groupId ->
            scopeNetLife {
                val bean = getGroupById(groupId!!, "1")
                // Each fetch overwrites this one shared field. The provider's immediate return
                // therefore only matches when the group just fetched is asked for again.
                group = Group(groupId, bean.name, Uri.parse(bean.image), bean.type)
                RongUserInfoManager.getInstance().refreshGroupInfoCache(group)
            }
            group?.takeIf { it.id == groupId }
        }, true)
    }

    override fun onClick() {
        binding.apply {
            btnAdd.onClick {
                requireContext().addOrderDialog()
            }

            headImg.onClick {
                sendEvent("cs", "openDrawerLayout")
            }

            btnEdit.onClick {
                // The dialog cannot be closed by touching outside it or pressing back; only
                // btnSave and btnClose dismiss it.
                AnyLayer
                    .dialog(requireContext())
                    .contentView(R.layout.dialog_edit_announcement)
                    .outsideTouchedToDismiss(false)
                    .cancelableOnClickKeyBack(false)
                    .bindData {

                    }
                    .doOnClickToDismiss(R.id.btnSave) {
                        val etContent = getView<EditText>(R.id.etContent)
                        scopeNetLife {
                            // The notice is changed locally only after editNotices returns. If the
                            // request throws, the later lines in this block do not run and the old
                            // notice stays.
                            editNotices(etContent.text())
                            AppConstant.NOTICE_CONTENT = etContent.text()
                            binding.tvNoticeContent.text = AppConstant.NOTICE_CONTENT
                            requireContext().saveSuccessDialog("修改成功")
                        }
                    }
                    .doOnClickToDismiss(R.id.btnClose) { }
                    .show()
            }
        }
    }

    companion object {

        /**
         * Putting type in the arguments bundle lets it survive fragment recreation, because the
         * framework restores arguments while plain fields are lost.
         */
        fun getInstance(type: Int): OfficeFragment {
            val fragment = OfficeFragment()
            val bundle = Bundle().apply {
                putInt("type", type)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

}
