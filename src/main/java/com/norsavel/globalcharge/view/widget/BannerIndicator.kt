/*
 * Draws a centred row of rounded dots, one per page, with the dot at curIndex stretched into a
 * wider pill in the select colour. Sizes and colours come from styled attributes, read once in
 * init, falling back to dp values times density and grey tones. Setting curIndex only redraws,
 * while setting totalCount also remeasures, because the content width depends on the count.
 */
package com.norsavel.globalcharge.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.norsavel.globalcharge.R

/**
 * Dot indicator under a carousel: totalCount dots, the one at curIndex drawn wide in the select colour.
 */
class BannerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val bigDotWidth: Float
    private val smallDotWidth: Float
    private val dotPadding: Float
    private val defaultColor: Int
    private val selectColor: Int
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    var curIndex = 0
        set(value) {
            field = value
            invalidate()
        }

    var totalCount = 0
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.BannerIndicator, defStyleAttr, 0)
        bigDotWidth = a.getDimension(R.styleable.BannerIndicator_stick_indicator_big_dot_width, 16 * density)
        smallDotWidth = a.getDimension(R.styleable.BannerIndicator_stick_indicator_small_dot_width, 6 * density)
        dotPadding = a.getDimension(R.styleable.BannerIndicator_stick_indicator_dot_padding, 6 * density)
        defaultColor = a.getColor(R.styleable.BannerIndicator_stick_indicator_default_color, Color.LTGRAY)
        selectColor = a.getColor(R.styleable.BannerIndicator_stick_indicator_select_color, Color.DKGRAY)
        a.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = resolveSize(contentWidth().toInt() + paddingLeft + paddingRight, widthMeasureSpec)
        // The height fits one dot plus dotPadding above and below; with default sizes at density
        // 1, that is 6 + 2 × 6 = 18 px before view padding.
        val height = resolveSize((smallDotWidth + dotPadding * 2).toInt() + paddingTop + paddingBottom, heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    /**
     * One dot is counted wide and the rest narrow; three dots with default sizes at density 1 need
     * 16 + 2 × 6 + 2 × 6 = 40 px.
     */
    private fun contentWidth(): Float =
        if (totalCount <= 0) 0f else bigDotWidth + smallDotWidth * (totalCount - 1) + dotPadding * (totalCount - 1)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With no pages, nothing is drawn, matching the zero content width onMeasure reserves.
        if (totalCount <= 0) return
        // Starting at half the spare width centres the row; the vertical top does the same for the
        // dot height.
        var left = (width - contentWidth()) / 2
        val top = (height - smallDotWidth) / 2
        // A radius of half the dot height rounds the short ends into semicircles, so narrow dots
        // look round.
        val radius = smallDotWidth / 2
        for (i in 0 until totalCount) {
            val dotWidth = if (i == curIndex) bigDotWidth else smallDotWidth
            paint.color = if (i == curIndex) selectColor else defaultColor
            rect.set(left, top, left + dotWidth, top + smallDotWidth)
            canvas.drawRoundRect(rect, radius, radius, paint)
            // Advances past this dot's own width, wide or narrow, plus the gap.
            left += dotWidth + dotPadding
        }
    }
}
