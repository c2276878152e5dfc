/*
 * Keeps the home screen in step with the saved line, the account's remaining days and the remote
 * VPN service. Taps on the switch or the big button go through switchVpn, which sends the user to
 * pick a line or to pay, asks the system for VPN consent, or calls startVpn. Results from those
 * screens come back through onActivityResult. The service's state returns through registerListener
 * and onVpnStateChanged, so the switch's look follows the service rather than the tap.
 */
package com.v2.cs.come.back

import android.content.Intent
import android.net.VpnService
import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.v2.cs.come.back.base.BaseConnect
import com.v2.cs.come.back.databinding.ActivityMainBinding
import com.v2.cs.come.back.mode.XianLu
import com.v2.cs.come.back.vpnconfig.Profile
import util.AppPrefs
import util.LineRepository
import util.startActivity

/**
 * Home screen: the selected line, the account's VIP state and remaining time, and the switch that
 * connects the VPN through MyService.
 */
class MainActivity : BaseConnect() {
    lateinit var binding: ActivityMainBinding

    override fun getBindView(): ViewBinding {
        binding = ActivityMainBinding.inflate(layoutInflater)
        return binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showLine()
        showConnected(false)
        binding.llSelectCity.setOnClickListener { openLines() }
        // A click has already flipped isChecked, so the new value says whether to connect or stop.
        binding.sbCode.setOnClickListener { switchVpn(binding.sbCode.isChecked) }
        // Toggles from vpnActive, the state last read from the service.
        binding.vConn.setOnClickListener { switchVpn(!vpnActive) }
        binding.btnHuiyuan.setOnClickListener { startActivity<PayListActivity>() }
        binding.buttonGet.setOnClickListener { startActivity<PayListActivity>() }
        binding.btnWode.setOnClickListener { startActivity<UserActivity>() }
    }

    override fun onResume() {
        super.onResume()
        val leftTime = AppPrefs.getString("key.expire.time", "0")!!
        // Example: a saved "30" gives the VIP icon and the text 30天; "0" gives the non-VIP icon
        // and 0天.
        binding.ivIsvip.setImageResource(if (leftTime.toInt() > 0) R.drawable.ucenter_isvip else R.drawable.ucenter_notvip)
        binding.tvConnectMin.text = leftTime + "天"
    }

    /** Runs on start and once the service connects: shows the state the service really has. */
    override fun registerListener() {
        super.registerListener()
        // The service reports 2 while running; that maps to this screen's code 1, anything else to
        // 3. Without a service nothing changes.
        vpnActive = (remoteService ?: return).state == 2
        onVpnStateChanged(if (vpnActive) 1 else 3)
    }

    private fun selectedLine(): XianLu? {
        val id = AppPrefs.getString("key.xianluid", "")
        // Null when the saved id matches none of the stored lines.
        return LineRepository.getLines()!!.firstOrNull { it.id == id }
    }

    private fun showLine() {
        binding.tvCountry.text = selectedLine()?.title ?: "请选择线路"
    }

    private fun openLines() {
        startActivityForResult(Intent(this, LineActivity::class.java), REQUEST_LINE)
    }

    private fun switchVpn(on: Boolean) {
        if (!on) {
            remoteService?.stop()
            return
        }
        // Unchecked at once; only state 1 in onVpnStateChanged checks it again, so a tap that is
        // redirected or refused leaves it off.
        binding.sbCode.isChecked = false
        if (selectedLine() == null) {
            openLines()
        } else if (AppPrefs.getInt("key.isfree", 1) == 0 && AppPrefs.getString("key.expire.time", "0")!!.toInt() <= 0) {
            startActivity<PayListActivity>()
        } else {
            val consent = VpnService.prepare(this)
            // prepare returns an intent only while the user's consent is still needed; its
            // RESULT_OK comes back to onActivityResult.
            if (consent != null) startActivityForResult(consent, REQUEST_VPN) else startVpn()
        }
    }

    private fun startVpn() {
        // Always the first address of the selected line.
        val address = selectedLine()!!.ip_list!!.first()
        // Shows connecting before the service replies with its own state.
        onVpnStateChanged(2)
        remoteService?.startVpn(Profile(address.ip!!, address.port, AppPrefs.getString("key.uuid", "")!!))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result 101 refreshes the line title; any other result keeps the old one.
        if (requestCode == REQUEST_LINE && resultCode == 101) showLine()
        if (requestCode == REQUEST_VPN && resultCode == RESULT_OK) startVpn()
    }

    /**
     * 1 connected, 2 connecting, 3 stopped.
     */
    override fun onVpnStateChanged(state: Int) {
        when (state) {
            1 -> {
                binding.vConn.stopRotate()
                binding.sbCode.isChecked = true
                showConnected(true)
            }
            2 -> binding.vConn.startRotate()
            3 -> {
                binding.vConn.stopRotate()
                binding.sbCode.isChecked = false
                showConnected(false)
            }
        }
    }

    private fun showConnected(connected: Boolean) {
        val on = if (connected) View.VISIBLE else View.GONE
        val off = if (connected) View.GONE else View.VISIBLE
        binding.ivState1.visibility = on
        binding.rlAnimate1.visibility = on
        binding.bigBg1.visibility = on
        binding.ivState.visibility = off
        binding.rlAnimate.visibility = off
        binding.bigBg.visibility = off
    }

    companion object {
        private const val REQUEST_LINE = 101
        private const val REQUEST_VPN = 102
    }
}
