/*
 * Displays either a URL or an HTML string in a WebView, with the toolbar title, URL and HTML all
 * read lazily from intent extras. A loading view stays shown until the first page finishes.
 */
package com.v2.cs.come.back

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.viewbinding.ViewBinding
import com.v2.cs.come.back.base.BaseActivity
import com.v2.cs.come.back.databinding.ActivityWebViewBinding

/**
 * @description WebViewActivity
 */

class WebViewActivity : BaseActivity() {
    lateinit var binding: ActivityWebViewBinding

    override fun getBindView(): ViewBinding {
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        return binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbar.title = title
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                binding.loading.visibility = View.GONE
            }
        }
        // A URL wins over HTML data when both extras are present; with neither, nothing loads and
        // the loading view never hides.
        if (url != null) {
            binding.webView.loadUrl(url!!)
        } else if (data != null) {
            // With a null base URL, relative links in the HTML cannot resolve to any site.
            binding.webView.loadDataWithBaseURL(null, data!!, "text/html", "utf-8", null)
        }
    }

    val url: String? by lazy {
        intent.getStringExtra("url")
    }
    val data: String? by lazy {
        intent.getStringExtra("data")
    }
    val title: String? by lazy {
        intent.getStringExtra("title")
    }

}
