/*
 * ProgressView is a row of dots that lights up from the left in proportion to `progress`, which
 * runs from 0 to 100. The constructor reads the colours, radii and spacing from the
 * `IndicatorView` attributes and records the constructing thread. The first draw turns the view
 * width into a fixed table of dot centres and radii. Every later draw only recolours that table.
 * Setting `progress` from any thread triggers a redraw, and measuring falls back to 100 by 20
 * pixels when the parent leaves the size open.
 */
package com.v2.cs.come.back.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.v2.cs.come.back.R
import com.v2.cs.come.back.VpnApp
import kotlin.math.min

class ProgressView @JvmOverloads constructor(private val mContext: Context, attrs: AttributeSet? =null, defStyle: Int = 0) :
    View(mContext, attrs, defStyle) {
    var TAG = "ProgressView"
    /**
     * Guards the thread check and the invalidate call made from the `progress` setter.
     */
    private val mLock = Any()
    private val mPaint: Paint = Paint()
    private val mMainThread: Thread
    /**
     * Colour of dots at or beyond the lit count; it defaults to gray when the attribute is absent.
     */
    private val colorInactive: Int
    private val colorActive: Int
    /**
     * Spacing and radii are dp values, converted to pixels only when drawing; they can be
     * overridden from XML in init.
     */
    var spaceWidth = 60
    var largeRadius = 15
    var smallRadius = 10
    /**
     * Each row holds a dot's centre x in dp at index 0 and its radius in dp at index 1.
     */
    lateinit var radiusAll: Array<IntArray>
    /**
     * The dot table is built once, on the first draw, from the width and height at that moment.
     */
    private var needsRadiusInit = true
    private var viewHeight = 0

    var progress: Int = 0 // 用于计算需要显示的圆点个数
        set(progress) {
            field = progress
            synchronized(mLock) {
                // mMainThread is whichever thread ran the constructor; any other thread must use
                // postInvalidate because invalidate may only run on the UI thread.
                if (Thread.currentThread() !== mMainThread) {
                    postInvalidate()
                } else {
                    invalidate()
                }
            }
        }

    private fun drawCircles(canvas: Canvas) {
        if (needsRadiusInit) {
            // The dot count is the width divided by one slot of spacing plus a large diameter,
            // rounded down; at density 2 with defaults, a slot is 180 px, so a 1080 px width gives
            // 6 dots.
            radiusAll = Array(width / dpToPx((spaceWidth + largeRadius * 2).toFloat()) , {IntArray(2)})
            viewHeight = height
            run {
                var i = 0
                val len = radiusAll.size
                while (i < len) {
                    // With defaults the centre is 15 + 60i + 15(2i+1) = 30 + 90i dp, so i=0 lands
                    // at 30 dp and i=1 at 120 dp.
                    radiusAll[i][0] = largeRadius + spaceWidth * i + largeRadius * (2 * i + 1)
                    // Every third dot (i = 2, 5, 8 …) is drawn large and the rest are small.
                    if (i % 3 == 2) {
                        radiusAll[i][1] = largeRadius
                    } else {
                        radiusAll[i][1] = smallRadius
                    }
                    i++
                }
            }
            needsRadiusInit = false
        }
        // 计算要绘制的总个数
        val sumRadius = radiusAll.size * progress / 100
        // 进行绘制
        for (i in radiusAll.indices) {
            // 判断颜色
            if (i < sumRadius) {
                mPaint.color = colorActive
            } else {
                mPaint.color = colorInactive
            }
            canvas.drawCircle(
                dpToPx(radiusAll[i][0].toFloat()).toFloat(),
                (viewHeight / 2).toFloat(),
                dpToPx(radiusAll[i][1].toFloat()).toFloat(),
                mPaint
            )
        }
    }

    /**
     * AT_MOST takes the smaller of the default and the limit, EXACTLY takes the limit, and
     * UNSPECIFIED keeps the default.
     */
    private fun resolveMeasureSize(defaultSize: Int, measureSpec: Int): Int {
        var result = defaultSize //默认情况
        val specMode = MeasureSpec.getMode(measureSpec) //获取测量模式
        val specSize = MeasureSpec.getSize(measureSpec) //获取测量大小
        when (specMode) {
            MeasureSpec.AT_MOST -> {
                result = min(defaultSize, specSize)
            }

            MeasureSpec.EXACTLY -> {
                result = specSize
            }

            MeasureSpec.UNSPECIFIED -> {}
        }
        return result
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        mPaint.isAntiAlias = true
        drawCircles(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The sizes resolved here replace whatever super.onMeasure set.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // These defaults are raw pixels, not dp.
        val defaultWidth = 100
        val defaultHeight = 20
        setMeasuredDimension(
            resolveMeasureSize(defaultWidth, widthMeasureSpec),
            resolveMeasureSize(defaultHeight, heightMeasureSpec)
        )
    }

    companion object {
        /**
         * Rounds to the nearest pixel using the application context's density: 90 dp at density
         * 2.0 gives (180 + 0.5) → 180.
         */
        fun dpToPx(dp: Float): Int {
            val density = VpnApp.context.getResources().getDisplayMetrics().density
            return (dp * density + 0.5f).toInt()
        }
    }

    init {
        val typedArray = mContext.theme.obtainStyledAttributes(attrs, R.styleable.IndicatorView, defStyle, 0)
        colorInactive = typedArray.getColor(R.styleable.IndicatorView_dotColorIdle, Color.GRAY)
        colorActive = typedArray.getColor(R.styleable.IndicatorView_dotColorLit, Color.RED)
        // The radii and spacing are read as plain integers and treated as dp in drawCircles.
        largeRadius = typedArray.getInt(R.styleable.IndicatorView_dotLargeRadius, largeRadius)
        smallRadius = typedArray.getInt(R.styleable.IndicatorView_dotSmallRadius, smallRadius)
        spaceWidth = typedArray.getInt(R.styleable.IndicatorView_dotSpacing, spaceWidth)
        // 释放资源
        typedArray.recycle()
        // 获取主线程
        mMainThread = Thread.currentThread()
    }
}
