/*
 * Registers an app-wide Glide module; the GlideModule annotation lets Glide's annotation processor
 * find it, and applyOptions adjusts the builder once when Glide initialises.
 */
package com.v9.app.common.utils;

import android.util.Log;
import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public final class V9GlideAppModule extends AppGlideModule {
    @Override
    public final void applyOptions(Context context, GlideBuilder builder) {
        // Glide logs only errors, for every load in the app.
        builder.setLogLevel(Log.ERROR);
    }

    public V9GlideAppModule() {
        super();
    }
}
