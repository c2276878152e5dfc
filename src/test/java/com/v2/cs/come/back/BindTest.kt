/*
 * Checks both bind screens against a saved device session: each is submitted through the same form
 * and must finish with result 1001, and the saved session then shows which account's token and
 * username remain.
 */
package com.v2.cs.come.back

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import com.v2.cs.come.back.vpnconfig.BindActivity
import org.junit.Assert.*
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import util.AppPrefs

/** BindAccActivity (1006) and vpnconfig.BindActivity (1001) over the device account's session. */
@RunWith(RobolectricTestRunner::class)
class BindTest {
    @get:Rule
    val backend = BackendRule()

    /**
     * Every test starts as the device account, with need_bind set to 1.
     */
    @Before
    fun deviceSession() {
        keepApiAddress()
        AppPrefs.putString("key.userid", "device-token-1")
        AppPrefs.putString("key.username", "guest_device01")
        AppPrefs.putString("key.password", "x9k2p7")
        AppPrefs.putInt("key.need_bind", 1)
    }

    /**
     * Fills the account and password fields by id, clicks bt_login and waits for the screen to
     * finish before checking its result code.
     */
    private fun submit(cls: Class<out Activity>, user: String, password: String): Activity {
        val a = Robolectric.buildActivity(cls).setup().get()
        a.findViewById<EditText>(R.id.et_account).setText(user)
        a.findViewById<EditText>(R.id.et_password).setText(password)
        a.findViewById<Button>(R.id.bt_login).performClick()
        waitUntil { a.isFinishing }
        assertEquals(1001, shadowOf(a).resultCode)
        return a
    }

    @Test
    fun bindGivesDeviceAccountTheNewCredentials() {
        submit(BindAccActivity::class.java, "carol", "pw5678")
        // Binding keeps the device token but stores the new username and clears need_bind.
        assertEquals("device-token-1", AppPrefs.getString("key.userid", ""))
        assertEquals("carol", AppPrefs.getString("key.username", ""))
        assertEquals(0, AppPrefs.getInt("key.need_bind", -1))
    }

    @Test
    fun bindActivityLogsInToExistingAccount() {
        submit(BindActivity::class.java, "demo", "123456")
        // Logging in replaces both the token and the username with the existing account's.
        assertEquals("demo-token-1", AppPrefs.getString("key.userid", ""))
        assertEquals("demo", AppPrefs.getString("key.username", ""))
    }
}
