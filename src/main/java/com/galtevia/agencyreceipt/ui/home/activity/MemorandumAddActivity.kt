/*
 * Lets the user enter a memo title and content, then either creates a new memo or updates an
 * existing one, depending on the "type" intent extra. iniView reads the mode and, in edit mode,
 * pre-fills both fields from the passed MemorandumBean. The save button wired in onClick requires
 * both fields to be non-empty. It then calls the create or update API inside a network scope,
 * shows a success dialog and closes the screen. Saving relies on type and memorandumBean having
 * been set in iniView.
 */
package com.galtevia.agencyreceipt.ui.home.activity

import com.drake.net.utils.scopeNetLife
import com.galtevia.agencyreceipt.api.createbeiwanglu
import com.galtevia.agencyreceipt.api.updatebeiwanglu
import com.galtevia.agencyreceipt.bean.MemorandumBean
import com.galtevia.agencyreceipt.common.saveSuccessDialog
import com.galtevia.agencyreceipt.databinding.ActivityMemorandumAddBinding
import com.elvora.base.BaseActivity
import com.elvora.extension.getIntentSerializable
import com.elvora.extension.getIntentString
import com.elvora.extension.onClick
import com.elvora.extension.text
import com.elvora.extension.toast

/*
  备忘录添加界面
 */
class MemorandumAddActivity: BaseActivity<ActivityMemorandumAddBinding>() {

    /**
     * Read from the intent in iniView. Any value other than "0" or "1" makes save do nothing after
     * validation.
     */
    var type="0"   // 0添加  1修改
    override fun getViewBinding(): ActivityMemorandumAddBinding {
        return ActivityMemorandumAddBinding.inflate(layoutInflater)
    }
    override fun startPadding(): Boolean {
        return true
    }
    override fun topBarHide(): Boolean {
        return false
    }
    override fun title(): String {
        return "备忘录"
    }

    /**
     * Set only in edit mode and stays null when adding.
     */
    var memorandumBean: MemorandumBean?=null

    override fun iniView() {
        val binding=this.binding

        type= getIntentString("type")
        // The fields are pre-filled only when editing, so in add mode they start blank.
        if (type=="1"){
            memorandumBean=getIntentSerializable("memorandumBean")

            binding.etTitle.setText(memorandumBean?.title)
            binding.etContent.setText(memorandumBean?.content)
        }
    }

    override fun onClick() {
        val binding=this.binding

        binding.btnSave.onClick {
            // An empty title or content stops the save before any request is made.
            if (binding.etTitle.text().isEmpty()){
                toast("请输入标题")
                return@onClick
            }
            if (binding.etContent.text().isEmpty()){
                toast("请输入内容")
                return@onClick
            }

            // scopeNetLife binds the request to this activity's lifecycle. The dialog and finish
            // run in sequence after the API call.
            scopeNetLife {
                if (type=="0"){  //添加
                    createbeiwanglu(title=binding.etTitle.text(),content=binding.etContent.text())
                    saveSuccessDialog("保存成功")
                    finish()
                }else if (type=="1"){  //修改
                    // The bean's id selects the memo to update. The !! throws if no bean or id was
                    // passed in edit mode.
                    updatebeiwanglu(memorandumBean?.id!!,title=binding.etTitle.text(),content=binding.etContent.text())
                    saveSuccessDialog("修改成功")
                    finish()
                }
            }
        }
    }

}
