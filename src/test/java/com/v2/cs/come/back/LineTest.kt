/*
 * Drives the line list against saved lines: picking one from the main screen, preselecting the
 * saved one, probing addresses over TCP, and the icon shown for a line whose addresses are
 * unusable.
 */
package com.v2.cs.come.back

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.v2.cs.come.back.adapter.LineAdapter
import com.v2.cs.come.back.mode.XianLu
import java.net.InetAddress
import java.net.ServerSocket
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import util.AppPrefs
import util.LineRepository

/** Line list: fetching lines, choosing one for the main screen, the saved selection and the TCP probe. */
@RunWith(RobolectricTestRunner::class)
class LineTest {
    @get:Rule
    val backend = BackendRule()

    @Before
    fun session() {
        keepApiAddress()
        bindRealService()
        AppPrefs.putString("key.userid", "demo-token-1")
        AppPrefs.putString("key.expire.time", "30")
    }

    /**
     * Waits until the screen's adapter exists before any test reads the list.
     */
    private fun lines(): LineActivity {
        val line = Robolectric.buildActivity(LineActivity::class.java).setup().get()
        waitUntil { line.adapter != null }
        return line
    }

    @Test
    fun chosenLineShowsOnMainScreen() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals("请选择线路", main.binding.tvCountry.text.toString())
        main.binding.llSelectCity.performClick()
        // Main started the line list for a result; building it from that same intent lets the
        // result be fed back.
        val request = shadowOf(main).nextStartedActivityForResult
        val line = Robolectric.buildActivity(LineActivity::class.java, request.intent).setup().get()
        waitUntil { line.adapter != null }
        val list = line.findViewById<RecyclerView>(R.id.line_list)
        assertEquals(3, list.adapter!!.itemCount)
        waitUntil { list.findViewHolderForAdapterPosition(1) != null }
        // Position 1 is the second line; choosing it saves its id and free flag and finishes with
        // result 101.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        assertTrue(line.isFinishing)
        assertEquals(101, shadowOf(line).resultCode)
        assertEquals("2", AppPrefs.getString("key.xianluid", ""))
        assertEquals(0, AppPrefs.getInt("key.isfree", 1))
        // Feeding 101 back runs MainActivity.onActivityResult, which rereads the saved line title.
        shadowOf(main).receiveResult(request.intent, 101, null)
        assertEquals("香港VIP", main.binding.tvCountry.text.toString())
    }

    @Test
    fun savedLineIsSelected() {
        AppPrefs.putString("key.xianluid", "3")
        val line = lines()
        // With id 3 saved, only the third item is marked selected and its title is shown.
        assertEquals(listOf(false, false, true), line.adapter!!.items.map { it.selector })
        assertEquals("日本VIP", line.findViewById<TextView>(R.id.tv_country_name).text.toString())
    }

    @Test
    fun probeEnablesOnlyLinesAnsweringPong() {
        lines()
        // Each stored line is probed directly; the third must come out disabled.
        val probed = LineRepository.getLines()!!.map { LineAdapter().PingTask(it).call().isEnabled }
        assertEquals(listOf(true, true, false), probed)

        // Port 0 lets the system pick a free loopback port; the server reads up to 64 bytes and
        // closes without replying, so an accepted connection alone must not enable a line.
        ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")).use { server ->
            thread { server.accept().use { it.getInputStream().read(ByteArray(64)) } }
            val closing = XianLu()
            closing.ip_list = arrayListOf(closing.IpModel().apply { ip = "127.0.0.1"; port = server.localPort })
            assertFalse(LineAdapter().PingTask(closing).call().isEnabled)
        }
    }

    @Test
    fun selectedLineWithUnusableAddressesShowsNoLatency() {
        AppPrefs.putString("key.urls", "")
        // With empty URLs and the addresses "" and "-1", the test waits until the right-hand icon
        // is xian_lu3.
        AppPrefs.putString("key.line", """[{"id":"9","title":"坏线路","ip_list":[{"ip":"","port":1},{"ip":"-1","port":1}]}]""")
        AppPrefs.putString("key.xianluid", "9")
        val icon = lines().findViewById<ImageView>(R.id.iv_right)
        waitUntil { shadowOf(icon.drawable).createdFromResId == R.mipmap.xian_lu3 }
    }
}
