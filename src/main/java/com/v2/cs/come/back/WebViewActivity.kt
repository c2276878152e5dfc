package com.v2.cs.come.back

import androidx.viewbinding.ViewBinding
import com.v2.cs.come.back.base.BaseActivity

/**
 * @description WebViewActivity
 */

class WebViewActivity : BaseActivity() {

    override fun getBindView2(): ViewBinding {
        TODO("Not yet implemented")
    }

    /**
     * Each extra is read once, on first access, and cached. Absent extras stay null.
     */
    val url: String? by lazy {
        intent.getStringExtra("url")
    }
    val data: String? by lazy {
        intent.getStringExtra("data")
    }
    val title: String? by lazy {
        intent.getStringExtra("title")
    }

    companion object {
    }

}
