/*
 * Runs an endless rotation animation on the image until it is cleared.
 */
package com.v2.cs.come.back.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.appcompat.widget.AppCompatImageView

/**
 * Image that spins about its centre between startRotate and stopRotate.
 */
class RotatingImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    fun startRotate() {
        // The pivot is at half the view's own width and height, its centre; one linear turn takes
        // 1000 ms and repeats forever.
        val rotation = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        rotation.duration = 1000
        rotation.repeatCount = Animation.INFINITE
        rotation.interpolator = LinearInterpolator()
        startAnimation(rotation)
    }

    fun stopRotate() {
        // Removing the animation returns the image to its unrotated pose.
        clearAnimation()
    }
}
