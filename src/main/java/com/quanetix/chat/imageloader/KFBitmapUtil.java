package com.quanetix.chat.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * The KF SDK's image loading (Glide): the picture at the URL into the view, with a drawable while it loads and one
 * when it fails (0 for none).
 */
public final class KFBitmapUtil {
    private KFBitmapUtil() {
    }

    public static void display(Context context, String url, ImageView view, int loadingResId, int errorResId) {
        Glide.with(context).load(url).placeholder(loadingResId).error(errorResId).into(view);
    }
}
