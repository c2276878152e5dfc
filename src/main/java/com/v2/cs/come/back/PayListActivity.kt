/*
 * Shows the signed-in user's name, expiry text and a VIP badge read from AppPrefs, then hosts
 * PaylistFragment and PaylogsFragment in a ViewPager whose tabs come from TabLayout. onCreate
 * first builds a non-cancelable ConnectingDialog and then calls setupViews. setupViews relies on
 * getBindView having already set the lateinit binding. One button leaves for UserActivity and the
 * other just closes the screen.
 */
package com.v2.cs.come.back

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.v2.cs.come.back.base.BaseActivity
import com.v2.cs.come.back.base.ViewImagePagerAdapter
import com.v2.cs.come.back.databinding.ActivityPaylistBinding
import com.v2.cs.come.back.mode.PayMode
import util.AppPrefs
import util.ConnectingDialog
import util.startActivity

class PayListActivity : BaseActivity() {
    private var title = ""
    private lateinit var binding: ActivityPaylistBinding
    private var connectingDialog: ConnectingDialog? = null
    private lateinit var viewPager: ViewPager
    private lateinit var tabLayout: TabLayout

    private var payList = mutableListOf<PayMode.Data>()

    override fun getBindView(): ViewBinding {
        binding = ActivityPaylistBinding.inflate(layoutInflater)
        return binding
    }

    private fun setupViews() {
        binding.tvUsername.text = AppPrefs.getString("key.username", "")
        binding.tvUsertime.text = AppPrefs.getString("key.expire", "")
        // The value stored under "key.expire.time" comes from the server's left_time field, saved
        // by PaySuccessActivity. Any value above zero picks the first icon, for example "30" gives
        // 30. Zero, a negative value or the "0" default picks the second icon. A stored value that
        // is not an integer makes toInt throw.
        if (AppPrefs.getString("key.expire.time", "0")!!.toInt() > 0) {
            binding.ivIsvip.setImageResource(2131558456)
        } else {
            binding.ivIsvip.setImageResource(2131558455)
        }


        tabLayout = findViewById(R.id.tabLayout)
        viewPager = findViewById(R.id.view_pay_pager)

        val fragments = listOf(
            PaylistFragment(),
            PaylogsFragment()
        )

        val adapter = ViewImagePagerAdapter(supportFragmentManager, fragments)

        viewPager.adapter = adapter


        // setupWithViewPager builds the tabs from the pager's current adapter, so it has to run
        // after the adapter is assigned.
        tabLayout.setupWithViewPager(viewPager)

        binding.btnWode.setOnClickListener {
            onUserClick(it)
        }
        binding.btnHome.setOnClickListener {
            onHomeClick(it)
        }
    }
   /**
    * This screen finishes before UserActivity starts, so UserActivity takes its place instead of
    * stacking above it.
    */
   fun onUserClick(view: View) {
        finish()
        startActivity(UserActivity::class.java)
    }

    fun onHomeClick(view: View) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        connectingDialog = ConnectingDialog(this@PayListActivity)
        connectingDialog!!.setCancelable(false)
        setupViews()
    }
}
