package com.v9.app.common.utils;

import android.content.Context;

import com.bumptech.glide.e_2;
import com.bumptech.glide.g_2;

public final class V9GlideAppModule extends e_2 {
    @Override
    public final void n(Context context, g_2 builder) {
        // Sets field l of the Glide builder to 6 for every load in the app.
        builder.l = 6;
    }

    public V9GlideAppModule() {
        super(null);
    }
}
