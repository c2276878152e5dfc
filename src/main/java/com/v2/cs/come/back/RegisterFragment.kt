/*
 * Builds the registration screen: onCreateView inflates the layout, keeps the input fields, and
 * wires the register button, the two password-visibility toggles and the tappable agreement links.
 * A tap on register runs local checks in a fixed order and only then calls register(), which sends
 * the username and password through ApiRequest with action code 1002. On success the data object
 * of the response is copied field by field into AppPrefs and the host activity is replaced by
 * MainActivity; on failure the returned message, if any, is shown as a toast.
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
import api.ApiRequest
import api.RequestParam
import util.AppPrefs
import org.json.JSONObject

/**
 * The view fields are lateinit and are assigned only in onCreateView, so register() and the
 * listeners depend on the view having been created first.
 */
class RegisterFragment : BaseFragment<ActivityLoginBinding>() {

    lateinit var editTextUsername: EditText
    lateinit var editTextPassword: EditText
    lateinit var editTextPassword1: EditText
    lateinit var buttonRegister: Button
    lateinit var btnSeePwd: ImageView
    lateinit var btnSeePwd1: ImageView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.register_fragment, container, false)

        // 初始化视图
        editTextUsername = view.findViewById(R.id.et_account)
        editTextPassword = view.findViewById(R.id.et_password)
        editTextPassword1 = view.findViewById(R.id.et_password1)
        buttonRegister = view.findViewById(R.id.buttonRegister)

        val agreementCheckBox: CheckBox = view.findViewById(R.id.agreeCheckbox)

        // 设置注册按钮点击事件
        buttonRegister.setOnClickListener {
            // Checks run in this order, and each failure shows one toast and returns, so only the
            // first problem is reported; values are trimmed, so an all-space entry counts as
            // empty.
            val username = editTextUsername.text.toString().trim()
            if (username.isEmpty()) {
                Toast.makeText(context, "请输入账号", Toast.LENGTH_SHORT)
                    .show()
                return@setOnClickListener
            }
            val password = editTextPassword.text.toString().trim()
            if (password.isEmpty()) {
                Toast.makeText(context, "请输入密码", Toast.LENGTH_SHORT)
                    .show()
                return@setOnClickListener
            }
            val confirmPassword = editTextPassword1.text.toString().trim()
            // Compared after trimming, so "abc " and "abc" match; register() rereads the fields
            // without trimming and sends the spaces as typed.
            if (password != confirmPassword) {
                Toast.makeText(context, "密码不一致", Toast.LENGTH_SHORT)
                    .show()
                return@setOnClickListener
            }
            if (!agreementCheckBox.isChecked) {
                Toast.makeText(context, "请同意服务条款", Toast.LENGTH_SHORT)
                    .show()
                return@setOnClickListener
            }
            register()
        }

        val privacy = view.findViewById<TextView>(R.id.terms_and_conditions_text_view)
        // 设置 TextView 支持 ClickableSpan 点击事件
        privacy.movementMethod = LinkMovementMethod.getInstance()

        // 获取完整的协议字符串
        val fullText = getString(R.string.privacy_and_agreements)
        val spannableString = SpannableString(fullText)

        // 用户协议点击事件
        val termsClick = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val uri = Uri.parse("http://www.sample-site.example/terms.html")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            }
        }


        // 隐私协议点击事件
        val privacyClick = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val uri = Uri.parse("http://www.sample-site.example/privacy.html")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            }
        }
        // Each span goes on the first occurrence of its phrase in the string resource and covers
        // exactly its characters; for example, a phrase found at index 5 with length 4 gets the
        // range 5 to 9, end exclusive.
        for ((phrase, span) in listOf("用户协议" to termsClick, "隐私协议" to privacyClick)) {
            val start = fullText.indexOf(phrase)
            spannableString.setSpan(span, start, start + phrase.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // The spans take effect only once this spannable is set as the text, and taps reach them
        // only through the LinkMovementMethod set above.
        privacy.text = spannableString

        btnSeePwd = view.findViewById(R.id.iv_clear_password)
        btnSeePwd1 = view.findViewById(R.id.iv_clear_password1)

        // 密码可见性切换
        btnSeePwd.setOnClickListener {
            // Compares the whole inputType value and flips between the hidden and visible password
            // variants; any other inputType matches neither branch and is left unchanged.
            if (editTextPassword.inputType == InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT) {
                editTextPassword.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
            } else if (editTextPassword.inputType == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT) {
                editTextPassword.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
            }
            // Changing inputType can move the cursor, so it is put back at the end of the text.
            editTextPassword.setSelection(editTextPassword.text.length)
        }

        btnSeePwd1.setOnClickListener {
            if (editTextPassword1.inputType == InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT) {
                editTextPassword1.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
            } else if (editTextPassword1.inputType == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT) {
                editTextPassword1.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
            }
            editTextPassword1.setSelection(editTextPassword1.text.length)
        }

        return view
    }

    /**
     * Posts the raw field text as username and password; everything after that is driven by the
     * two callbacks below.
     */
    fun register() {
        val params = ArrayList<RequestParam>()
        val username = editTextUsername.text.toString()
        params.add(RequestParam("username", username))
        val password = editTextPassword.text.toString()
        params.add(RequestParam("password", password))

        ApiRequest(1002, object : ApiCallback {
            override fun onFailure(code: Int, message: String?) {
                if (message != null) {
                    // The `?: return` skips the toast when the fragment no longer has a context; a
                    // null message shows nothing.
                    Toast.makeText(context ?: return, message, Toast.LENGTH_SHORT).show()
                }
            }

            override fun onSuccess(action: Int, response: String?) {

                // org.json getters throw when a key is missing, so data must carry every field
                // read here except password, which is stored only when present; the token is saved
                // under key.userid.
                val result = JSONObject(response)
                AppPrefs.putString("key.userid", result.getJSONObject("data").getString("token"))
                AppPrefs.putString("key.username", result.getJSONObject("data").getString("username"))

                if (result.getJSONObject("data").has("password")) {
                    AppPrefs.putString("key.password",
                        result.getJSONObject("data").getString("password"))
                }

                AppPrefs.putString("key.uuid", result.getJSONObject("data").getString("uuid"))
                AppPrefs.putString("key.expire", result.getJSONObject("data").getString("vip_time"))
                AppPrefs.putString("key.expire.time",
                    result.getJSONObject("data").getString("left_time"))
                AppPrefs.putInt("key.usertype", result.getJSONObject("data").getInt("usertype"))
                AppPrefs.putInt("key.need_bind", result.getJSONObject("data").getInt("need_bind"))

                // Without an activity the prefs are already written but no navigation happens;
                // otherwise MainActivity is started and the host is finished, so back does not
                // return to this screen.
                val host = activity ?: return
                host.startActivity(Intent(host, MainActivity::class.java))
                host.finish()


            }
        }, params).execute()
    }


}
