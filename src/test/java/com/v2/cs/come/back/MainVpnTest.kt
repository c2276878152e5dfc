/*
 * Tests MainActivity against the MyService from bindRealService: connecting with the switch,
 * stopping from the switch, the notification or logout, keeping the screen right across pauses,
 * reconnects and binder death, replacing a running tunnel, and the switch's line and payment
 * branches.
 */
package com.v2.cs.come.back

import android.content.ComponentName
import android.content.Intent
import android.net.VpnService
import android.os.Looper
import android.view.View
import com.v2.cs.come.back.vpnconfig.MyService
import com.v2.cs.come.back.vpnconfig.Profile
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowVpnService
import util.AppPrefs

/** Main screen: connecting and stopping the VPN through MyService, and the switch's line/payment branches. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MainVpnTest.ShadowVpnBuilder::class])
class MainVpnTest {
    /** Robolectric's JVM lacks libcore's InetAddress.parseNumericAddress, which VpnService.Builder needs. */
    @Implements(VpnService.Builder::class)
    class ShadowVpnBuilder {
        @RealObject lateinit var real: VpnService.Builder
        /**
         * Each returns the builder unchanged, so chained calls go on without parsing any address.
         */
        @Implementation fun addAddress(address: String, prefix: Int) = real
        @Implementation fun addRoute(address: String, prefix: Int) = real
        @Implementation fun addDnsServer(address: String) = real
    }

    /**
     * The MyService instance whose foreground notification the tests inspect; it is replaced when
     * a test rebinds.
     */
    private lateinit var service: MyService

    private val line = """[{"id":"%s","title":"免费线路","is_free":%d,"ip_list":[{"ip":"127.0.0.1","port":18788,"canuse":1}]}]"""

    @Before
    fun session() {
        service = bindRealService()
        AppPrefs.putString("key.userid", "demo-token-1")
        AppPrefs.putString("key.uuid", "6f1c2a9e-3b7d-4e51-9a0c-8d2f4b6e1a01")
        // A selected free line and 30 days mean the switch passes both its line and payment
        // checks.
        AppPrefs.putString("key.expire.time", "30")
        AppPrefs.putString("key.line", line.format("1", 1))
        AppPrefs.putString("key.xianluid", "1")
        AppPrefs.putInt("key.isfree", 1)
    }

    private fun connected(screen: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()): MainActivity {
        val main = screen.get()
        // Lets posted work run before waiting for the service binding.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        waitUntil { main.remoteService != null }
        // prepare then returns null, so switchVpn calls startVpn without the consent screen.
        ShadowVpnService.setPrepareResult(null)
        main.binding.sbCode.performClick()
        // switchVpn unchecks the switch at once, so it is checked again only when the service
        // reports connected.
        waitUntil { main.binding.sbCode.isChecked }
        return main
    }

    private fun assertShows(main: MainActivity, connected: Boolean) {
        val b = main.binding
        assertEquals(connected, b.sbCode.isChecked)
        val on = if (connected) View.VISIBLE else View.GONE
        val off = if (connected) View.GONE else View.VISIBLE
        // Same order as showConnected: the three connected views, then the three stopped ones.
        assertEquals(listOf(on, on, on, off, off, off), listOf(b.ivState1, b.rlAnimate1, b.bigBg1, b.ivState, b.rlAnimate, b.bigBg).map { it.visibility })
    }

    @Test
    fun switchConnectsAndStopsVpn() {
        val main = connected()
        assertShows(main, true)
        assertEquals("免费线路", main.binding.tvCountry.text.toString())
        // While connected the service runs in the foreground and key.vpnstate is true; both clear
        // after stopping.
        assertNotNull(shadowOf(service).lastForegroundNotification)
        assertTrue(AppPrefs.getBoolean("key.vpnstate", false))

        // The click unchecks the switch, so switchVpn(false) stops the service.
        main.binding.sbCode.performClick()
        waitUntil { !main.binding.sbCode.isChecked && main.binding.ivState.visibility == View.VISIBLE }
        assertShows(main, false)
        assertNull(shadowOf(service).lastForegroundNotification)
        assertFalse(AppPrefs.getBoolean("key.vpnstate", true))
    }

    @Test
    fun notificationStopAndLogoutStopVpn() {
        val main = connected()
        // The notification's first action stops the VPN just as the switch would.
        shadowOf(service).lastForegroundNotification.actions[0].actionIntent.send()
        waitUntil { !main.binding.sbCode.isChecked }
        assertShows(main, false)

        main.binding.sbCode.performClick()
        waitUntil { main.binding.sbCode.isChecked }
        main.binding.btnWode.performClick()
        val user = Robolectric.buildActivity(UserActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        user.binding.buttonLogout.performClick()
        waitUntil { !main.binding.sbCode.isChecked }
        assertShows(main, false)
        assertEquals(LoginActivity::class.java.name, shadowOf(user).nextStartedActivity.component!!.className)
        assertTrue(user.isFinishing)
        // The default "x" shows the keys were written empty, not merely missing.
        assertEquals(listOf("", "", ""), listOf("key.userid", "key.username", "key.password").map { AppPrefs.getString(it, "x") })
    }

    @Test
    fun stopWhileCoveredIsShownWhenMainComesBack() {
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = connected(screen)
        // The stop arrives while main is stopped; on resume the switch and views must already show
        // it.
        screen.pause().stop()
        shadowOf(service).lastForegroundNotification.actions[0].actionIntent.send()
        waitUntil { shadowOf(service).lastForegroundNotification == null }
        screen.restart().resume()
        assertShows(main, false)
        assertFalse(main.vpnActive)

        main.binding.sbCode.performClick()
        waitUntil { main.binding.sbCode.isChecked }
        assertShows(main, true)
        assertTrue(main.vpnActive)
    }

    @Test
    fun stateStillReachesMainAfterServiceReconnectsOrDies() {
        val main = connected()
        val app = RuntimeEnvironment.getApplication()
        val name = ComponentName(app, MyService::class.java)
        val connection = shadowOf(app).boundServiceConnections.single()
        // Simulates the binding dropping and a new service connecting; the new one is not running,
        // so main must show stopped.
        connection.onServiceDisconnected(name)
        service = bindRealService()
        connection.onServiceConnected(name, service.onBind(Intent().setAction("com.v2.cs.come.back.SERVICE")))
        assertShows(main, false)
        main.binding.sbCode.performClick()
        waitUntil { main.binding.sbCode.isChecked }

        service = bindRealService()
        // After binder death main must find a service again and still be able to connect.
        main.binderDied()
        waitUntil { main.remoteService != null }
        assertShows(main, false)
        main.binding.sbCode.performClick()
        waitUntil { main.binding.sbCode.isChecked }
    }

    @Test
    fun secondStartReplacesRunningTunnel() {
        val main = connected()
        // Counts live tunnel threads by name; after the second start the count must fall back to
        // its earlier value, so the old tunnel ends instead of piling up.
        fun tunnels() = Thread.getAllStackTraces().keys.count { it.name == "V2RayThread" && it.isAlive }
        val before = tunnels()
        val first = shadowOf(service).lastForegroundNotification
        main.remoteService!!.startVpn(Profile("127.0.0.1", 18788, AppPrefs.getString("key.uuid", "")!!))
        // A new foreground notification marks the second start.
        waitUntil { shadowOf(service).lastForegroundNotification !== first }
        waitUntil { tunnels() == before }
    }

    @Test
    fun switchWithoutLineOrTimeOpensLinesOrPayment() {
        // With no saved line, the switch opens LineActivity and stays unchecked.
        AppPrefs.putString("key.xianluid", "")
        var main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals("请选择线路", main.binding.tvCountry.text.toString())
        main.binding.sbCode.performClick()
        assertEquals(LineActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertFalse(main.binding.sbCode.isChecked)

        AppPrefs.putString("key.line", line.format("2", 0))
        AppPrefs.putString("key.xianluid", "2")
        AppPrefs.putInt("key.isfree", 0)
        // A paid line with isfree 0 and expire "0" gives 0 <= 0, which sends the switch to
        // PayListActivity.
        AppPrefs.putString("key.expire.time", "0")
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.sbCode.performClick()
        assertEquals(PayListActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertFalse(main.binding.sbCode.isChecked)
    }
}
