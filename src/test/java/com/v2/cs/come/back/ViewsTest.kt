/*
 * Builds single screens and custom views directly with Robolectric and checks them one by one. The
 * tests cover WebViewActivity's URL, title and spinner, and TestActivity's value. They check
 * pixels the progress ring and dot indicator draw into a bitmap, start and stop the rotating
 * image, and register a receiver through zao.a. NATIVE graphics mode makes drawing produce real
 * pixels, which the ring and dot checks read back.
 */
package com.v2.cs.come.back

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.view.animation.Animation
import android.widget.TextView
import com.google.android.gms.internal.base.zao
import com.v2.cs.come.back.utils.ProgressView
import com.v2.cs.come.back.widgets.RotatingImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** WebViewActivity, TestActivity, the progress ring, dot indicator, rotating image and receiver registration. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ViewsTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * A view is measured exactly and laid out at w×h before drawing, since one never laid out has
     * no size. Pixels it leaves untouched stay 0.
     */
    private fun draw(v: View, w: Int, h: Int): Bitmap {
        v.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY))
        v.layout(0, 0, w, h)
        return Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).also { v.draw(Canvas(it)) }
    }

    @Test
    fun webViewLoadsUrlUnderTitleAndHidesSpinnerOnceLoaded() {
        val intent = Intent(context, WebViewActivity::class.java).putExtra("url", "https://example.com/terms").putExtra("title", "用户协议")
        val a = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        assertEquals("https://example.com/terms", shadowOf(a.binding.webView).lastLoadedUrl)
        assertEquals("用户协议", a.binding.toolbar.title.toString())
        assertEquals(View.VISIBLE, a.binding.loading.visibility)
        // The client's onPageFinished is called directly, because no page is really loaded here.
        shadowOf(a.binding.webView).webViewClient.onPageFinished(a.binding.webView, "https://example.com/terms")
        assertEquals(View.GONE, a.binding.loading.visibility)
    }

    @Test
    fun testActivityShowsKey() {
        val intent = Intent(context, TestActivity::class.java).putExtra("key", "v-42")
        val a = Robolectric.buildActivity(TestActivity::class.java, intent).setup().get()
        assertEquals("v-42", a.findViewById<TextView>(R.id.tv_value).text.toString())
    }

    @Test
    fun ringDrawsArcUpToProgress() {
        // Blue inner circle of radius 40 and red ring 10px wide, so the ring spans radii 40 to 50
        // around (100,100).
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.tcv_circleColor, "#0000ff")
            .addAttribute(R.attr.tcv_ringColor, "#ff0000").addAttribute(R.attr.tcv_radius, "40px")
            .addAttribute(R.attr.tcv_ringWidth, "10px").build()
        val ring = TasksCompletedView(context, attrs)
        ring.setProgress(25)
        val bmp = draw(ring, 200, 200)
        assertEquals(Color.BLUE, bmp.getPixel(100, 100))
        // The point (132,68) lies 45° right of the top, about 45px from the centre, inside the 25%
        // arc. The point (100,145) is at the bottom, also on the ring radius, but outside that
        // arc, so it stays transparent.
        assertEquals(Color.RED, bmp.getPixel(132, 68))
        assertEquals(0, bmp.getPixel(100, 145))
    }

    @Test
    fun dotsLightUpToProgress() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.dotColorIdle, "#00ff00")
            .addAttribute(R.attr.dotColorLit, "#ff0000").addAttribute(R.attr.dotLargeRadius, "10")
            .addAttribute(R.attr.dotSmallRadius, "8").addAttribute(R.attr.dotSpacing, "20").build()
        val dots = ProgressView(context, attrs)
        // At 50 in a 400px-wide view, a dot left of the centre (x 180) is lit and one right of it
        // (x 220) stays idle.
        dots.progress = 50
        val bmp = draw(dots, 400, 40)
        assertEquals(Color.RED, bmp.getPixel(180, 20))
        assertEquals(Color.GREEN, bmp.getPixel(220, 20))
    }

    @Test
    fun rotatingImageStartsAndStops() {
        val v = RotatingImageView(context)
        v.startRotate()
        // startRotate attaches a running animation that repeats forever, and stopRotate removes
        // it.
        assertEquals(Animation.INFINITE, v.animation.repeatCount)
        assertFalse(v.animation.hasEnded())
        v.stopRotate()
        assertNull(v.animation)
    }

    @Test
    fun zaoRegistersReceiverForFilter() {
        val got = mutableListOf<String>()
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(c: Context, i: Intent) { got += i.action!! }
        }
        // Registers the receiver for the PING filter only. Idling the main looper delivers both
        // broadcasts, and just the matching one arrives.
        zao.a(context, receiver, IntentFilter("com.v2.cs.come.back.PING"))
        context.sendBroadcast(Intent("com.v2.cs.come.back.OTHER"))
        context.sendBroadcast(Intent("com.v2.cs.come.back.PING"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("com.v2.cs.come.back.PING"), got)
    }
}
