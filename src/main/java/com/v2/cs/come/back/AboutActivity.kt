/*
 * Shows the app's version name and wires the about screen's taps: back and home close it, the two
 * rows open WebViewActivity with a page address and a title as string extras, and the members and
 * account buttons close this screen before opening PayListActivity or UserActivity.
 */
package com.v2.cs.come.back

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import api.AppUtils
import com.v2.cs.come.back.base.BaseActivity
import com.v2.cs.come.back.databinding.ActivityAboutBinding
import util.startActivity

class AboutActivity : BaseActivity() {
    lateinit var binding: ActivityAboutBinding

    override fun getBindView(): ViewBinding {
        binding = ActivityAboutBinding.inflate(layoutInflater)
        return binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.tvCode.text = AppUtils.getPackageInfo()!!.versionName
        binding.flBack.setOnClickListener { finish() }
        binding.llTiaokuan.setOnClickListener {
            startActivity<WebViewActivity>("url" to "http://www.sample-site.example/terms.html", "title" to "服务条款")
        }
        binding.llYinsi.setOnClickListener {
            startActivity<WebViewActivity>("url" to "http://www.sample-site.example/privacy.html", "title" to "隐私协议")
        }
        binding.btnHome.setOnClickListener { finish() }
        binding.btnHuiyuan.setOnClickListener {
            // finish only marks this screen to close, so the next activity still starts from it.
            finish()
            startActivity<PayListActivity>()
        }
        binding.btnWode.setOnClickListener {
            finish()
            startActivity<UserActivity>()
        }
    }
}
