/*
 * Top-level Kotlin extensions on Context and Number, for unit conversion, app metadata, toasts,
 * resources, clipboard, connectivity and permission checks, media picking and starting activities.
 * Persisted app state lives in one SharedPreferences file, named "config" by the sharedPreferences
 * property, and is reached through many typed var properties whose getters and setters call
 * get/set on it with a literal key. Because every property shares that file, each key string must
 * stay unique here. Several helpers cast the receiver to Activity, so they need an Activity
 * context.
 */
package com.elvora.extension

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.os.Build
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.elvora.style.WeChatPresenter
import com.elvora.utils.GlideEngine
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.ypx.imagepicker.ImagePicker
import com.ypx.imagepicker.bean.ImageItem
import com.ypx.imagepicker.bean.MimeType
import com.ypx.imagepicker.data.OnImagePickCompleteListener

/**
 * 扩展函数
 */
inline val Number.dp: Int
    get() {
        // The product is truncated to Int. At density 2.75, 1.5.dp gives 4.125, which becomes 4.
        return Resources.getSystem().displayMetrics.density.let { this.toFloat() * it }.toInt()
    }

/**
 * Uses the system font scale rather than the receiver's resources and keeps the Float, so the 0.5
 * offset is not truncated: with scaledDensity 2.0, 14.sp gives 28.5f.
 */
inline val Number.sp: Float
    get() {
        return Resources.getSystem().displayMetrics.scaledDensity.let { this.toFloat() * it + 0.5f }
    }

/**
 * getDimensionPixelSize rounds the dimension to whole pixels and gives at least 1 px for any
 * non-zero value.
 */
fun Context.px(@DimenRes dimenResId: Int): Int {
    return resources.getDimensionPixelSize(dimenResId)
}

/**
 * Adds 0.5 so that a caller who truncates gets rounding: at density 3.0, 10f gives 30.5f, which
 * toInt turns into 30.
 */
fun Context.dp2px(dpValue: Float): Float {
    val scale = resources.displayMetrics.density
    return dpValue * scale + 0.5f
}

/**
 * Fills a fresh DisplayMetrics from the default display of the window service; the result reflects
 * that display, not this context's resources.
 */
fun Context.screenSize(): DisplayMetrics {
    val wm: WindowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val dm = DisplayMetrics()
    wm.defaultDisplay.getMetrics(dm)
    return dm
}

/**
 * Flag 0 asks for the basic package record of this app only.
 */
fun Context.packageInfo(): PackageInfo {
    return packageManager.getPackageInfo(packageName, 0)
}

fun Context.versionName(): String {
    return packageInfo().versionName
}

/**
 * From Android P the full long version code is read; on older systems the Int versionCode is
 * widened to Long.
 */
fun Context.versionCode(): Long {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        packageInfo().longVersionCode
    } else {
        packageInfo().versionCode.toLong()
    }
}

/**
 * With attachToRoot false by default, parent only supplies layout params and the inflated root
 * view is returned unattached.
 */
fun Context.inflate(
    @LayoutRes layoutResId: Int,
    parent: ViewGroup? = null,
    attachToRoot: Boolean = false
): View {
    return LayoutInflater.from(this).inflate(layoutResId, parent, attachToRoot)
}

/**
 * The application context is used for every toast, so a toast never keeps an Activity alive.
 */
fun showToast(context: Context, resId: Int) {
    Toast.makeText(context.applicationContext, resId, Toast.LENGTH_SHORT).show()
}

fun showToast(context: Context, content: String) {
    Toast.makeText(context.applicationContext, content, Toast.LENGTH_SHORT).show()
}

fun showLongToast(context: Context, resId: Int) {
    Toast.makeText(context.applicationContext, resId, Toast.LENGTH_LONG).show()
}

fun showLongToast(context: Context, content: String) {
    Toast.makeText(context.applicationContext, content, Toast.LENGTH_LONG).show()
}

fun Context.toast(@StringRes resId: Int) {
    showToast(applicationContext, resId)
}

fun Context.toast(content: String) {
    showToast(applicationContext, content)
}

fun Context.longToast(@StringRes resId: Int) {
    showLongToast(applicationContext, resId)
}

fun Context.longToast(content: String) {
    showLongToast(applicationContext, content)
}

/**
 * Shows a long toast, then calls toast.cancel inside a globalUITask block that is passed time,
 * 5000 by default.
 */
fun Context.customToast(content: String, time: Long = 5000) {
    val toast = Toast.makeText(applicationContext, content, Toast.LENGTH_LONG)
    toast.show()
    globalUITask(time) {
        toast.cancel()
    }
}

fun Context.color(@ColorRes resId: Int): Int {
    return ContextCompat.getColor(this, resId)
}

fun Context.drawable(@DrawableRes resId: Int): Drawable? {
    return ContextCompat.getDrawable(this, resId)
}

fun Context.string(@StringRes resId: Int): String {
    return resources.getString(resId)
}

/**
 * params fill the format placeholders of the string resource, in order.
 */
fun Context.string(@StringRes resId: Int, vararg params: Any): String {
    return resources.getString(resId, *params)
}

var Context.office_building: String
    get() = sharedPreferences.get("office_building", "")
    set(value) {
        sharedPreferences.set("office_building", value)
    }

var Context.user_latitude: String
    get() = sharedPreferences.get("user_latitude", "")
    set(value) {
        sharedPreferences.set("user_latitude", value)
    }

var Context.user_longitude: String
    get() = sharedPreferences.get("user_longitude", "")
    set(value) {
        sharedPreferences.set("user_longitude", value)
    }

var Context.is_notif: String
    get() = sharedPreferences.get("is_notif", "")
    set(value) {
        sharedPreferences.set("is_notif", value)
    }

var Context.is_clock: String
    get() = sharedPreferences.get("is_clock", "")
    set(value) {
        sharedPreferences.set("is_clock", value)
    }

var Context.isClose: Boolean
    get() = sharedPreferences.get("isClose", false)
    set(value) {
        sharedPreferences.set("isClose", value)
    }

var Context.firstShowDialog: Boolean
    get() = sharedPreferences.get("firstShowDialog", true)
    set(value) {
        sharedPreferences.set("firstShowDialog", value)
    }

var Context.floatingShowFlag: Boolean
    get() = sharedPreferences.get("floatingShowFlag", true)
    set(value) {
        sharedPreferences.set("floatingShowFlag", value)
    }

/**
 * Returns "" when the clipboard service is missing, there is no primary clip, the clip has no
 * items, or the first item has no text. Only item 0 is read, and toString drops any styling spans.
 */
fun Context.getClipText(): String {
    val clipboard = this.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
    return if (clipboard == null) ""
    else if (clipboard.hasPrimaryClip()) {
        val clip = clipboard.primaryClip
        if (clip == null || clip.itemCount < 1) {
            ""
        } else {
            clip.getItemAt(0)?.text?.toString() ?: ""
        }
    } else {
        ""
    }
}

/**
 * Clears by replacing the primary clip with an empty plain-text clip with a null label; does
 * nothing if the service is missing.
 */
fun Context.clearClipText() {
    val clipboard = this.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
    clipboard?.setPrimaryClip(ClipData.newPlainText(null, ""))
}

/**
 * activeNetworkInfo is null when there is no default network, which yields false.
 */
fun Context.isNetworkConnected(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkInfo = connectivityManager.activeNetworkInfo
    return networkInfo != null && networkInfo.isAvailable
}

fun Context.isPermissionGranted(permission: String): Boolean {
    return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
}

/**
 * True only when both the read and the write storage permissions are granted.
 */
fun Context.hasExternalPermission(): Boolean {
    return isPermissionGranted(Manifest.permission.READ_EXTERNAL_STORAGE) && isPermissionGranted(
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
}

fun Context.hasCameraPermission(): Boolean {
    return isPermissionGranted(Manifest.permission.CAMERA)
}

/**
 * Only the coarse location permission is checked; fine location is not consulted.
 */
fun Context.hasLocationPermission(): Boolean {
    return isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
}

/**
 * Uses reflection on three InputMethodManager fields and clears each one that holds a View
 * belonging to this context. A field missing on the running system throws, is logged and skipped,
 * and the loop goes on to the next name.
 */
@SuppressLint("PrivateApi")
fun Context.fixInputMethodMemoryLeak() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    val viewArray = arrayOf("mCurRootView", "mServedView", "mNextServedView")
    for (it in viewArray) {
        try {
            val declaredField = imm.javaClass.getDeclaredField(it)
            if (declaredField != null && !declaredField.isAccessible) {
                declaredField.isAccessible = true
            }
            val tempValue = declaredField.get(imm)
            if (tempValue != null && tempValue is View) {
                // A View from a different context ends the whole loop, so later fields in
                // viewArray stay untouched.
                if (tempValue.context != this) {
                    break
                }
                declaredField.set(imm, null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/**
 * Builds a multi-select picker with a WeChatPresenter given the negation of canVideo and opens it
 * on this context cast to Activity, which throws for non-Activity contexts. With canVideo only MP4
 * is loaded; otherwise only JPEG and PNG. Videos must be between 5000 ms and maxVideoDuration, and
 * lastImageList restores an earlier selection.
 */
fun Context.imagePick(
    canVideo: Boolean = false,
    maxCount: Int = 9,
    lastImageList: ArrayList<ImageItem>? = null,
    showCamera: Boolean = true,
    videoSingle: Boolean = true,
    maxVideoDuration: Long = 16000,
    listener: OnImagePickCompleteListener
) {
    val mimeType = HashSet<MimeType>()
    if (canVideo) mimeType.add(MimeType.MP4) else {
        mimeType.add(MimeType.JPEG)//仅支持jpeg png
        mimeType.add(MimeType.PNG)
    }

    ImagePicker.withMulti(WeChatPresenter(canVideo.not()))// 指定presenter
        .setMaxCount(maxCount) // 设置选择的最大数
        .setColumnCount(4) //设置列数
        .setOriginal(false)
        .mimeTypes(mimeType) // 设置要加载的文件类型
        .setSelectMode(1) // 设置选择模式
        .setDefaultOriginal(false) // 设置默认原图
        .setPreviewVideo(true) // 设置预览视频
        .showCamera(showCamera) // 显示拍照按钮
        .showCameraOnlyInAllMediaSet(showCamera) // 只有在全部和视频目录显示拍照按钮
        .setPreview(true) // 是否可以预览图片 和视频
        .setVideoSinglePick(videoSingle) // 视频单选开关
        .setSinglePickWithAutoComplete(false) // 单选自动完成
        .setSinglePickImageOrVideoType(true) // 设置单选类型 true:视频和图像单选
        .setMaxVideoDuration(maxVideoDuration) // 设置最长视频
        .setMinVideoDuration(1000L * 5) // 视频最小时长 ms
        .setSingleCropCutNeedTop(true) // 设置单选裁剪头像布局为正方形
        .setLastImageList(lastImageList) // 恢复用户操作
        .setShieldList(null) // 设置屏蔽图片列表
        .pick(this as Activity, listener)
}

/**
 * Opens the picker on the given activity, not on the receiver. The video branch allows at most one
 * item whatever maxCount is, while the image branch allows up to maxCount and preselects
 * selectList. callback runs only for a non-null result; on cancel it is never called.
 */
fun Context.pictureSelect(
    selectList: ArrayList<LocalMedia>,
    activity: Activity,
    canVideo: Boolean = false,
    maxCount: Int = 9,
    lastImageList: ArrayList<ImageItem>? = null,
    showCamera: Boolean = true,
    videoSingle: Boolean = true,
    maxVideoDuration: Long = 16000,
    callback: (ArrayList<LocalMedia>) -> Unit
) {
    var imageList: ArrayList<LocalMedia> = ArrayList()
    val mimeType = HashSet<MimeType>()
    if (canVideo) {
        mimeType.add(MimeType.MP4)
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofVideo()) // 仅展示视频
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMaxSelectNum(1) // 视频选择数量
            .setMinSelectNum(0)
            .setImageSpanCount(4)
            .setRecordVideoMaxSecond(240) // 选择视频最大秒数 240=4分钟
            .setRecordVideoMinSecond(5) // 选择视频最小秒数 5秒
            .setSelectionMode(1)
            .isPreviewImage(true)
            .isCameraAroundState(true)
            .isSelectZoomAnim(true) // 设置是否显示缩放动画效果
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(
                    result: java.util.ArrayList<LocalMedia?>?
                ) {
                    if (result != null) {
                        // The list from the library is cast to the non-null element type and
                        // handed on unchanged.
                        imageList = result as ArrayList<LocalMedia>
                        callback(imageList)
                    }
                }

                override fun onCancel() {

                }
            })
    } else {
        mimeType.add(MimeType.JPEG)//仅支持jpeg png
        mimeType.add(MimeType.PNG)
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage()) // 仅展示图片
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMaxSelectNum(maxCount)
            .setMinSelectNum(0)
            .setImageSpanCount(4)
            .setSelectionMode(2) // 多选
            .setSelectedData(selectList)
            .isPreviewImage(true) // 是否可预览图片
            .isCameraAroundState(true)
            .isSelectZoomAnim(true) // 设置是否显示缩放动画效果
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(
                    result: java.util.ArrayList<LocalMedia?>?
                ) {
                    if (result != null) {
                        imageList = result as ArrayList<LocalMedia>
                        callback(imageList)
                    }
                }

                override fun onCancel() {

                }
            })
    }
}

/**
 * Starts the activity from this context; a flag for a new task is not added here.
 */
fun Context.start(cls: Class<out Activity>) {
    startActivity(Intent(this, cls))
}

/**
 * The lambda runs on the Intent before startActivity, so extras or flags it sets are in place when
 * the activity starts.
 */
fun Context.start(cls: Class<out Activity>, intent: Intent.() -> Unit) {
    val intentBuild = Intent(this, cls)
    intent(intentBuild)
    startActivity(intentBuild)
}

/**
 * The getter runs on every access, but Android returns the same instance for the same file name
 * within the process, so all properties below read and write one "config" file, private to the
 * app.
 */
val Context.sharedPreferences: SharedPreferences
    get() = getSharedPreferences(
        "config", Context.MODE_PRIVATE
    )

var Context.isLogin: Boolean
    get() = sharedPreferences.get("isLogin", false)
    set(value) {
        sharedPreferences.set("isLogin", value)
    }

/**
 * Stored as plain text in the shared "config" file like the other values.
 */
var Context.token: String
    get() = sharedPreferences.get("token", "")
    set(value) {
        sharedPreferences.set("token", value)
    }

var Context.im_isLogin: Boolean
    get() = sharedPreferences.get("im_isLogin", false)
    set(value) {
        sharedPreferences.set("im_isLogin", value)
    }

var Context.rongyun_token: String
    get() = sharedPreferences.get("rongyun_token", "")
    set(value) {
        sharedPreferences.set("rongyun_token", value)
    }

var Context.isSelectHeadImg: Boolean
    get() = sharedPreferences.get("isSelectHeadImg", false)
    set(value) {
        sharedPreferences.set("isSelectHeadImg", value)
    }

var Context.isSetBaseMessage: Boolean
    get() = sharedPreferences.get("isSetBaseMessage", false)
    set(value) {
        sharedPreferences.set("isSetBaseMessage", value)
    }

var Context.uId: String
    get() = sharedPreferences.get("uId", "")
    set(value) {
        sharedPreferences.set("uId", value)
    }

var Context.sendDynamicFlag: Boolean
    get() = sharedPreferences.get("sendDynamicFlag", false)
    set(value) {
        sharedPreferences.set("sendDynamicFlag", value)
    }

var Context.openTime: String
    get() = sharedPreferences.get("openTime", "")
    set(value) {
        sharedPreferences.set("openTime", value)
    }

/**
 * The value -1 given here is passed for both position keys below as well.
 */
var Context.itemPosition: Int
    get() = sharedPreferences.get("itemPosition", -1)
    set(value) {
        sharedPreferences.set("itemPosition", value)
    }

var Context.lastPosition: Int
    get() = sharedPreferences.get("lastPosition", -1)
    set(value) {
        sharedPreferences.set("lastPosition", value)
    }

//存储选中的位置
var Context.selectPosition: Int
    get() = sharedPreferences.get("selectPosition", -1)
    set(value) {
        sharedPreferences.set("selectPosition", value)
    }

var Context.clock_num: Int
    get() = sharedPreferences.get("clock_num", 0)
    set(value) {
        sharedPreferences.set("clock_num", value)
    }

/**
 * Unchecked cast: an application or service context throws ClassCastException.
 */
fun Context.asActivity(): Activity {
    return this as Activity
}

/**
 * Same cast as asActivity, so it works only when the receiver is an Activity.
 */
fun Context.finish() {
    (this as Activity).finish()
}

/**
 * Sets the right compound drawable of textView to one of two resources chosen by flag and clears
 * the other three slots. A width or height given in dp goes through dp2px and is truncated (10f at
 * density 3.0 gives 30 px); a missing one falls back to the drawable's minimum size.
 */
fun Context.setRightDrawable(
    flag: Boolean,
    drawableResourceYes: Int,
    drawableResourceNo: Int,
    textView: TextView,
    width: Float? = null,
    height: Float? = null
) {
    var drawable: Drawable
    if (flag) {
        drawable = getResources().getDrawable(drawableResourceYes)
        // setCompoundDrawables draws with the bounds already on the drawable, so they must be set
        // before it is attached or it is drawn with zero size.
        drawable.setBounds(
            0, 0,
            if (width == null) drawable.getMinimumWidth() else dp2px(width).toInt(),
            if (height == null) drawable.getMinimumHeight() else dp2px(height).toInt()
        )
    } else {
        drawable = getResources().getDrawable(drawableResourceNo)
        drawable.setBounds(
            0, 0,
            if (width == null) drawable.getMinimumWidth() else dp2px(width).toInt(),
            if (height == null) drawable.getMinimumHeight() else dp2px(height).toInt()
        )
    }

    textView.setCompoundDrawables(null, null, drawable, null)
}
