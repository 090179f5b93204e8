/*
 * Centers an ImageView inside a FrameLayout, so the frame's own size can give a larger touch area
 * than the image it shows. The image's size and source come from the ExtendClickArea styled
 * attributes at construction and can be changed later through the setters.
 */
package com.dramenia.sbk.mg.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import com.dramenia.sbk.mg.R

class ExtendClickAreaImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private var imgHeight: Int = 0

    private var imgWidth: Int = 0

    private var imgSrc: Int = 0

    private val imageView: ImageView

    init {
        val styleAttrs =
            context.theme.obtainStyledAttributes(attrs, R.styleable.ExtendClickArea, 0, 0)
        // A missing size attribute gives 0, leaving the image zero-sized until a setter changes
        // it; recycle sits in finally so the TypedArray is returned even if a read throws.
        try {
            imgHeight = styleAttrs.getDimensionPixelOffset(R.styleable.ExtendClickArea_inner_height, 0)
            imgWidth = styleAttrs.getDimensionPixelOffset(R.styleable.ExtendClickArea_inner_width, 0)
            imgSrc = styleAttrs.getResourceId(R.styleable.ExtendClickArea_inner_img, 0)
        } finally {
            styleAttrs.recycle()
        }
        imageView = ImageView(context)
        imageView.layoutParams = LayoutParams(imgWidth, imgHeight).apply {
            gravity = Gravity.CENTER
        }
        imageView.setImageResource(imgSrc)
        addView(imageView)
    }

    fun setImg(imgId: Int) {
        imageView.setImageResource(imgId)
        imgSrc = imgId
    }

    fun getImgSrc() = imgSrc

    /**
     * Returns the size read from the attributes; setImgHeight and setImgWidth change only the
     * layout params, not these fields.
     */
    fun getImgHeight() = imgHeight

    fun getImgWidth() = imgWidth

    /**
     * The as? cast makes this do nothing when the image's params are not FrameLayout params.
     */
    fun setGravity(gravity: Int) {
        (imageView.layoutParams as? LayoutParams)?.gravity = gravity
    }

    fun setImgHeight(height: Int) {
        imageView.layoutParams?.height = height
    }

    fun setImgWidth(width: Int) {
        imageView.layoutParams?.width = width
    }


}
