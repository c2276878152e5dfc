/*
 * BindActivity is a login screen: it shows clear buttons while the account or password field holds
 * text and checks that both trimmed values are non-empty. It then saves the typed credentials and
 * sends request 1001. On success it copies the fields of the response's `data` object into
 * AppPrefs, sets result 1001 and finishes. On failure it only shows the error message. The
 * register link opens RegisterActivity and closes this screen.
 */
package com.v2.cs.come.back.vpnconfig

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.viewbinding.ViewBinding
import api.ApiCallback
import api.ApiRequest
import com.v2.cs.come.back.RegisterActivity
import com.v2.cs.come.back.base.BaseActivity
import com.v2.cs.come.back.databinding.ActivityLoginBinding
import util.startActivity
import org.json.JSONObject
import util.AppPrefs

class BindActivity : BaseActivity() {

    /**
     * This is lateinit and assigned in getBindView, so getBindView must run before onCreate reads
     * it after super.onCreate, or access throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityLoginBinding

    override fun getBindView(): ViewBinding {
        binding = ActivityLoginBinding.inflate(layoutInflater)
        return binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.flBack.setOnClickListener {
            finish()
        }
        binding.ivClearAccount.setOnClickListener {
            // Clearing the text also fires afterTextChanged, which sets the same INVISIBLE state.
            binding.etAccount.text.clear()
            binding.ivClearAccount.visibility = View.INVISIBLE
        }
        binding.ivClearPassword.setOnClickListener {
            binding.etPassword.text.clear()
            binding.ivClearPassword.visibility = View.INVISIBLE
        }
        binding.etAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // The clear button is shown only while the field is non-empty; whitespace counts as
            // content here even though login trims it.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty()) {
                    binding.ivClearAccount.visibility = View.VISIBLE
                } else {
                    binding.ivClearAccount.visibility = View.INVISIBLE
                }
            }
        })
        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty()) {
                    binding.ivClearPassword.visibility = View.VISIBLE
                } else {
                    binding.ivClearPassword.visibility = View.INVISIBLE
                }
            }
        })
        binding.btLogin.setOnClickListener {
            // The trimmed values are used only for the empty check; the raw text with any
            // surrounding spaces is what gets stored below.
            val account = binding.etAccount.text.toString().trim()
            if (account .isEmpty()) {
                Toast.makeText(this, "请输入账号", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val password = binding.etPassword.text.toString().trim()
            if (password .isEmpty()) {
                Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Credentials are saved before the request, so they stay stored even when login fails.
            AppPrefs.putString("key.username", binding.etAccount.text.toString())
            AppPrefs.putString("key.password", binding.etPassword.text.toString())
            requestLogin()
        }
        binding.llReg.setOnClickListener {
            // Finishes so that this screen is not left under the registration screen.
            startActivity<RegisterActivity>()
            finish()
        }
    }

    private fun requestLogin() {
        val apiRequest = ApiRequest(1001, object : ApiCallback {
            // Each getString/getInt throws JSONException if `data` or a key is missing, which
            // aborts before setResult and finish; values already written stay in AppPrefs.
            override fun onSuccess(request: Int, response: String?) {
                val json = JSONObject(response)
                // The server's token is stored under the key named userid.
                val userid = json.getJSONObject("data").getString("token")
                AppPrefs.putString("key.userid", userid)
                val username = json.getJSONObject("data").getString("username")
                // Overwrites the typed account with the name the server returns.
                AppPrefs.putString("key.username", username)
                // Password is optional in the response; when absent, the typed password saved
                // before the request remains.
                if (json.getJSONObject("data").has("password")) {
                    val password = json.getJSONObject("data").getString("password")
                    AppPrefs.putString("key.password", password)
                }
                val uuid = json.getJSONObject("data").getString("uuid")
                AppPrefs.putString("key.uuid", uuid)
                val expire = json.getJSONObject("data").getString("vip_time")
                AppPrefs.putString("key.expire", expire)
                val expireTime = json.getJSONObject("data").getString("left_time")
                AppPrefs.putString("key.expire.time", expireTime)
                AppPrefs.putInt(
                    "key.usertype", json.getJSONObject("data").getInt("usertype")
                )
                // Result code 1001 matches the request id and tells the caller that login
                // succeeded.
                setResult(1001)
                finish()
            }

            override fun onFailure(request: Int, error: String?) {
                // A null error shows nothing, so the user gets no feedback.
                if (error != null) {
                    Toast.makeText(this@BindActivity, error, Toast.LENGTH_SHORT).show()
                }
            }
        }, null)
        apiRequest.execute()
    }
}
