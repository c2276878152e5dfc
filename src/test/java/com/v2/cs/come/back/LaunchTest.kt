/*
 * Boots the app from its manifest to check the launcher's first screen, then prints its visible
 * texts and renders it to a PNG file.
 */
package com.v2.cs.come.back

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app as Android would, from its manifest: VpnApp, then the launcher activity, against
 * the backend's replacement. Prints what the first screen shows and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun launcherShowsAgreementWithVersion() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is VpnApp)
        // The launcher class comes from the package's launch intent, not a fixed name; the cast to
        // SplashActivity asserts which activity that is.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(launcher, launch).setup().get() as SplashActivity
        waitUntil { true }

        assertEquals(View.VISIBLE, activity.binding.rlAcc.visibility)
        // tvCode must show the version name.
        assertEquals("1.0.0", activity.binding.tvCode.text.toString())
        val root = activity.window.decorView
        println("Screen: " + texts(root).joinToString(" | "))
        // The bitmap matches the laid-out decor view's size.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(android.graphics.Canvas(bitmap))
        // PNG is lossless, so the quality of 100 has no effect.
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * Walks the tree depth first; a view that is not VISIBLE hides its whole subtree, and only
     * non-blank TextView texts are kept.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
