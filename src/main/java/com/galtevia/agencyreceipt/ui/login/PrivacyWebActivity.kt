/*
 * Shows an HTML document passed in the launching intent inside a WebView, with the screen title
 * taken from the intent as well. iniView first configures the WebView and its client, then loads
 * the markup. Links stay inside the same WebView, and a script runs after each page load. onResume
 * and onPause pass the activity's lifecycle on to the WebView.
 */
package com.galtevia.agencyreceipt.ui.login

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.elvora.base.BaseActivity
import com.elvora.base.databinding.ActivityWebUrlBinding

class PrivacyWebActivity : BaseActivity<ActivityWebUrlBinding>() {
    var type = 1
    var url_html = ""
    var showType = 0
    override fun getViewBinding(): ActivityWebUrlBinding {
        return ActivityWebUrlBinding.inflate(layoutInflater)
    }

    override fun title(): String {
        // The !! throws NullPointerException when the "title" extra is missing.
        return intent.getStringExtra("title")!!
    }

    override fun onClick() {
    }

    override fun iniView() {
        // Despite the key name, this extra holds HTML markup rather than an address, and the !!
        // below throws if it is absent.
        val html = intent.getStringExtra("url")
        intent.getStringExtra("title")
        // Settings and the client are installed before loading, so the first page already uses
        // them and gets the background script.
        initWebView()
        // With about:blank as base URL, relative links in the markup have no host to resolve
        // against.
        binding.webView.loadDataWithBaseURL("about:blank", html!!, "text/html", "utf-8", null)
    }

    @SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
    private fun initWebView() {
        val setting = binding.webView.settings
        setting.blockNetworkImage = false
        setting.blockNetworkLoads = false
        setting.javaScriptEnabled = true
        setting.javaScriptCanOpenWindowsAutomatically = true
        setting.cacheMode = WebSettings.LOAD_DEFAULT
        setting.useWideViewPort = true
        setting.loadWithOverviewMode = true
        setting.domStorageEnabled = true
        setting.builtInZoomControls = false
        setting.setSupportZoom(false)
        setting.displayZoomControls = false
        setting.setAllowFileAccess(true)
        setting.databaseEnabled = true
        setting.domStorageEnabled = true
        setting.databaseEnabled = true
        // Text zoom is fixed at 100 percent, and 40 is used wherever the markup sets no font size.
        setting.textZoom = 100
        setting.defaultFontSize = 40
        binding.webView.setWebViewClient(object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Returning true after loading the URL here keeps every link inside this WebView
                // instead of handing it to another app; a null url is consumed and nothing loads.
                url?.let { view?.loadUrl(it) }
                return true
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)

            }


            // Runs for every finished load, including pages reached through links, and the
            // injected script depends on javaScriptEnabled above.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Force a white page background once the content has loaded
                binding.webView.loadUrl("javascript:function getSub(){" + "document.getElementsByTagName('body')[0].style.background='#ffffff'" + "};" +
                            "getSub();")
            }


        })
    }

    override fun onResume() {
        super.onResume()
        // Forwarding pause and resume lets the WebView suspend and restart its own processing
        // along with the activity.
        binding.webView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    /**
     * Returns true only when an active network exists and reports itself available; no active
     * network gives false.
     */
    private fun isNetworkAvailable(): Boolean {
        var netInfo: NetworkInfo? = null
        var result = false
        val mConnectivityManager: ConnectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (mConnectivityManager!!.activeNetworkInfo != null) {
            netInfo = mConnectivityManager.activeNetworkInfo
            if (netInfo!!.isAvailable()) {
                result = true
            }
        }
        return result
    }

    override fun startPadding(): Boolean {
        return true
    }

    override fun darkMode(): Boolean {
        return false
    }
}
