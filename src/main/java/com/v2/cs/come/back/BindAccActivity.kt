/*
 * Collects an account and password, saves both to AppPrefs and sends request 1006. On success it
 * copies the session fields from the reply into AppPrefs and closes with result code 1001. The
 * login layout is reused, and onCreate retitles its register label. Each text field has a clear
 * icon whose visibility follows whether the field holds text. The typed credentials are saved
 * before the request is made, so they stay stored even if it fails, and a failure only shows the
 * error text it carries.
 */
package com.v2.cs.come.back

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.viewbinding.ViewBinding
import com.v2.cs.come.back.base.BaseActivity
import com.v2.cs.come.back.databinding.ActivityLoginBinding
import api.ApiCallback
import api.ApiRequest
import org.json.JSONObject
import util.AppPrefs

class BindAccActivity : BaseActivity() {
    /**
     * Assigned only in getBindView; every handler below dereferences it, so any access before that
     * call throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityLoginBinding

    fun onBackClick(v: View?) {
        finish()
    }

    fun onClearAccountClick(v: View?) {
        binding.etAccount.text.clear()
        binding.ivClearAccount.visibility = View.INVISIBLE
    }

    fun onClearPasswordClick(v: View?) {
        binding.etPassword.text.clear()
        binding.ivClearPassword.visibility = View.INVISIBLE
    }

    /**
     * Both fields are checked after trimming, so input made only of spaces is rejected with a
     * toast and no request is sent.
     */
    fun onLoginClick(v: View?) {
        val account = binding.etAccount.text.toString().trim()
        if (account.isEmpty()) {
            Toast.makeText(this, "请输入账号", Toast.LENGTH_SHORT).show()
            return
        }
        val password = binding.etPassword.text.toString().trim()
        if (password.isEmpty()) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show()
            return
        }

        // The untrimmed text is stored, so surrounding spaces that passed validation are kept in
        // the saved values.
        AppPrefs.putString("key.username", binding.etAccount.text.toString())
        AppPrefs.putString("key.password", binding.etPassword.text.toString())
        bindAccount()
    }

    override fun getBindView(): ViewBinding {
            binding = ActivityLoginBinding.inflate(layoutInflater)
            return binding
        }

    fun bindAccount() {
        // Request type 1006 is sent with a null third argument; the callback chooses between
        // showing an error and saving the session.
        val request = ApiRequest(
            1006, object : ApiCallback {
                override fun onFailure(type: Int, err: String?) {
                    if (err != null) {
                        Toast.makeText(this@BindAccActivity, err, Toast.LENGTH_SHORT).show()
                    }
                }

                // Every field except password is read with getString or getInt, which throw
                // JSONException when the key is missing, so setResult and finish are reached only
                // if all of them parse; values stored before a missing key stay written. The
                // server's username replaces the one typed in onLoginClick.
                override fun onSuccess(type: Int, body: String?) {
                    val json = JSONObject(body)
                    val token = json.getJSONObject("data").getString("token")
                    AppPrefs.putString("key.userid", token)

                    val username = json.getJSONObject("data").getString("username")
                    AppPrefs.putString("key.username", username)
                    // password is optional in the reply; when it is absent, the value saved from
                    // the form in onLoginClick stays in place.
                    if (json.getJSONObject("data").has("password")) {
                        val password = json.getJSONObject("data").getString("password")
                        AppPrefs.putString("key.password", password)
                    }

                    val uuid = json.getJSONObject("data").getString("uuid")
                    AppPrefs.putString("key.uuid", uuid)
                    val vipTime = json.getJSONObject("data").getString("vip_time")
                    AppPrefs.putString("key.expire", vipTime)
                    val leftTime = json.getJSONObject("data").getString("left_time")
                    AppPrefs.putString("key.expire.time", leftTime)

                    AppPrefs.putInt("key.usertype", json.getJSONObject("data").getInt("usertype"))
                    AppPrefs.putInt("key.need_bind", json.getJSONObject("data").getInt("need_bind"))

                    // Result code 1001 is set only on this path; leaving through onBackClick
                    // finishes without setting it.
                    setResult(1001)
                    finish()
                }
            }, null
        )
        request.execute()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        binding.flBack.setOnClickListener { view -> onBackClick(view) }
        binding.ivClearAccount.setOnClickListener { view -> onClearAccountClick(view) }
        binding.ivClearPassword.setOnClickListener { view -> onClearPasswordClick(view) }
        // Clearing the field through onClearAccountClick also fires this watcher with empty text,
        // so both paths end with the icon hidden.
        binding.etAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty()) {
                    binding.ivClearAccount.visibility = View.VISIBLE
                } else {
                    binding.ivClearAccount.visibility = View.INVISIBLE
                }
            }
        })
        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty()) {
                    binding.ivClearPassword.visibility = View.VISIBLE
                } else {
                    binding.ivClearPassword.visibility = View.INVISIBLE
                }
            }
        })
        binding.btLogin.setOnClickListener { view -> onLoginClick(view) }
        binding.tvRegistertv.text = "输入账号密码注册并绑定"
    }
}
