package app.common.image

import android.widget.ImageView
import com.selvenia.v9.R
import image.loadImageWithPlaceholder

/** Loads the image at [url] into this view behind the rounded placeholder. */
fun ImageView.loadImage(url: String) = loadImageWithPlaceholder(url, R.drawable.bg_rounded_placeholder)
