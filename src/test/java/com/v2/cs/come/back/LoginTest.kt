/*
 * Covers both ways to log in on LoginActivity, its own form and the LoginFragment tab; each
 * success must finish the screen, open MainActivity and save the demo session.
 */
package com.v2.cs.come.back

import android.widget.CheckBox
import android.widget.EditText
import org.junit.Assert.*
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import util.AppPrefs

/** LoginActivity's own form and its LoginFragment tab (action 1001). */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @get:Rule
    val backend = BackendRule()

    @Before
    fun keepAddress() = keepApiAddress()

    private fun login() = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    /**
     * Shared success check for the form and the tab.
     */
    private fun assertOpenedMainAsDemo(a: LoginActivity) {
        waitUntil { a.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
        assertEquals("demo-token-1", AppPrefs.getString("key.userid", ""))
        assertEquals("demo", AppPrefs.getString("key.username", ""))
    }

    @Test
    fun formChecksFieldsAndShowsServerRefusal() {
        val a = login()
        a.binding.btLogin.performClick()
        // Fields are checked in order: an empty account is reported before an empty password.
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast())
        a.binding.etAccount.setText("demo")
        a.binding.btLogin.performClick()
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast())
        a.binding.etPassword.setText("wrong")
        a.binding.btLogin.performClick()
        // A wrong password waits for the server's refusal toast; the screen stays open and no
        // token is saved.
        waitUntil { ShadowToast.getTextOfLatestToast() == "用户名或密码错误" }
        assertFalse(a.isFinishing)
        assertEquals("", AppPrefs.getString("key.userid", ""))
    }

    @Test
    fun loginSavesSessionAndOpensMain() {
        val a = login()
        a.binding.etAccount.setText("demo")
        a.binding.etPassword.setText("123456")
        a.binding.btLogin.performClick()
        assertOpenedMainAsDemo(a)
        // Besides the token, a login also stores the uuid, the remaining days, the user type and a
        // cleared need_bind.
        assertEquals("6f1c2a9e-3b7d-4e51-9a0c-8d2f4b6e1a01", AppPrefs.getString("key.uuid", ""))
        assertEquals("30", AppPrefs.getString("key.expire.time", ""))
        assertEquals(1, AppPrefs.getInt("key.usertype", 0))
        assertEquals(0, AppPrefs.getInt("key.need_bind", -1))
    }

    @Test
    fun loginTabAnswerAfterLeavingSavesSessionWithoutCrash() {
        // A refused attempt and then an accepted one, each destroying the screen right after the
        // click; the later accepted reply must still save the session.
        for (password in listOf("wrong", "123456")) {
            val screen = Robolectric.buildActivity(LoginActivity::class.java).setup()
            val v = screen.get().supportFragmentManager.fragments.first { it is LoginFragment }.view!!
            v.findViewById<EditText>(R.id.et_account).setText("demo")
            v.findViewById<EditText>(R.id.et_password).setText(password)
            v.findViewById<CheckBox>(R.id.agreeCheckbox).isChecked = true
            v.findViewById<android.view.View>(R.id.buttonLogin).performClick()
            screen.pause().stop().destroy()
            Thread.sleep(300)
        }
        // Only the second, correct password can set this token.
        waitUntil { AppPrefs.getString("key.userid", "") == "demo-token-1" }
    }

    @Test
    fun loginTabRequiresAgreement() {
        val a = login()
        val v = a.supportFragmentManager.fragments.first { it is LoginFragment }.view!!
        v.findViewById<EditText>(R.id.et_account).setText("demo")
        v.findViewById<EditText>(R.id.et_password).setText("123456")
        // Without the agreement box ticked, the tab refuses with a toast and stays open.
        v.findViewById<android.view.View>(R.id.buttonLogin).performClick()
        assertEquals("请同意服务条款", ShadowToast.getTextOfLatestToast())
        assertFalse(a.isFinishing)
        v.findViewById<CheckBox>(R.id.agreeCheckbox).isChecked = true
        // Ticking it lets the same credentials succeed as they do on the form.
        v.findViewById<android.view.View>(R.id.buttonLogin).performClick()
        assertOpenedMainAsDemo(a)
    }
}
