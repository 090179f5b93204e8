/*
 * Loading view whose spinner is loaded by show and cleared by hide through Glide; the caller
 * handles the view's own visibility.
 */
package com.dramenia.sbk.mg.jalvedor.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dramenia.sbk.mg.R
import com.dramenia.sbk.mg.util.DimenUtil
import com.bumptech.glide.Glide

class JalveDorLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The inflate call attaches to this view and returns it, so the lookup searches this view's
     * children, and the !! throws at construction if the layout has no ivLoading.
     */
    private val ivLoading: ImageView =
        LayoutInflater.from(context)
            .inflate(R.layout.sbk_view_bet_slip_loading, this, true)
            .findViewById<ImageView>(R.id.ivLoading)!!

    fun show() {
        Glide.with(context)
            .load(R.drawable.sbk_spinner_orange)
            .override(DimenUtil.dp(32), DimenUtil.dp(32))
            .into(ivLoading)
    }

    fun hide() {
        Glide.with(context).clear(ivLoading)
    }
}
