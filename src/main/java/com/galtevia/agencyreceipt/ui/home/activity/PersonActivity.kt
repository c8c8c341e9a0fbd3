/*
 * Lets the user change their nickname and avatar, then saves both to the server and to the locally
 * stored profile. A nickname entered in the dialog only changes the on-screen text. A picked
 * avatar is uploaded as soon as it is chosen, and the returned URL is kept in headImgUrl. The Save
 * button sends the current text and headImgUrl to editUser. On result "0" it updates AppConstant
 * and the stored user_name/user_image, refreshes the Rong user cache, notifies each entry of
 * hasConnectGroupList, and closes. An avatar reaches the save request only if its upload has
 * already succeeded.
 */
package com.galtevia.agencyreceipt.ui.home.activity

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.provider.MediaStore
import android.widget.EditText
import android.widget.TextView
import com.drake.net.utils.scopeNetLife
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.galtevia.agencyreceipt.R
import com.galtevia.agencyreceipt.api.editUser
import com.galtevia.agencyreceipt.api.uploadFile
import com.galtevia.agencyreceipt.app.AppConstant
import com.galtevia.agencyreceipt.common.saveSuccessDialog
import com.galtevia.agencyreceipt.databinding.ActivityPersoninfoBinding
import com.galtevia.agencyreceipt.ext.hasConnectGroupList
import com.galtevia.agencyreceipt.ext.user_image
import com.galtevia.agencyreceipt.ext.user_name
import com.galtevia.agencyreceipt.util.IMUtils
import com.elvora.base.BaseActivity
import com.elvora.extension.GSON
import com.elvora.extension.commonDialog
import com.elvora.extension.hasCameraPermission
import com.elvora.extension.loadCircle
import com.elvora.extension.onClick
import com.elvora.extension.requestPerm
import com.elvora.extension.text
import com.elvora.extension.toast
import com.elvora.extension.uId
import com.elvora.utils.StringUtil
import io.rong.imkit.config.RongConfigCenter
import io.rong.imkit.picture.PictureSelector
import io.rong.imkit.picture.config.PictureMimeType
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.model.UserInfo
import java.io.File
import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.ktx.doOnClickToDismiss

class PersonActivity : BaseActivity<ActivityPersoninfoBinding>() {

    override fun getViewBinding(): ActivityPersoninfoBinding {
        return ActivityPersoninfoBinding.inflate(layoutInflater)
    }

    override fun title() = "个人信息"
    override fun topBarHide() = false
    override fun startPadding() = true
    var name: String? = null
    /**
     * Set only after uploadFile returns "0". While null, Save keeps the previously stored avatar.
     */
    var headImgUrl: String? = null
    var userInfo: UserInfo? = null
    private var isShowing = false
    private var showDialogFlag = true
    override fun iniView() {
        // tvNickName is both the display and the value Save later reads, so it starts from the
        // stored name.
        binding.headImg.loadCircle(
            AppConstant.USER_IMG!!,
            R.drawable.default_img_head
        )
        binding.tvNickName.text = AppConstant.USER_NAME
    }

    override fun onClick() {
        binding.tvNickName.onClick {
            AnyLayer.dialog().contentView(R.layout.dialog_change_name)
                .outsideTouchedToDismiss(false)
                .cancelableOnClickKeyBack(false)
                .bindData {
                    it.getView<TextView>(R.id.tvNickName)?.text =
                        "当前昵称:" + AppConstant.USER_NAME
                }
                .doOnClickToDismiss(R.id.btnClose) {
                }
                .doOnClickToDismiss(R.id.btnSave) {
                    // The receiver here is the dialog layer, so getView looks inside the dialog
                    // layout rather than the activity.
                    val view = getView<EditText>(R.id.etContent)
                    // Non-empty input only replaces the on-screen text; nothing is sent to the
                    // server until the activity's Save button is pressed.
                    if (view.text().isNotEmpty()) {
                        binding.tvNickName.text = view.text()
                    } else {
                        this@PersonActivity.toast("请输入昵称")
                    }
                }
                .show()
        }

        binding.headImg.onClick {
            // Without permission, an explanatory dialog comes first. Only on its confirm button
            // are the three permissions requested, and the granted callback opens the picker.
            if (!hasCameraPermission()) {
                commonDialog(
                    "相机、存储权限申请",
                    "为了使用拍照和相册功能，需要获取相机权限和照片查看存储权限，请您知晓后选择是否同意。",
                    "取消",
                    "去授权",
                    onSure = {
                        requestPerm({
                            this.add(Permission.READ_MEDIA_IMAGES)
                            this.add(Permission.CAMERA)
                            this.add(Permission.WRITE_EXTERNAL_STORAGE)
                        }, { _, _ ->
                            selectPicture()
                        }) { permissions, doNotAskAgain ->
                            if (doNotAskAgain) {
                                saveSuccessDialog("获取相册权限失败")
                                XXPermissions.startPermissionActivity(this@PersonActivity, permissions)
                            } else {
                                saveSuccessDialog("获取相册权限失败")
                            }
                        }
                    }
                )
            } else {
                selectPicture()
            }
        }
        binding.btnSave.onClick {
            scopeNetLife {
                // Reading the TextView at save time picks up any name accepted in the dialog.
                name = binding.tvNickName.text.toString()
                val result = editUser(name, headImgUrl)
                if (result.result == "0") {
                    // The avatar fields change only when an upload produced a URL; otherwise
                    // user_image keeps its old value for the UserInfo built below.
                    if (!StringUtil.isNullOrEmpty(headImgUrl)) {
                        AppConstant.USER_IMG = headImgUrl
                        user_image = headImgUrl.toString()
                    }
                    AppConstant.USER_NAME = name
                    user_name = name.toString()
                    // Built from the stored user_name/user_image, so it reflects the new name and
                    // either the new or the retained avatar.
                    userInfo = UserInfo(
                        uId,
                        user_name,
                        Uri.parse(user_image)
                    )
                    RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo)
                    if (!StringUtil.isNullOrEmpty(hasConnectGroupList)) {
                        // hasConnectGroupList is a JSON array of strings; each element becomes the
                        // fourth argument of one notice message carrying the new name and image.
                        val list = GSON.fromJson(hasConnectGroupList, ArrayList<String>().javaClass)
                        for (i in list.indices) {
                            IMUtils.sendNoticeMessage(
                                uId,
                                user_name,
                                user_image,
                                list[i],
                                this@PersonActivity
                            )
                        }
                    }
                    // Closing happens only on success; any other result leaves the screen open
                    // with no message.
                    finish()
                }
            }
        }
    }

    /**
     * Builds a UserInfo for the given id from the stored name and image, not from this screen's
     * unsaved fields.
     */
    fun getUserInfo(userId: String): UserInfo {
        return UserInfo(
            userId,
            this.user_name,
            Uri.parse(this.user_image)
        )
    }

    /**
     * Links the picker launched in selectPicture to the check in onActivityResult.
     */
    private val mRequestCode = 1000
    private fun selectPicture() {
        PictureSelector.create(this@PersonActivity)
            .openGallery(PictureMimeType.ofImage())
            .loadImageEngine(RongConfigCenter.featureConfig().getKitImageEngine())
            .setRequestedOrientation(Configuration.ORIENTATION_PORTRAIT)
            .maxSelectNum(1)
            .forResult(mRequestCode)
    }

    /**
     * 操作回调
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == mRequestCode) {
            val selectList = PictureSelector.obtainMultipleResult(data)
            // maxSelectNum is 1, so only the first entry is used.
            if (selectList.size > 0) {
                // The preview shows the chosen image before, and regardless of, the upload result.
                binding.headImg.loadCircle(selectList?.get(0)?.path!!)
                var file: File? = null
                // content: 形式的路径需通过 ContentResolver 查询真实文件路径
                if (selectList[0]?.path!!.contains("content:")) {
                    val fileName = arrayOf(MediaStore.Files.FileColumns.DATA)
                    val cursor = contentResolver.query(Uri.parse(selectList?.get(0)?.path!!), fileName, null, null, null)
                    var path = ""
                    // If the query returns no row, path stays empty.
                    if (cursor != null && cursor.moveToFirst()) {
                        path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                    }
                    cursor?.close()
                    file = File(path)
                } else {
                    file = File(selectList[0]?.path!!)
                }
                // Uploads immediately on pick. For example, a failed upload leaves headImgUrl
                // null, so Save then sends only the name change.
                scopeNetLife {
                    val upload = uploadFile(file)
                    if (upload.result == "0") {
                        headImgUrl = upload.url
                    }
                }
            }
        }
    }


}
