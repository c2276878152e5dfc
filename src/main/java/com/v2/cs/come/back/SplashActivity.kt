/*
 * Runs the launch sequence as a chain of callbacks. On first launch an agreement panel must be
 * accepted. After that, fetchUrls, checkUpgrade and autoLogin follow one another, and each one
 * starts the next only from inside its callbacks. fetchUrls caches the returned data under
 * key.urls, and checkUpgrade can hold the chain behind an upgrade dialog. autoLogin checks the
 * stored token and routes to MainActivity or LoginActivity, finishing the splash either way, and
 * copies session fields into AppPrefs under the same keys the registration screen writes.
 */
package com.v2.cs.come.back

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.viewbinding.ViewBinding
import com.v2.cs.come.back.base.BaseActivity
import com.v2.cs.come.back.databinding.ActivitySplashBinding
import api.ApiCallback
import api.ApiRequest
import api.AppUtils
import api.RequestParam
import util.AppPrefs
import util.ConnectingDialog
import util.browse
import util.startActivity
import org.json.JSONException
import org.json.JSONObject
import kotlin.system.exitProcess

class SplashActivity : BaseActivity() {
    lateinit var binding: ActivitySplashBinding

    /**
     * binding is assigned only here, and onCreate reads it right after super.onCreate, so this
     * must already have run by then.
     */
    override fun getBindView(): ViewBinding {
        binding = ActivitySplashBinding.inflate(layoutInflater)
        return binding
    }

    /**
     * A non-empty key.userid is treated as a saved token and checked with action code 1001; with
     * no token the user goes straight to LoginActivity.
     */
    private fun autoLogin() {
        Log.e("Login: ","Login:1 "+AppPrefs.getString("key.username", ""))
        if (AppPrefs.getString("key.userid", "") != "") {
            val params = ArrayList<RequestParam>()
            params.add(RequestParam("token", AppPrefs.getString("key.userid", "")))

            ApiRequest(1001, object : ApiCallback {
                // On failure the stored prefs are left as they are, the message is shown if
                // present, and the user is sent to LoginActivity.
                override fun onFailure(code: Int, message: String?) {
                    Log.e("splash","requestFailed: " + message)

                    if (message != null) {
                        val toast = Toast.makeText(this@SplashActivity, message, Toast.LENGTH_SHORT)
                        toast.show()
                    }

                    startActivity<LoginActivity>()
                    finish()
                }

                override fun onSuccess(action: Int, response: String?) {
                    Log.e("splash","requestSuccess")
                    // Every data field read here except password must be present, because org.json
                    // getters throw on a missing key; the returned token replaces the one under
                    // key.userid.
                    val result = JSONObject(response)
                    AppPrefs.putString("key.userid", result.getJSONObject("data").getString("token"))
                    AppPrefs.putString("key.username", result.getJSONObject("data").getString("username"))

                    if (result.getJSONObject("data").has("password")) {
                        AppPrefs.putString("key.password", result.getJSONObject("data").getString("password"))
                    }

                    AppPrefs.putString("key.uuid", result.getJSONObject("data").getString("uuid"))
                    AppPrefs.putString("key.expire", result.getJSONObject("data").getString("vip_time"))
                    AppPrefs.putString("key.expire.time", result.getJSONObject("data").getString("left_time"))
                    AppPrefs.putInt("key.usertype", result.getJSONObject("data").getInt("usertype"))
                    AppPrefs.putInt("key.need_bind", result.getJSONObject("data").getInt("need_bind"))

                    startActivity<MainActivity>()
                    finish()
                }
            }, params).execute()
        } else {

            startActivity<LoginActivity>()
            finish()
        }
    }

    /**
     * Sends action code 1005 with no parameters; a failed check does not stop startup and falls
     * through to autoLogin.
     */
    private fun checkUpgrade() {
        ApiRequest(1005, object : ApiCallback {
            override fun onFailure(code: Int, message: String?) {
                Log.e("splash Upgrade", "requestFailed: " + message + code)
                if (message != null) {
                    val toast = Toast.makeText(this@SplashActivity, message, Toast.LENGTH_SHORT)
                    toast.show()
                }
                autoLogin()
            }

            override fun onSuccess(action: Int, response: String?) {
                val result = JSONObject(response)
                // up == 0 goes on to login; any other value shows a dialog marked non-cancelable,
                // with the server summary as its message.
                if (result.getJSONObject("data").getInt("up") == 0) {  // no need to upgrade
                    autoLogin()
                } else {  // need to upgrade
                    val isForce = result.getJSONObject("data").getInt("force") // 1 for force upgrade, 0 for choice upgrade
                    val dialog = ConnectingDialog(this@SplashActivity)
                    dialog.setCancelable(false)
                    dialog.setTitle("系统提示")
                    dialog.setMessage(result.getJSONObject("data").getString("summary"))
                    // With force 0 the negative button reads as cancel, dismisses the dialog and
                    // continues to autoLogin; any other value relabels it and ends the process
                    // with exitProcess(0).
                    dialog.setNegativeButton({
                        dialog.dismiss()
                        if (isForce != 0) {
                            exitProcess(0)
                        } else {
                            autoLogin()
                        }
                    }, if (isForce == 0) "取消" else "退出应用")
                    // The upgrade button opens the store listing built from packageName; it calls
                    // neither dismiss nor autoLogin.
                    dialog.setPositiveButton({ browse("https://play.google.com/store/apps/details?id=" + packageName) }, "升级")
                    dialog.show()
                }
            }
        }, null).execute()
    }

    /**
     * Sends action code -2 with no parameters, and stores the data field of the response as a
     * string in key.urls before the upgrade check runs.
     */
    private fun fetchUrls() {
        ApiRequest(-2, object : ApiCallback {
            override fun onFailure(code: Int, message: String?) {
                if (message != null) {
                    val toast = Toast.makeText(this@SplashActivity, message, Toast.LENGTH_SHORT)
                    toast.show()
                }

                // Without a previously cached key.urls the chain stops here and the splash stays
                // on screen; with one, startup continues and the cached value stays as it was.
                if (!AppPrefs.getString("key.urls", "").isNullOrEmpty()) {
                    checkUpgrade()
                }
            }

            override fun onSuccess(action: Int, response: String?) {
                try {
                    val result = JSONObject(response)
                    val data = result.getString("data")
                    AppPrefs.putString("key.urls", data)
                    Log.e("jy", "key.urls:" + data)

                    checkUpgrade()
                } catch (e: JSONException) {
                    e.printStackTrace()
                    onFailure(-1, null)
                }
            }
        }, null).execute()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Once key.hasaccpt is true, later launches skip the agreement panel and go straight to
        // fetchUrls.
        val hasAccepted = AppPrefs.getBoolean("key.hasaccpt", false)

        if (hasAccepted) {
            binding.rlAcc.visibility = View.GONE
            fetchUrls()
        } else {
            binding.rlAcc.visibility = View.VISIBLE
            binding.tvCode.text = AppUtils.getPackageInfo()!!.versionName
            setupAgreementText()

            binding.tvAccept.setOnClickListener {
                // The flag is saved before the chain starts, so the panel stays hidden on later
                // launches even if this startup fails.
                AppPrefs.putBoolean("key.hasaccpt", true)
                fetchUrls()
            }

            binding.tvNoAccept.setOnClickListener {
                // Declining closes the splash without saving anything, so the panel appears again
                // next launch.
                finish()
            }
        }


    }

    /**
     * Makes the two agreement phrases in init_accpt_note tappable; a span is added only when
     * indexOf finds its phrase, so a missing phrase leaves plain text.
     */
    private fun setupAgreementText() {
        binding.tsContent.movementMethod = LinkMovementMethod.getInstance()
        val spannableString = SpannableString(getString(R.string.init_accpt_note))
        val fullText = getString(R.string.init_accpt_note)

        // 提取用户协议和隐私政策部分
        val userAgreementStart = fullText.indexOf("用户协议")
        val privacyAgreementStart = fullText.indexOf("隐私协议")

        val userAgreementClick = object : ClickableSpan() {
            override fun onClick(widget: View) {

                val uri = Uri.parse("http://www.sample-site.example/terms.html")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            }
        }

        val privacyAgreementClick = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val uri = Uri.parse("http://www.sample-site.example/privacy.html")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            }
        }

        // 设置用户协议和隐私政策的点击事件
        if (userAgreementStart >= 0) {

            spannableString.setSpan(
                userAgreementClick,
                userAgreementStart,
                userAgreementStart + "用户协议".length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        if (privacyAgreementStart >= 0) {
            spannableString.setSpan(
                privacyAgreementClick,
                privacyAgreementStart,
                privacyAgreementStart + "隐私协议".length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // TextView设置文本内容
        binding.tsContent.text = spannableString
    }

}
