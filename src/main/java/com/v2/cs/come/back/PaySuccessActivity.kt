/*
 * Confirms a finished purchase by showing the "pay_info" extra that PaylistFragment.finishPurchase
 * passes in, which is the package name and price. It then reloads the account record with request
 * 1010 and writes each field into AppPrefs. Screens such as PayListActivity read those keys for
 * the username, the expiry and the VIP state. Both buttons only close the screen.
 */
package com.v2.cs.come.back

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.viewbinding.ViewBinding
import com.v2.cs.come.back.base.BaseActivity
import com.v2.cs.come.back.databinding.ActivityPaysuccessBinding
import api.ApiCallback
import api.ApiRequest
import util.AppPrefs
import org.json.JSONObject

class PaySuccessActivity : BaseActivity() {

  private lateinit var binding: ActivityPaysuccessBinding

  override fun getBindView(): ViewBinding {
    binding = ActivityPaysuccessBinding.inflate(layoutInflater)
    return binding
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding.flBack.setOnClickListener { onBackClick(it) }
    binding.btOk.setOnClickListener { onOkClick(it) }

    // getStringExtra returns null when the extra is absent, and the text view then shows nothing.
    val pay = intent.getStringExtra("pay_info")
    binding.tvPaydes.text = pay
      requestUserInfo()
  }

    private fun requestUserInfo() {
        ApiRequest(1010, object : ApiCallback {
            // On failure the message is shown as a toast if there is one, and the cached AppPrefs
            // values stay as they were.
            override fun onFailure(requestCode: Int, msg: String?) {
                msg?.let {
                    Toast.makeText(this@PaySuccessActivity, it, Toast.LENGTH_SHORT).show()
                }
            }

            // Every field is read from the "data" object. Only "password" is checked with has()
            // first. A missing key or wrong type makes getString or getInt throw, which stops the
            // writes partway and leaves the earlier keys already updated. left_time is stored as a
            // string, for example "30", because PayListActivity later parses it with toInt.
            // need_bind is stored as an int because PaylistFragment compares it with 1.
            override fun onSuccess(requestCode: Int, json: String?) {
                val jsonObject = JSONObject(json)
                val token = jsonObject.getJSONObject("data").getString("token")
                AppPrefs.putString("key.userid", token)
                val username = jsonObject.getJSONObject("data").getString("username")
                AppPrefs.putString("key.username", username)
                if(jsonObject.getJSONObject("data").has("password")){
                  val password = jsonObject.getJSONObject("data").getString("password")
                  AppPrefs.putString("key.password", password)
                }
                val uuid = jsonObject.getJSONObject("data").getString("uuid")
                AppPrefs.putString("key.uuid", uuid)
                val vip_time = jsonObject.getJSONObject("data").getString("vip_time")
                AppPrefs.putString("key.expire", vip_time)
                val left_time = jsonObject.getJSONObject("data").getString("left_time")
                AppPrefs.putString("key.expire.time", left_time)

                val user_type = jsonObject.getJSONObject("data").getInt("usertype")
                AppPrefs.putInt("key.usertype", user_type)
                val need_bind = jsonObject.getJSONObject("data").getInt("need_bind")
                AppPrefs.putInt("key.need_bind", need_bind)
            }
        }, null).execute()



    }

    fun onBackClick(view: View) {
    finish()
  }

  fun onOkClick(view: View) {
    finish()
  }
}
