/*
 * Runs the user center screen: it fills the name, expiry text and member badge from stored
 * preferences, then wires each button to a handler that opens another screen, a web page or the
 * share sheet. Logging out blanks the stored user id, name and password, broadcasts a stop action
 * and returns to login. binding is set only in getBindView, so onCreate reads it after
 * super.onCreate.
 */
package com.v2.cs.come.back

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.viewbinding.ViewBinding
import com.v2.cs.come.back.base.BaseActivity
import com.v2.cs.come.back.databinding.ActivityUcenterBinding
import util.browse
import util.startActivity
import util.AppPrefs

class UserActivity : BaseActivity() {

    lateinit var binding: ActivityUcenterBinding

    /**
     * Closes this screen before opening the plan list, so pressing back from there skips the user
     * center.
     */
    fun onVipClick(v: View) {
        finish()
        startActivity<PayListActivity>()
    }

    fun onHomeClick(v: View) {
        finish()
    }

    /**
     * Credentials are overwritten with empty strings rather than removed, and the stop broadcast
     * goes out before the login screen opens.
     */
    fun onLogoutClick(v: View) {
        AppPrefs.putString("key.userid", "")
        AppPrefs.putString("key.username", "")
        AppPrefs.putString("key.password", "")
        sendBroadcast(Intent("com.v2.cs.come.back.action.stop"))
        startActivity<LoginActivity>()
        finish()
    }

    fun onShareClick(v: View) {
        // The chooser makes the user pick a target app each time instead of using a saved default.
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, "穿梭VPN永久免费解除区域版权限制，海外华人畅享国内应用网站。下载地址：https://play.google.com/store/apps/details?id=com.v2.cs.come.back")
        startActivity(Intent.createChooser(intent, "分享"))
    }

    fun onAboutClick(v: View) {
        startActivity<AboutActivity>()
    }

    fun onHelpClick(v: View) {
        browse("http://www.vpn-service.example/help.php")
    }

    fun onCustomerClick(v: View) {
        browse("http://www.vpn-service.example/customer.html")
    }

    fun onBuyClick(v: View) {
        startActivity<PayListActivity>()
        finish()
    }

    fun onClearCacheClick(v: View) {
        val toast = Toast.makeText(this, "缓存清理完成", Toast.LENGTH_SHORT)
        toast.show()
    }

    override fun getBindView(): ViewBinding {
        binding = ActivityUcenterBinding.inflate(layoutInflater)
        return binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.btnHuiyuan.setOnClickListener { v -> onVipClick(v) }
        binding.btnHome.setOnClickListener { v -> onHomeClick(v) }
        binding.tvUsertime.text = AppPrefs.getString("key.expire", "")
        // The expiry time must parse as an integer: a value above zero picks the member badge, "0"
        // (passed as the default) shows the non-member one, and a non-numeric value throws
        // NumberFormatException.
        val isvip = AppPrefs.getString("key.expire.time", "0")
        if (Integer.parseInt(isvip!!) > 0) {
            binding.ivIsvip.setImageResource(R.drawable.ucenter_isvip)
        } else {
            binding.ivIsvip.setImageResource(R.drawable.ucenter_notvip)
        }
        binding.buttonLogout.setOnClickListener { v -> onLogoutClick(v) }
        binding.tvLeftshare.setOnClickListener { v -> onShareClick(v) }
        binding.tvLeft2.setOnClickListener { v -> onAboutClick(v) }
        binding.tvLeft3.setOnClickListener { v -> onHelpClick(v) }
        binding.tvLeft4.setOnClickListener { v -> onCustomerClick(v) }
        binding.tvUsername.text = AppPrefs.getString("key.username", "")
        binding.buttonGet.setOnClickListener { v -> onBuyClick(v) }
        binding.clearCache.setOnClickListener { v -> onClearCacheClick(v) }
    }

}
