/*
 * Checks that the user centre shows the stored name, expiry and a VIP icon chosen by the days
 * left. It also checks that the about screen shows version 1.0.0, opens its terms and privacy
 * pages in WebViewActivity, and closes on back.
 */
package com.v2.cs.come.back

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import util.AppPrefs

/** User centre's account details and the about screen's version and terms/privacy links. */
@RunWith(RobolectricTestRunner::class)
class UserAboutTest {
    /**
     * Days left must be stored before the activity is built, since the icon is chosen on setup.
     */
    private fun user(daysLeft: String): UserActivity {
        AppPrefs.putString("key.expire.time", daysLeft)
        return Robolectric.buildActivity(UserActivity::class.java).setup().get()
    }

    @Test
    fun userCentreShowsAccountAndVipState() {
        AppPrefs.putString("key.username", "demo")
        AppPrefs.putString("key.expire", "2030-01-01")
        val vip = user("30")
        assertEquals("demo", vip.binding.tvUsername.text.toString())
        assertEquals("2030-01-01", vip.binding.tvUsertime.text.toString())
        assertEquals(R.drawable.ucenter_isvip, shadowOf(vip.binding.ivIsvip.drawable).createdFromResId)
        // "30" gives the VIP icon and "0" the plain one. Each user() call builds a new activity.
        assertEquals(R.drawable.ucenter_notvip, shadowOf(user("0").binding.ivIsvip.drawable).createdFromResId)
    }

    @Test
    fun aboutShowsVersionAndOpensTermsAndPrivacy() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        assertEquals("1.0.0", about.binding.tvCode.text.toString())
        // nextStartedActivity removes each intent it returns, so each pass sees only the page its
        // own row opened.
        for ((row, page) in listOf(about.binding.llTiaokuan to "terms", about.binding.llYinsi to "privacy")) {
            row.performClick()
            val web = shadowOf(about).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, web.component!!.className)
            assertEquals("http://www.sample-site.example/$page.html", web.getStringExtra("url"))
        }
        about.binding.flBack.performClick()
        assertTrue(about.isFinishing)
    }
}
