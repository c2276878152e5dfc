/*
 * Registration screen built on the login layout. onCreate wires the back and clear buttons, shows
 * each field's clear icon only while that field has text, reveals the password-confirmation row
 * and replaces the prompt texts. The main button validates the fields, then register() sends the
 * username and password as request action 1002. On success, values from the response's data object
 * are saved in AppPrefs, and MainActivity opens while this screen finishes. On failure, a toast
 * shows the error.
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
import api.RequestParam
import org.json.JSONObject
import util.AppPrefs
import util.startActivity

class RegisterActivity : BaseActivity() {
    /**
     * Assigned only in getBindView; reading it before then throws
     * UninitializedPropertyAccessException. Every use in onCreate comes after super.onCreate.
     */
    lateinit var binding: ActivityLoginBinding

    override fun getBindView(): ViewBinding {
        binding = ActivityLoginBinding.inflate(layoutInflater)
        return binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Leaves the screen without sending any request.
        binding.flBack.setOnClickListener { finish() }
        binding.ivClearAccount.setOnClickListener {
            binding.etAccount.text.clear()
            binding.ivClearAccount.visibility = View.INVISIBLE

        }
        binding.ivClearPassword.setOnClickListener {
            binding.etPassword.text.clear()
            binding.ivClearPassword.visibility = View.INVISIBLE

        }

        // Each watcher sets its field's clear icon VISIBLE when the text is non-empty and
        // INVISIBLE when it is empty, so the icon keeps its layout space. Whitespace counts as
        // text here, unlike the trimmed check on submit.
        binding.etAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val isNotEmpty = s.toString().isNotEmpty()
                if (isNotEmpty) {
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
                val isNotEmpty = s.toString().isNotEmpty()
                if (isNotEmpty) {
                    binding.ivClearPassword.visibility = View.VISIBLE
                } else {
                    binding.ivClearPassword.visibility = View.INVISIBLE

                }
            }
        })
        // Same toggling for the confirmation field's clear icon.
        binding.etPasswordTry.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val isNotEmpty = s.toString().isNotEmpty()
                if (isNotEmpty) {
                    binding.ivClearPasswordTry.visibility = View.VISIBLE
                } else {
                    binding.ivClearPasswordTry.visibility = View.INVISIBLE

                }
            }
        })

        // The fields are checked after trimming, so whitespace-only input stops here, and the
        // confirmation must match the password. register() reads the fields again without trimming.
        binding.btLogin.setOnClickListener {
            // Checks run in order and stop at the first failure, so an empty account reports only
            // the account message even when the password is empty too.
            val account = binding.etAccount.text.toString().trim()
            if (account.isEmpty()) {
                val toast = Toast.makeText(this, "请输入账号", Toast.LENGTH_SHORT)
                toast.show()


                return@setOnClickListener
            }
            val password = binding.etPassword.text.toString().trim()
            if (password.isEmpty()) {
                val toast = Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT)
                toast.show()


                return@setOnClickListener
            }
            // Example: password "abc " and confirmation "abc" pass, because both are trimmed
            // before the comparison.
            if (password != binding.etPasswordTry.text.toString().trim()) {
                Toast.makeText(this, "密码不一致", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            register()
        }
        // Opens LoginActivity, and finish() removes this screen from the back stack.
        binding.llReg.setOnClickListener {
            startActivity(LoginActivity::class.java)
            finish()

        }

        // Adapts the shared login layout for registration: the confirmation row appears and the
        // bottom prompt points to logging in.
        binding.rlPasswordTry.visibility = View.VISIBLE
        binding.tvDes.text = "已有账号?请"
        binding.tvRegistertv.text = "登录"
    }

    /**
     * Sends the untrimmed account as username and the untrimmed password as password; the
     * confirmation value is not sent.
     */
    fun register() {

        val items = arrayListOf<RequestParam>()

        var account = binding.etAccount.text.toString()
        items.add(RequestParam("username", account))


        var password = binding.etPassword.text.toString()
        items.add(RequestParam("password", password))


        ApiRequest(
            1002,
            object : ApiCallback {
                override fun onSuccess(action: Int, body: String) {
                    // Required fields are read with getString or getInt, which throw JSONException
                    // if a key is missing. The values stored before that key stay stored, since
                    // each put runs in order. Only password is optional, and it is checked with
                    // has().
                    val obj = JSONObject(body)

                    // The token from the response is stored under key.userid.
                    AppPrefs.putString(
                        "key.userid",
                        obj.getJSONObject("data").getString("token")
                    )
                    AppPrefs.putString(
                        "key.username",
                        obj.getJSONObject("data").getString("username")
                    )
                    if (obj.getJSONObject("data").has("password")) {
                        AppPrefs.putString(
                            "key.password",
                            obj.getJSONObject("data").getString("password")
                        )
                    }
                    AppPrefs.putString(
                        "key.uuid",
                        obj.getJSONObject("data").getString("uuid")
                    )
                    // key.expire receives vip_time, and key.expire.time receives left_time.
                    AppPrefs.putString(
                        "key.expire",
                        obj.getJSONObject("data").getString("vip_time")
                    )
                    AppPrefs.putString(
                        "key.expire.time",
                        obj.getJSONObject("data").getString("left_time")
                    )
                    // usertype and need_bind are stored as ints, so getInt fails on values it
                    // cannot convert to a number.
                    AppPrefs.putInt(
                        "key.usertype",
                        obj.getJSONObject("data").getInt("usertype")
                    )
                    AppPrefs.putInt(
                        "key.need_bind",
                        obj.getJSONObject("data").getInt("need_bind")
                    )

                    // MainActivity opens only after every value above is stored; finish() drops
                    // the registration screen.
                    startActivity(MainActivity::class.java)
                    finish()

                }

                override fun onFailure(code: Int, error: String?) {
                    // A null error shows nothing and keeps the form as it is, so the user can
                    // press the button again.
                    if (error != null) {
                        val toast = Toast.makeText(this@RegisterActivity, error, Toast.LENGTH_SHORT)
                        toast.show()
                    }
                }
            },
            items
        ).execute()

    }
}
