/*
 * Runs SplashActivity against the local backend through each path it can take. These cover
 * declining or accepting the agreement, bootstrap (-2) failing with or without a kept address, the
 * upgrade check (1005) failing, and auto-login (1001) with a known or a refused token. They also
 * cover the optional and forced upgrade dialogs. Each test reads where the screen went from the
 * activity it started and what it left in AppPrefs. setVersions and failBootstrap change the
 * backend's answers before the screen is built.
 */
package com.v2.cs.come.back

import android.content.Intent
import android.widget.TextView
import org.json.JSONArray
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import util.AppPrefs
import util.ConnectingDialog

/** SplashActivity: agreement, API addresses (-2), upgrade check (1005) and auto-login (1001). */
@RunWith(RobolectricTestRunner::class)
class SplashTest {
    @get:Rule
    val backend = BackendRule()

    /**
     * With accepted, the choice is stored beforehand and the screen goes on by itself. With false,
     * the test presses accept or decline first.
     */
    private fun splash(accepted: Boolean = true): SplashActivity {
        if (accepted) AppPrefs.putBoolean("key.hasaccpt", true)
        return Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    }

    private fun nextScreen(a: SplashActivity): String? {
        waitUntil { a.isFinishing }
        return shadowOf(a).nextStartedActivity.component?.className
    }

    private fun upgradeDialog(): ConnectingDialog {
        // The upgrade dialog appears only after the 1005 reply arrives in the background, so the
        // test polls for it.
        waitUntil { ShadowDialog.getLatestDialog() is ConnectingDialog }
        return ShadowDialog.getLatestDialog() as ConnectingDialog
    }

    @Test
    fun declineFinishes() {
        val a = splash(false)
        a.binding.tvNoAccept.performClick()
        assertTrue(a.isFinishing)
        assertFalse(AppPrefs.getBoolean("key.hasaccpt", false))
    }

    @Test
    fun acceptRemembersChoiceKeepsAddressesAndOpensLogin() {
        val a = splash(false)
        a.binding.tvAccept.performClick()
        assertEquals(LoginActivity::class.java.name, nextScreen(a))
        assertTrue(AppPrefs.getBoolean("key.hasaccpt", false))
        // The addresses from action -2 are kept as a JSON array, with the local API address first.
        assertEquals("http://127.0.0.1:18787/api", JSONArray(AppPrefs.getString("key.urls", "")).getString(0))
    }

    @Test
    fun bootstrapFailureGoesOnOnlyWithKeptAddresses() {
        // With bootstrap failing and no kept address, the screen shows the maintenance toast and
        // stays open.
        backend.server.failBootstrap(true)
        val a = splash()
        waitUntil { ShadowToast.getTextOfLatestToast() == "服务器维护中" }
        assertFalse(a.isFinishing)
        assertNull(shadowOf(a).nextStartedActivity)

        // A fresh splash with a kept address survives the same failure and goes on to login.
        keepApiAddress()
        assertEquals(LoginActivity::class.java.name, nextScreen(splash()))
    }

    @Test
    fun upgradeCheckFailureGoesOnToLogin() {
        backend.server.failBootstrap(true)
        // A kept address on port 1, which the local backend does not serve, makes the upgrade
        // check fail. The screen still moves on.
        AppPrefs.putString("key.urls", "[\"http://127.0.0.1:1/api\"]")
        assertEquals(LoginActivity::class.java.name, nextScreen(splash()))
    }

    @Test
    fun savedTokenLogsInToMain() {
        // A token the backend knows. Auto-login stores its name and 30 days left.
        AppPrefs.putString("key.userid", "demo-token-1")
        assertEquals(MainActivity::class.java.name, nextScreen(splash()))
        assertEquals("demo", AppPrefs.getString("key.username", ""))
        assertEquals("30", AppPrefs.getString("key.expire.time", ""))
    }

    @Test
    fun refusedTokenOpensLogin() {
        // A token the backend refuses sends the user to login with the expired-login toast.
        AppPrefs.putString("key.userid", "stale-token")
        assertEquals(LoginActivity::class.java.name, nextScreen(splash()))
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun optionalUpgradeOpensStoreOrGoesOnToLogin() {
        // Latest 2.0.0 and minimum 1.0.0. The app's 1.0.0 meets the minimum, so the upgrade is
        // optional and the second button reads as cancel.
        backend.server.setVersions("2.0.0", "1.0.0")
        val a = splash()
        val dialog = upgradeDialog()
        val cancel = dialog.findViewById<TextView>(R.id.tv_cancel)
        assertEquals("取消", cancel.text.toString())
        // OK opens the app's store page as ACTION_VIEW without finishing, so cancel can still go
        // on to login.
        dialog.findViewById<TextView>(R.id.tv_ok).performClick()
        val store = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=" + a.packageName, store.dataString)
        cancel.performClick()
        assertEquals(LoginActivity::class.java.name, nextScreen(a))
    }

    @Test
    fun forcedUpgradeOffersOnlyExit() {
        // A minimum of 2.0.0 is above the app's 1.0.0, so the dialog offers only exit and the
        // screen stays open.
        backend.server.setVersions("2.0.0", "2.0.0")
        val a = splash()
        assertEquals("退出应用", upgradeDialog().findViewById<TextView>(R.id.tv_cancel).text.toString())
        assertFalse(a.isFinishing)
    }
}
