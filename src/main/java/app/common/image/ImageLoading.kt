package app.common.image

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.selvenia.v9.R

/** Loads the image at [url] into this view with Glide, showing [placeholderRes] until it arrives. */
fun ImageView.loadImageWithPlaceholder(url: String?, placeholderRes: Int) {
    Glide.with(this).load(url).placeholder(placeholderRes).into(this)
}

/** Loads the image at [url] into this view behind the rounded placeholder. */
fun ImageView.loadImage(url: String) = loadImageWithPlaceholder(url, R.drawable.bg_rounded_placeholder)
