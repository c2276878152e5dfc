/*
 * Builds a login form inside a fragment from the login_fragment layout and wires its controls in
 * onCreateView. The login button checks the account, the password and the agreement checkbox in
 * that order, then submitLogin posts the raw field text through ApiRequest. The terms, privacy and
 * forgotten-password labels get ClickableSpans that open web pages in a browser. On success the
 * response's data fields go into AppPrefs under the same keys LoginActivity uses, and the host
 * activity starts MainActivity and finishes.
 */
package com.v2.cs.come.back

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.v2.cs.come.back.base.BaseFragment
import com.v2.cs.come.back.databinding.ActivityLoginBinding
import api.ApiCallback
import api.RequestParam
import api.ApiRequest
import util.AppPrefs
import org.json.JSONObject

class LoginFragment : BaseFragment<ActivityLoginBinding>() {
    /**
     * These view fields are lateinit and set in onCreateView; submitLogin reads the two inputs, so
     * it only works after the view has been created.
     */
    private lateinit var usernameInput: EditText
    private lateinit var passwordInput: EditText
    private lateinit var loginButton: Button
    private lateinit var passwordToggleButton: ImageView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // 加载布局文件
        val view = inflater.inflate(R.layout.login_fragment, container, false)

        // 获取布局文件中的视图对象
        usernameInput = view.findViewById(R.id.et_account)
        passwordInput = view.findViewById(R.id.et_password)
        loginButton = view.findViewById(R.id.buttonLogin)
        // Looked up once here and captured by the button listener, which reads its checked state
        // on each tap.
        val checker = view.findViewById<CheckBox>(R.id.agreeCheckbox)

        // 添加登录按钮点击事件
        loginButton.setOnClickListener() {
            // 获取用户名和密码输入框中的值
            val username = usernameInput.text.toString().trim()
            val password = passwordInput.text.toString().trim()

            if (username.isEmpty()) {
                // 用户名或密码未输入
                Toast.makeText(context, "请输入账号", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (password.isEmpty()) {
                // 用户名或密码未输入
                Toast.makeText(context, "请输入密码", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Agreement is checked last, so an empty field is reported before an unchecked box.
            if(!checker.isChecked){
                Toast.makeText(context, "请同意服务条款", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            submitLogin()
        }
        // 设置点击事件
        passwordToggleButton = view.findViewById(R.id.iv_clear_password)
        passwordToggleButton.setOnClickListener() {
            // The infix or binds tighter than ==, so each test compares against the combined class
            // and variation flags; an inputType with any other flag set matches neither branch and
            // stays as it is.
            if (passwordInput.inputType == InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                // 如果当前是密码输入框，则将输入类型设置为普通文本
                passwordInput.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else if (passwordInput.inputType == InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                // 如果当前是普通文本输入框，则将输入类型设置为密码
                passwordInput.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            // 将光标移到文本末尾
            passwordInput.setSelection(passwordInput.text.length)
        }
        val textView = view.findViewById<TextView>(R.id.terms_and_conditions_text_view)
        // LinkMovementMethod makes the TextView pass taps to the ClickableSpans set below; without
        // it the spans get no clicks.
        textView.movementMethod = LinkMovementMethod.getInstance()
        val termsText = SpannableString(getString(R.string.terms_and_conditions))
        val termsOfService = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // ACTION_VIEW with a web address lets the system pick an app to handle it;
                // startActivity throws ActivityNotFoundException when no app can.
                val browserIntent =
                    Intent(Intent.ACTION_VIEW, Uri.parse("http://www.app-site.example/terms.html"))
                startActivity(browserIntent)
            }


        }
        val privacy = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val browserIntent =
                    Intent(Intent.ACTION_VIEW, Uri.parse("http://www.app-site.example/privacy.html"))
                startActivity(browserIntent)
            }
        }
        // The span covers the four characters of the searched phrase, with an exclusive end: a
        // match at index 7 spans 7 to 11. When the phrase is absent, indexOf gives -1 and that
        // part stays plain text.
        val termsStart = getString(R.string.terms_and_conditions).indexOf("服务条款")
        if (termsStart >= 0) {
            termsText.setSpan(
                termsOfService,
                termsStart,
                termsStart+4,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Same search and four-character span for the privacy phrase, set on the same
        // SpannableString as the terms span.
        val privacyStart = getString(R.string.terms_and_conditions).indexOf("隐私协议")
        if (privacyStart >= 0) {
            termsText.setSpan(
                privacy,
                privacyStart,
                privacyStart+4,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        textView.text = termsText
        val forgetPasswordClick = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val browserIntent =
                    Intent(Intent.ACTION_VIEW, Uri.parse("http://www.app-site.example/forgetpwd.php"))
                startActivity(browserIntent)
            }


        }
        val forgetPassword = view.findViewById<TextView>(R.id.forgetPwd)
        forgetPassword.movementMethod = LinkMovementMethod.getInstance()
        val forgetPasswordText = SpannableString(getString(R.string.forget_password))
        // The span runs from 0 to the string's length, so the whole label is one tap target.
        forgetPasswordText.setSpan(
            forgetPasswordClick,
            0,
            getString(R.string.forget_password).length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        forgetPassword.text = forgetPasswordText
        // 返回布局文件对应的 View 对象
        return view
    }

    /**
     * Uses the same request code, params and response handling as LoginActivity.submitLogin,
     * except that context and activity are looked up when the callback runs, since the fragment
     * may be detached by then.
     */
    fun submitLogin() {
        var params = ArrayList<RequestParam>();
        params.add(RequestParam("username", usernameInput.text.toString()))
        params.add(RequestParam("password", passwordInput.text.toString()))

        val request = ApiRequest(1001, object : ApiCallback {
            override fun onFailure(code: Int, msg: String?) {
                msg?.let {
                    // Because let is inline, context ?: return leaves onFailure without a toast
                    // when the fragment has no context.
                    Toast.makeText(this@LoginFragment.context ?: return, msg, Toast.LENGTH_SHORT).show()
                }
            }

            override fun onSuccess(code: Int, data: String?) {
                // A missing key throws JSONException at its getter; keys saved before it stay in
                // AppPrefs, and no screen opens.
                val json = JSONObject(data)
                val token = json.getJSONObject("data").getString("token")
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

                // activity is null once the fragment is detached: the session stays saved and no
                // screen opens.
                val host = this@LoginFragment.activity ?: return
                // Starting from host and then finishing host closes whichever activity holds this
                // fragment, such as LoginActivity with its pager.
                val intent = Intent(host, MainActivity::class.java)
                host.startActivity(intent)
                host.finish()
            }

        }, params);
        request.execute();
    }
}
