package com.dramenia.sbk.mg.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.util.AttributeSet
import android.widget.ImageView

import kotlin.math.max

class SportBackgroundView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {

    private val matrix = Matrix()

    /**
     * The matrix is applied only when the view is drawn and only if the view's scale type uses
     * imageMatrix, as MATRIX does.
     */
    override fun onDraw(canvas: Canvas) {
        val drawable = drawable
        if (drawable != null) {
            val drawableWidth = drawable.intrinsicWidth.toFloat()
            val drawableHeight = drawable.intrinsicHeight.toFloat()
            val viewWidth = measuredWidth.toFloat()
            val viewHeight = measuredHeight.toFloat()

            // Calculate the scale to maintain the aspect ratio and fill the view
            val scale = max(viewWidth / drawableWidth, viewHeight / drawableHeight)

            matrix.reset()
            matrix.setScale(scale, scale)

            // Calculate the vertical offset to anchor the image to the bottom
            val scaledHeight = drawableHeight * scale
            // Negative when the image is taller, which pushes the overflow above the top so the
            // bottom edge stays aligned.
            val dy = viewHeight - scaledHeight

            // Center horizontally and anchor to bottom
            val dx = (viewWidth - drawableWidth * scale) / 2
            matrix.postTranslate(dx, dy)

            // Apply the matrix
            imageMatrix = matrix
        }
        super.onDraw(canvas)
    }
}
