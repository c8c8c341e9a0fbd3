/*
 * Wraps each subclass's view binding in a shared layout with a configurable top bar, and runs a
 * fixed setup order in onCreate: background, portrait lock, title bar, iniView, status bar mode,
 * onData, then onClick. Subclasses shape the bar by overriding hook methods, where 0, an empty
 * string or false means the layout default. It also offers a bubble progress dialog and an
 * optional press-back-twice exit. Font scale is held at 1 by resetting the configuration in
 * getResources. Network callbacks are received only between onResume and onStop when the subclass
 * opts in.
 */
package com.elvora.base

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.drake.logcat.LogCat
import com.drake.statusbar.immersive
import com.drake.statusbar.statusPadding
import com.drake.tooltip.dialog.BubbleDialog
import com.elvora.base.databinding.CommonLayoutBinding
import com.elvora.extension.applyVisible
import com.elvora.extension.onClick
import com.elvora.utils.AppUtil
import com.elvora.utils.DisplayUtil
import com.tianma.netdetector.lib.NetStateChangeObserver
import com.tianma.netdetector.lib.NetStateChangeReceiver
import com.tianma.netdetector.lib.NetworkType

/**
 * des : 基类Activity
 */
abstract class BaseActivity<T : ViewBinding> : AppCompatActivity(),
    NetStateChangeObserver {

    /**
     * Assigned in onCreate from getViewBinding, so reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: T
    /**
     * Holds the latest progress dialog; showProgress replaces it only when no dialog is currently
     * showing.
     */
    private var dialog: BubbleDialog? = null
    /**
     * Time in milliseconds of the back press that last showed the exit toast; 0 until the first
     * such press.
     */
    private var exitTime: Long = 0
    /**
     * The common wrapper layout; the title bar helpers and the textMenu getters read it, so they
     * are usable only after onCreate inflates it.
     */
    private lateinit var mainBinding: CommonLayoutBinding

    /**
     * Called once in onCreate; its root is placed inside the wrapper's content container.
     */
    abstract fun getViewBinding(): T
    abstract fun iniView()
    open fun onData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DisplayUtil.setDefaultDisplay(this)
        Log.e("进入页面", javaClass.name)
        try {
            // Errors from building either binding are only logged; the steps after the try block
            // still read mainBinding.
            binding = getViewBinding()
            mainBinding = CommonLayoutBinding.inflate(layoutInflater)
            setContentView(mainBinding.root)
            // -1 for both width and height is MATCH_PARENT, so the subclass layout fills the
            // content area.
            mainBinding.content.addView(binding.root, -1, -1)
        } catch (e: Exception) {
            LogCat.e(e)
        }
        mainBinding.root.setBackgroundColor(backgroundColor())
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // The title bar is filled before iniView, so texts or colors a subclass sets in iniView
        // overwrite the hook defaults; onData runs before onClick.
        iniTitleBar()
        iniView()
        darkMode(darkMode())
        onData()
        onClick()
    }

    open fun backgroundColor(): Int {
        return Color.WHITE
    }

    val textMenu: TextView
        get() = mainBinding.textMenu

    val textMenu2: TextView
        get() = mainBinding.textMenu2

    open fun onClick() {}


    open fun topBarBackgroundColor(): Int {
        return Color.WHITE
    }

    /**
     * Treated as a color resource id, because iniTitleBar passes it to getColor.
     */
    open fun backColor(): Int {
        return 0
    }

    open fun textBg(): Boolean {
        return false
    }

    open fun titleColor(): Int {
        return 0
    }

    /**
     * Unlike titleColor and backColor, this value is applied as a raw ARGB color, not as a
     * resource id.
     */
    open fun textMenuColor(): Int {
        return 0
    }

    fun setTitle(title: String) {
        mainBinding.title.text = title
    }

    open fun title(): String? {
        return ""
    }

    /** 沉浸式状态栏及黑色或白色字体 */
    open fun darkMode(darkMode: Boolean) {
        immersive(darkMode = darkMode)
    }

    /**设置深色的状态栏模式（黑色文字）*/
    open fun darkMode(): Boolean {
        return true
    }

    /**
     *  返回按钮需要的图片
     */
    open fun backImage(): Int {
        return R.mipmap.black
    }

    /**
     *     返回按钮 文字
     */
    open fun backText(): String {
        return ""
    }

    /**
     *  右边按钮
     */
    open fun imageMenu(): Int {
        return 0
    }

    /**右边文字*/
    open fun textMenuContent(): String? {
        return ""
    }

    open fun setTextMenuContent(content: String) {
        mainBinding.textMenu.text = content
    }

    /** 右边第二个文字 */
    open fun textMenuContent2(): String? {
        return ""
    }

    open fun setTextMenuContent2(content: String) {
        mainBinding.textMenu2.text = content
    }


    /**
     * 是否隐藏顶部栏
     */
    open fun topBarHide(): Boolean {
        return false
    }

    /**
     * 顶部栏前缀是否需要留空白
     */
    open fun startPadding(): Boolean {
        return true
    }

    /**
      标题右边图标
     */
    open fun titleRightIcon(): Int {
        return 0
    }


    private fun iniTitleBar() {
        // Adds the status bar height as top padding to the start view, so the bar sits below the
        // immersive status bar; startPadding returning false hides this spacer.
        mainBinding.start.statusPadding()
        mainBinding.start.applyVisible(startPadding())
        mainBinding.topBar.applyVisible(!topBarHide())
        // The back image shows only when backText is empty; a non-empty back text replaces the
        // image.
        mainBinding.blackImage.applyVisible(backText().isEmpty())
        mainBinding.title.text = title()
        mainBinding.blackText.text = backText()
        mainBinding.textMenu.text = textMenuContent()
        mainBinding.textMenu2.text = textMenuContent2()
        mainBinding.topBar.setBackgroundColor(topBarBackgroundColor())
        if (textBg()) {
            mainBinding.textMenu.setBackgroundResource(R.drawable.blue_btn)
            mainBinding.textMenu2.setBackgroundResource(R.drawable.blue_btn)
        }
        // titleColor and backColor are passed to getColor, so they must be color resource ids,
        // while textMenuColor is applied as a raw color value. 0 means keep the layout default.
        if (titleColor() != 0) mainBinding.title.setTextColor(getColor(titleColor()))
        if (backColor() != 0) mainBinding.blackText.setTextColor(getColor(backColor()))
        if (textMenuColor() != 0) mainBinding.textMenu.setTextColor(textMenuColor())
        if (textMenuColor() != 0) mainBinding.textMenu2.setTextColor(textMenuColor())
        // The default backImage is R.mipmap.black, so the image is replaced unless a subclass
        // returns 0.
        if (backImage() != 0) mainBinding.blackImage.setImageResource(backImage())
        if (imageMenu() != 0) mainBinding.imageMenu.setImageResource(imageMenu())
        if (titleRightIcon() != 0) {
            val drawableRight = getDrawable(titleRightIcon())
            // setCompoundDrawables draws nothing without bounds, so the drawable is sized to its
            // minimum width and height.
            drawableRight?.setBounds(0, 0, drawableRight.minimumWidth, drawableRight.minimumHeight)
            mainBinding.title.setCompoundDrawables(null, null, drawableRight, null)
        }
        mainBinding.blackText.onClick { onBackListener() }
        mainBinding.blackImage.onClick {
            Log.e("TAG", "iniTitleBar: ")
            onBackListener()
        }
        mainBinding.imageMenu.onClick { onImageMenuListener() }
        mainBinding.textMenu.onClick { onTextMenuListener() }
        // Both text menus share onTextMenuListener, so a subclass cannot tell from the callback
        // which one was tapped.
        mainBinding.textMenu2.onClick { onTextMenuListener() }
    }

    /**
     * Back
     */
    open fun onBackListener() {
        finish()
    }

    open fun onTextMenuListener() {}
    open fun onImageMenuListener() {}
    open fun isCanExit(): Boolean {
        return false
    }

    /**
     * When isCanExit is true, back is consumed and needs two presses within 2000 ms to exit.
     * Example: exitTime 0, a press at 10000 gives a difference over 2000, so the toast shows and
     * exitTime becomes 10000. A press at 11500 gives 1500, so BaseApplication exits.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (isCanExit()) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                if (System.currentTimeMillis() - exitTime > 2000) {
                    Toast.makeText(applicationContext, "再按一次退出", Toast.LENGTH_SHORT).show()
                    exitTime = System.currentTimeMillis()
                } else {
                    BaseApplication.get().exit()
                }
                true
            } else {
                super.onKeyDown(keyCode, event)
            }
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing 0 for both animations requests no transition animation.
        overridePendingTransition(0, 0)
    }

    /**
     * Calls made while a dialog is showing are ignored, so the content and cancel settings of the
     * showing dialog stay unchanged.
     */
    protected fun showProgress(content: String = "加载中...", isCancel: Boolean = true) {
        if (dialog == null || !dialog!!.isShowing) {
            dialog = BubbleDialog(this, content)
            dialog!!.setCancelable(isCancel)
            dialog!!.show()
        }
    }

    protected fun hideProgress() {
        // Only dismisses the dialog; the reference is kept, and showProgress builds a new one next
        // time.
        if (dialog != null && dialog!!.isShowing) {
            dialog!!.dismiss()
        }
    }

    /**
     * 需要隐藏键盘的layout
     */
    protected open fun hideParentSoftKeyboard(resLayout: Int) {
        (findViewById<View>(resLayout)
            .setOnTouchListener { v, event ->
                when (event.action) {
                    // The keyboard is hidden on both the first touch and on drags; returning false
                    // leaves the touch to the view's normal handling.
                    MotionEvent.ACTION_MOVE -> AppUtil.hideSoftKeyboard(this@BaseActivity)
                    MotionEvent.ACTION_DOWN -> AppUtil.hideSoftKeyboard(this@BaseActivity)
                }
                false
            })
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Reading resources runs the getResources override below, which resets the font scale
        // before the superclass handles the change.
        if (newConfig.fontScale != 1f) //非默认值
            resources
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Any font scale other than 1, for example 1.3, replaces the whole configuration with
     * setToDefaults values, so text size ignores the system font setting.
     */
    override fun getResources(): Resources {
        val res = super.getResources()
        if (res.configuration.fontScale != 1f) { //非默认值
            val newConfig = Configuration()
            newConfig.setToDefaults() //设置默认
            res.updateConfiguration(newConfig, res.displayMetrics)
        }
        return res
    }

    /**
     * 恢复默认屏幕密度
     */
    fun setDefaultDisplay() {
        // DENSITY_DEVICE_STABLE needs API 24, which the check above M ensures; the density is
        // reset only when it differs from the stable device density.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            val resources = resources
            val config = resources.configuration
            val dm = resources.displayMetrics
            if (dm.densityDpi != DisplayMetrics.DENSITY_DEVICE_STABLE) {
                config.densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
                resources.updateConfiguration(config, dm)
            }
        }
    }

    /**
     * Empty by default; subclasses override these and return true from
     * needRegisterNetworkChangeObserver to receive them.
     */
    override fun onNetConnected(networkType: NetworkType) {

    }

    override fun onNetDisconnected() {

    }

    override fun onResume() {
        super.onResume()
        // The observer is registered on each resume and removed on stop, so callbacks arrive only
        // while the activity is resumed or paused.
        if (needRegisterNetworkChangeObserver()) {
            NetStateChangeReceiver.registerObserver(this)
        }
    }

    override fun onStop() {
        super.onStop()
        if (needRegisterNetworkChangeObserver()) {
            NetStateChangeReceiver.unregisterObserver(this)
        }
    }

    /**
     * get need register net change switch
     *
     * @return need .
     */
    protected open fun needRegisterNetworkChangeObserver(): Boolean {
        return false
    }

}
