/*
 * Registers accounts against the local backend through RegisterActivity and through the register
 * tab inside LoginActivity. A success must finish the screen, open MainActivity and store the
 * name, a non-empty user id and a uuid. A mismatched confirmation, a name already taken and an
 * unticked agreement are each refused by toast, and the screen stays open. The API address is kept
 * before every test so the register request reaches the backend.
 */
package com.v2.cs.come.back

import android.app.Activity
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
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

/** RegisterActivity and LoginActivity's RegisterFragment tab (action 1002). */
@RunWith(RobolectricTestRunner::class)
class RegisterTest {
    @get:Rule
    val backend = BackendRule()

    @Before
    fun keepAddress() = keepApiAddress()

    /**
     * Polls for finish because the register request completes in the background.
     */
    private fun assertOpenedMainAs(a: Activity, name: String) {
        waitUntil { a.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
        assertEquals(name, AppPrefs.getString("key.username", ""))
        assertNotEquals("", AppPrefs.getString("key.userid", ""))
        assertNotEquals("", AppPrefs.getString("key.uuid", ""))
    }

    /**
     * The password is always pw1234, so only a differing confirm makes the two fields mismatch.
     */
    private fun register(name: String, confirm: String = "pw1234"): RegisterActivity {
        val a = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        a.binding.etAccount.setText(name)
        a.binding.etPassword.setText("pw1234")
        a.binding.etPasswordTry.setText(confirm)
        a.binding.btLogin.performClick()
        return a
    }

    @Test
    fun registerOpensMainWithNewSession() = assertOpenedMainAs(register("alice"), "alice")

    @Test
    fun mismatchedConfirmationIsRefused() {
        val a = register("carol", "pw9999")
        // Checked right after the click, with no waiting, so the mismatch is refused before any
        // request is sent.
        assertEquals("密码不一致", ShadowToast.getTextOfLatestToast())
        assertFalse(a.isFinishing)
    }

    @Test
    fun takenNameIsRefused() {
        // demo is an account the backend already holds.
        val a = register("demo")
        waitUntil { ShadowToast.getTextOfLatestToast() == "用户名已存在" }
        assertFalse(a.isFinishing)
    }

    @Test
    fun registerTabChecksPasswordsAndAgreement() {
        val a = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The register tab's fragment must already be created by setup(), or view!! fails.
        val v = a.supportFragmentManager.fragments.first { it is RegisterFragment }.view!!
        val button = v.findViewById<View>(R.id.buttonRegister)
        v.findViewById<EditText>(R.id.et_account).setText("bob")
        v.findViewById<EditText>(R.id.et_password).setText("pw1234")
        v.findViewById<EditText>(R.id.et_password1).setText("pw9999")
        button.performClick()
        assertEquals("密码不一致", ShadowToast.getTextOfLatestToast())
        v.findViewById<EditText>(R.id.et_password1).setText("pw1234")
        button.performClick()
        // The agreement toast appears only once the passwords match, so passwords are checked
        // first.
        assertEquals("请同意服务条款", ShadowToast.getTextOfLatestToast())
        v.findViewById<CheckBox>(R.id.agreeCheckbox).isChecked = true
        button.performClick()
        assertOpenedMainAs(a, "bob")
    }

    @Test
    fun registerTabPrivacyLinkOpensPrivacyPage() {
        val a = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val v = a.supportFragmentManager.fragments.first { it is RegisterFragment }.view!!
        val terms = v.findViewById<TextView>(R.id.terms_and_conditions_text_view)
        val text = terms.text as Spanned
        // Finds the clickable span covering the first character of the privacy words. single()
        // fails if no span, or more than one, covers it.
        val at = text.indexOf("隐私协议")
        text.getSpans(at, at + 1, ClickableSpan::class.java).single().onClick(terms)
        assertEquals("http://www.sample-site.example/privacy.html", shadowOf(a).nextStartedActivity.dataString)
    }
}
