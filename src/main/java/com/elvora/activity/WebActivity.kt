package com.elvora.activity

import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.elvora.base.BaseActivity
import com.elvora.base.databinding.ActivityWebUrlBinding
import com.elvora.extension.gone
import com.elvora.extension.getIntentString

class WebActivity : BaseActivity<ActivityWebUrlBinding>() {
    override fun getViewBinding(): ActivityWebUrlBinding {
        return ActivityWebUrlBinding.inflate(layoutInflater)
    }

    override fun darkMode(): Boolean {
        return false
    }

    override fun startPadding(): Boolean {
        return true
    }

    override fun iniView() {
        val title = getIntentString("title")
        val url = getIntentString("url")
        if (title.isNotEmpty()) {
            setTitle(title)
        }
        // Without a url nothing is configured or loaded, so the page stays blank apart from any
        // title.
        if (url.isEmpty()) {
            return
        }
        binding.webView.settings.apply {
            this.loadWithOverviewMode = false
            setSupportZoom(false)
            this.blockNetworkImage = false
            this.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
            // Text renders at 80% of normal size: 100 * 0.8 = 80.
            this.textZoom = (100 * 0.8).toInt()
        }
        binding.webView.webViewClient = object : WebViewClient() {
            // Every http navigation loads the requested url inside this WebView
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Returning true always keeps the navigation out of other apps.
                if (request!!.url.toString().startsWith("http")) {
                    view!!.loadUrl(request.url.toString())
                }
                return true
            }
        }
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // The progress bar is hidden only on a 100 report; a load that stalls leaves it
                // visible.
                if (newProgress == 100) {
                    binding.progress.gone()
                }
            }
            override fun onReceivedTitle(view: WebView, title: String?) {
                super.onReceivedTitle(view, title)
            }
        }
        binding.webView.loadUrl(url)
    }

    override fun onResume() {
        super.onResume()
        // WebView pause and resume follow the activity so page timers and media stop while it is
        // in the background.
        binding.webView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

}
