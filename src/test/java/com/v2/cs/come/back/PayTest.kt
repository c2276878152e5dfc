/*
 * Drives PayListActivity under Robolectric against the local backend that BackendRule starts. Each
 * test first stores a session in AppPrefs with login(), opens the list and waits for its packages,
 * then presses pay. It checks the toasts, dialogs, started activities and preferences that follow.
 * call() sends API actions straight from the test, both to place paid orders for the logs tab and
 * to read back what the backend recorded. login() must run before any screen is built, because it
 * also keeps the API address the screens send their requests to.
 */
package com.v2.cs.come.back

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.ApiCallback
import api.ApiRequest
import api.RequestParam
import billing.BillingHelper
import com.android.billingclient.api.Purchase
import com.google.android.material.tabs.TabLayout
import com.v2.cs.come.back.adapter.PayAdapter
import com.v2.cs.come.back.adapter.PayLogAdapter
import java.time.LocalDate
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import util.AppPrefs

/** Packages screen: header, package grid, bind prompt, store purchase, success screen and pay logs. */
@RunWith(RobolectricTestRunner::class)
class PayTest {
    /**
     * Starts the backend before each test and stops it after, so orders placed in one test are not
     * seen by the next.
     */
    @get:Rule
    val backend = BackendRule()

    /**
     * Toast each test expects when pay is pressed with no purchase set through
     * BillingHelper.setTestPurchase.
     */
    private val refused = "该地区暂不支持google支付"

    /**
     * Writes the session values the screens read. The token becomes key.userid, and needBind 1
     * makes pay show the bind prompt first.
     */
    private fun login(needBind: Int = 0, token: String = "demo-token-1") {
        keepApiAddress()
        AppPrefs.putString("key.userid", token)
        AppPrefs.putString("key.username", "demo")
        AppPrefs.putString("key.expire", "2099-01-01 00:00:00")
        AppPrefs.putString("key.expire.time", "30")
        AppPrefs.putInt("key.need_bind", needBind)
    }

    private fun openList(): PayListActivity {
        val a = Robolectric.buildActivity(PayListActivity::class.java).setup().get()
        // Packages load in the background, so the adapter count is polled until all three arrive.
        // The adapter itself must already be set by setup(), or the !! fails the test.
        waitUntil { a.findViewById<RecyclerView>(R.id.rl_list).adapter!!.itemCount == 3 }
        return a
    }

    private fun pay(a: PayListActivity) = a.findViewById<View>(R.id.bt_pay).performClick()

    /**
     * Sends one action and blocks until it answers. A failure is turned into "{}" so that
     * waitUntil still ends. getJSONObject("data") then throws on that empty object, so a failed
     * call fails the test instead of hanging.
     */
    private fun call(action: Int, vararg p: Pair<String, Any>): JSONObject {
        var reply: String? = null
        ApiRequest(action, object : ApiCallback {
            override fun onSuccess(action: Int, body: String) { reply = body }
            override fun onFailure(code: Int, message: String?) { reply = "{}" }
        }, p.map { RequestParam(it.first, it.second) }).execute()
        waitUntil { reply != null }
        return JSONObject(reply!!).getJSONObject("data")
    }

    @Test
    fun listShowsAccountAndPackagesAndUnpaidPurchaseIsRefused() {
        login()
        val a = openList()
        assertEquals("demo", a.findViewById<TextView>(R.id.tv_username).text.toString())
        assertEquals("2099-01-01 00:00:00", a.findViewById<TextView>(R.id.tv_usertime).text.toString())
        // The VIP icon is expected with the 30 days left that login() stores.
        assertEquals(R.mipmap.vip, shadowOf(a.findViewById<ImageView>(R.id.iv_isvip).drawable).createdFromResId)
        val list = a.findViewById<RecyclerView>(R.id.rl_list)
        assertEquals(2, (list.layoutManager as GridLayoutManager).spanCount)
        val items = (list.adapter as PayAdapter).items
        assertEquals(listOf("月卡", "季卡", "年卡"), items.map { it.name })
        // Only the first package starts out selected.
        assertEquals(listOf(true, false, false), items.map { it.selector })
        pay(a)
        waitUntil { ShadowToast.getTextOfLatestToast() == refused }
        // The refusal must not open any other screen.
        assertNull(shadowOf(a).nextStartedActivity)
    }

    @Test
    fun unboundAccountIsAskedToBindAndCancelStillOrders() {
        login(needBind = 1)
        val a = openList()
        pay(a)
        // The latest dialog is the bind prompt, shown because need_bind is 1.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.tv_ok).performClick()
        assertFalse(dialog.isShowing)
        // nextStartedActivity removes the intent it returns, so the later assertNull sees only
        // activities started after this one.
        assertEquals(BindAccActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        pay(a)
        // This clicks cancel on the dialog captured before the second pay. The order still goes
        // ahead and ends in the refusal, since no purchase is set.
        dialog.findViewById<View>(R.id.tv_cancel).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == refused }
        assertNull(shadowOf(a).nextStartedActivity)
    }

    @Test
    fun chosenPackageIsOrderedPaidAndNamedOnSuccess() {
        login()
        val a = openList()
        // Selects the second package before paying.
        a.findViewById<RecyclerView>(R.id.rl_list).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Supplies the purchase that billing reports for the next pay, with product vip_quarter
        // and token tok-1.
        BillingHelper.setTestPurchase(Purchase("{\"productId\":\"vip_quarter\"}", "tok-1"))
        pay(a)
        // The list finishes itself once the order is paid and the success screen is started.
        waitUntil { a.isFinishing }
        val intent: Intent = shadowOf(a).nextStartedActivity
        assertEquals(PaySuccessActivity::class.java.name, intent.component!!.className)
        // The success screen is built from the same intent, so its extras carry the package name
        // and price.
        val s = Robolectric.buildActivity(PaySuccessActivity::class.java, intent).setup().get()
        assertEquals("季卡 \n 26.99", s.findViewById<TextView>(R.id.tv_paydes).text.toString())
        // Action 1011 returns the recorded orders, and the first entry must be the package just
        // bought.
        assertEquals("季卡", call(1011).getJSONArray("list").getJSONObject(0).getString("title"))
        // The days left are refreshed in the background after paying. The value goes from 30 to
        // 120, a gain of 90.
        waitUntil { AppPrefs.getString("key.expire.time", "") != "30" }
        assertEquals("120", AppPrefs.getString("key.expire.time", ""))
    }

    @Test
    fun logsTabListsPaidOrdersWithRowsAlternatingAfterScrolling() {
        login()
        // Twelve paid orders, with package 1 then package 2 in each of six rounds. Action 1008
        // creates an order, and action 1009 reports its result.
        repeat(6) {
            for (id in listOf("1", "2")) {
                val no = call(1008, "package_id" to id, "pay_type_id" to 12).getString("order_no")
                call(1009, "order_no" to no, "pay_result" to "{}")
            }
        }
        // The screen is built only after all twelve orders exist, so the logs tab lists every one.
        val a = Robolectric.buildActivity(PayListActivity::class.java).setup().get()
        a.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        val logs = a.findViewById<RecyclerView>(R.id.rl_logs)
        // Waits until more than two rows are laid out, so positions 0 and 1 have holders.
        waitUntil { logs.childCount > 2 }
        val rows = (0..1).map { logs.findViewHolderForAdapterPosition(it)!!.itemView }
        val texts = rows.map { r -> listOf(R.id.tv_date, R.id.tv_packname, R.id.tv_money).map { r.findViewById<TextView>(it).text.toString() } }
        val today = LocalDate.now().toString()
        // The newest order comes first, so the second package is listed before the first. The date
        // is today's and the price carries a $ prefix.
        assertEquals(listOf(listOf(today, "季卡", "$26.99"), listOf(today, "月卡", "$9.99")), texts)
        // Odd positions must have this dark ColorDrawable background and even ones must not.
        // Scrolling one row at a time rebinds recycled holders, so a row moving from an odd to an
        // even position must lose the colour. The loop ends once position 11, the twelfth row, is
        // laid out.
        val dark = 0xFF2B2B2B.toInt()
        do {
            logs.scrollBy(0, logs.getChildAt(0).height)
            for (i in 0 until logs.childCount) {
                val holder = logs.getChildViewHolder(logs.getChildAt(i))
                val color = (holder.itemView.findViewById<View>(R.id.rl_item_pack).background as? ColorDrawable)?.color
                assertEquals("row ${holder.adapterPosition}", holder.adapterPosition % 2 == 1, color == dark)
            }
        } while (logs.findViewHolderForAdapterPosition(11) == null)

        val adapter = logs.adapter as PayLogAdapter
        // Replacing items must refresh the list by itself, leaving one row on screen.
        adapter.items = adapter.items.take(1)
        waitUntil { logs.childCount == 1 }
    }

    @Test
    fun orderWithUnknownTokenShowsServerMessage() {
        // A token the backend does not know. Opening the list already shows one toast, and paying
        // must add exactly one more, the expired-login message.
        login(token = "no-such-token")
        val a = openList()
        waitUntil { ShadowToast.shownToastCount() == 1 }
        pay(a)
        waitUntil { ShadowToast.shownToastCount() == 2 }
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast())
        // The latest dialog shown during the attempt must be closed again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertNull(shadowOf(a).nextStartedActivity)
    }
}
