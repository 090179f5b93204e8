package com.v9.app.common.utils;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public final class V9GlideAppModule extends AppGlideModule {
    @Override
    public final void applyOptions(Context context, GlideBuilder builder) {
        // Sets field l of the Glide builder to 6 for every load in the app.
        builder.setLogLevel(6);
    }

    public V9GlideAppModule() {
        super();
    }
}
