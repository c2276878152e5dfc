/*
 * Base activity for the app's screens. In onCreate it builds a loading dialog that can't be
 * dismissed, lays the window out edge to edge behind transparent status and navigation bars, and
 * only then sets the content view from the subclass's getBindView. hasNavigationBar decides
 * whether the navigation bar is painted black instead of left transparent.
 */
package com.v2.cs.come.back.base

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Display
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import util.LoadingDialog

abstract class BaseActivity : AppCompatActivity() {
    var loadingDialog: LoadingDialog? = null

    /**
     * Display.getRealMetrics is called by reflection. The real height counts system decorations
     * and defaultDisplay.height does not, so a difference such as 2340 versus 2214 means a
     * navigation bar takes space. Any reflection failure is logged and the method returns false.
     */
    fun hasNavigationBar(): Boolean {
        val windowManager = getWindowManager()
        val d: Display = windowManager.defaultDisplay
        val realDisplayMetrics = DisplayMetrics()
        var realHeight = 0
        try {
            val displayClass = Class.forName("android.view.Display")
            val method = displayClass.getMethod("getRealMetrics", DisplayMetrics::class.java)
            method.invoke(d, realDisplayMetrics)
            realHeight = realDisplayMetrics.heightPixels
            val displayHeight = windowManager
                .defaultDisplay.height
            return realHeight != displayHeight
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadingDialog = LoadingDialog(this)
        loadingDialog!!.setCancelable(false)
        loadingDialog!!.setMessage("加载中")
        // requestFeature has to run before setContentView, which is why the content is set only at
        // the end of this method.
        window.requestFeature(Window.FEATURE_NO_TITLE)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        val option = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.decorView.systemUiVisibility = option
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        // On API 23 and above this overwrites the flags set just above. It drops the
        // hide-navigation and layout-stable flags and asks for dark status bar icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 高于api 23
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        if (hasNavigationBar()) {
            window.navigationBarColor = Color.BLACK
        }

        // getBindView is first called here, after all window setup, so the subclass's binding must
        // be ready to create at this point.
        setContentView(getBindView().root)
    }

    abstract fun getBindView(): ViewBinding
}
