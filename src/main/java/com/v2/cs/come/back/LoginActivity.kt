/*
 * Runs the login screen: a tab pager holding the login and register fragments, plus account and
 * password fields with clear icons and a login button, all wired in onCreate. Every listener
 * reaches its views through binding, so getBindView must have filled it first. The login button
 * checks both fields, then submitLogin posts them through ApiRequest. On success the response's
 * data object is copied field by field into AppPrefs, MainActivity opens and this activity
 * finishes.
 */
package com.v2.cs.come.back

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.v2.cs.come.back.base.BaseActivity
import com.v2.cs.come.back.base.ViewPagerAdapter
import com.v2.cs.come.back.databinding.ActivityLoginBinding
import api.ApiCallback
import api.RequestParam
import api.ApiRequest
import util.AppPrefs
import org.json.JSONObject
import util.startActivity

class LoginActivity : BaseActivity() {

    private lateinit var viewPager: ViewPager
    private lateinit var tabLayout: TabLayout
    lateinit var binding: ActivityLoginBinding
    /**
     * Inflates the layout and keeps the binding in the lateinit field; onCreate reads binding
     * right after super.onCreate, so this must have run by then or the read throws
     * UninitializedPropertyAccessException.
     */
    override fun getBindView(): ViewBinding {
        binding = ActivityLoginBinding.inflate(layoutInflater)
        return binding
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.e("login", "onCreate")
        binding.flBack.setOnClickListener() {
            Log.e("login", "click back!")
            finish()
        }
        tabLayout = findViewById(R.id.tabLayout)
        viewPager = findViewById(R.id.viewPager)

        // 创建 Fragment 列表和标题列表
        val fragments = listOf(LoginFragment(),RegisterFragment())
        // Titles follow the order of the fragments list: the first tab is the login fragment, the
        // second the register fragment.
        val fragmentTitles = listOf("登录", "注册")

        // 创建适配器并设置给 ViewPager
        val adapter = ViewPagerAdapter(supportFragmentManager, fragments, fragmentTitles)
        viewPager.adapter = adapter
        // 将 TabLayout 和 ViewPager 关联起来
        tabLayout.setupWithViewPager(viewPager)
        binding.flBack.setOnClickListener(){
            finish()
        }
        binding.ivClearAccount.setOnClickListener() {
            binding.etAccount.text.clear();
            binding.ivClearAccount.visibility = View.INVISIBLE
        }
        binding.ivClearPassword.setOnClickListener() {
            binding.etPassword.text.clear();
            binding.ivClearPassword.visibility = View.INVISIBLE
        }
        binding.etAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // The clear icon tracks the field, shown for any non-empty text and hidden when empty;
            // INVISIBLE keeps the icon's layout space, so the row does not shift as it toggles.
            override fun afterTextChanged(s: Editable?) {
                if(s.toString().length>0){
                    binding.ivClearAccount.visibility = View.VISIBLE
                }else{
                    binding.ivClearAccount.visibility = View.INVISIBLE
                }
            }
        })
        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if(s.toString().length>0){
                    binding.ivClearPassword.visibility = View.VISIBLE
                }else{
                    binding.ivClearPassword.visibility = View.INVISIBLE
                }
            }
        })

        binding.btLogin.setOnClickListener() {
            // Trimmed copies serve only the empty checks: a field holding only spaces is rejected,
            // while submitLogin reads the raw text, so " abc " is sent with its spaces.
            val username = binding.etAccount.text.toString().trim()
            val password = binding.etPassword.text.toString().trim()

            // The account is checked first, so with both fields empty only the account prompt
            // appears.
            if (username.isEmpty()) {
                // 用户名或密码未输入
                Toast.makeText(this, "请输入账号", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (password.isEmpty()) {
                // 用户名或密码未输入
                Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }


            submitLogin()
        }
        // Opens RegisterActivity through the util startActivity helper, and finish drops this
        // screen so back does not return to it.
        binding.llReg.setOnClickListener(){
            startActivity(RegisterActivity::class.java)
            finish()
        }

    }


    /**
     * Sends the untrimmed account and password as the username and password params with request
     * code 1001; the login button listener is its only caller in this class and has already
     * rejected empty fields.
     */
    fun submitLogin() {
        var params = ArrayList<RequestParam>();
        params.add(RequestParam("username", binding.etAccount.text.toString()))
        params.add(RequestParam("password", binding.etPassword.text.toString()))

        val request = ApiRequest(1001, object : ApiCallback {
            // A failure only shows the server message as a toast; a null message shows nothing,
            // and the screen stays open for another try.
            override fun onFailure(code: Int, msg: String?) {
                msg?.let {
                    Toast.makeText(this@LoginActivity, msg, Toast.LENGTH_SHORT).show()
                }
            }

            override fun onSuccess(code: Int, data: String?) {
                // Each getJSONObject, getString or getInt throws JSONException when its key is
                // missing; values are saved one at a time, so keys read before the failing one
                // stay in AppPrefs and MainActivity never opens.
                val json = JSONObject(data)
                val token = json.getJSONObject("data").getString("token")
                // The token is stored under key.userid, so code reading that key gets the token.
                AppPrefs.putString("key.userid", token)
                val username = json.getJSONObject("data").getString("username")
                AppPrefs.putString("key.username", username)
                val uuid = json.getJSONObject("data").getString("uuid")
                AppPrefs.putString("key.uuid", uuid)
                val vipTime = json.getJSONObject("data").getString("vip_time")
                AppPrefs.putString("key.expire", vipTime)
                val leftTime = json.getJSONObject("data").getString("left_time")
                AppPrefs.putString("key.expire.time", leftTime)
                val usertype = json.getJSONObject("data").getInt("usertype")
                AppPrefs.putInt("key.usertype", usertype)
                val needBind = json.getJSONObject("data").getInt("need_bind")
                AppPrefs.putInt("key.need_bind", needBind)

                startActivity(MainActivity::class.java)
                finish()
            }

        }, params);
        request.execute();
    }

}
