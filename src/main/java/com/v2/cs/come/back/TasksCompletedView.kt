/*
 * Draws a filled circle centered in the view and, when progress is above zero, a ring arc around
 * it whose sweep is progress out of max. Sizes and colors are read from the TasksCompletedView
 * styleable attributes once in init, which also builds the paints. setProgress stores the value
 * and requests a redraw, and onDraw recomputes the center from the current size on every pass.
 */
package com.v2.cs.come.back

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class TasksCompletedView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    /**
     * 画实心圆的半径
     */
    var radius: Float

    /**
     * 画实心圆的画笔
     */
    private val circlePaint: Paint

    /**
     * 画圆环的画笔
     */
    private val progressPaint: Paint

    /**
     * 画字体的画笔
     */
    private val textPaint: Paint

    /**
     * 实心圆的颜色
     */
    var roundColor: Int

    /**
     * 圆环进度的颜色
     */
    var roundProgressColor: Int

    /**
     * 圆环的宽度
     */
    var roundWidth: Float

    /**
     * 最大进度
     */
    var max = 100

    /**
     * 当前进度
     */
    private var progress = 0

    private var centerX = 0

    private var centerY = 0
    /**
     * This is the radius of the ring's stroke path: radius plus half the ring width, so the
     * stroke's inner edge touches the circle. With the defaults 80 and 20 it is 90, and the ring
     * covers 80 to 100.
     */
    private var arcRadius = 0f
    private var textHeight = 0f

    init {
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.TasksCompletedView,
            0, 0)
        // The defaults are pixel values used when an attribute is absent, and both colors default
        // to white. These values reach the paints and arcRadius only here, so later assignments to
        // the public fields do not change the drawing.
        radius = typeArray.getDimension(R.styleable.TasksCompletedView_tcv_radius, 80f)
        roundWidth = typeArray.getDimension(R.styleable.TasksCompletedView_tcv_ringWidth, 20f)
        roundColor = typeArray.getColor(R.styleable.TasksCompletedView_tcv_circleColor, Color.WHITE)
        roundProgressColor = typeArray.getColor(R.styleable.TasksCompletedView_tcv_ringColor, Color.WHITE)
        typeArray.recycle()
        arcRadius = radius + roundWidth / 2
        circlePaint = Paint()
        progressPaint = Paint()
        textPaint = Paint()
        initPaints()
    }

    private fun initPaints() {
        // 画实心圆的画笔属性
        circlePaint.isAntiAlias = true
        circlePaint.color = roundColor
        circlePaint.style = Paint.Style.FILL

        // 画圆环的画笔属性
        progressPaint.isAntiAlias = true
        progressPaint.color = roundProgressColor
        progressPaint.style = Paint.Style.STROKE
        progressPaint.strokeWidth = roundWidth

        // 画字体的画笔属性
        textPaint.isAntiAlias = true
        textPaint.style = Paint.Style.FILL
        textPaint.setARGB(255, 255, 255, 255)
        textPaint.textSize = radius / 2
        val fm = textPaint.fontMetrics
        textHeight = Math.ceil((fm.descent - fm.ascent).toDouble()).toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        centerX = this.width / 2
        centerY = this.height / 2
        // 画实心圆
        canvas.drawCircle(centerX.toFloat(), centerY.toFloat(), radius, circlePaint)

        // 画圆环进度
        if (progress > 0) {
            val rectF = RectF()
            rectF.left = (centerX - arcRadius)
            rectF.top = (centerY - arcRadius)
            rectF.right = (centerX - arcRadius) + arcRadius * 2
            rectF.bottom = (centerY - arcRadius) + arcRadius * 2
            // The sweep starts at -90 degrees, which is the top, and runs clockwise for
            // progress/max of a full turn. For example, progress 25 of max 100 gives 90 degrees.
            // The leading 1.0f keeps the division from being integer division.
            canvas.drawArc(rectF, -90f, 1.0f * progress / max * 360, false, progressPaint)
        }
    }

    fun setProgress(progress: Int) {
        this.progress = progress
        // postInvalidate may be called from any thread and schedules onDraw on the UI thread.
        postInvalidate()
    }
}
