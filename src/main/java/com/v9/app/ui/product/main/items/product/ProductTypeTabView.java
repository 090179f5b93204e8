/*
 * A tab bar that adds nothing to TabBarLayout; its constructor runs the parent constructor first,
 * then throws if context is null.
 */
package com.v9.app.ui.product.main.items.product;

import android.content.Context;
import android.util.AttributeSet;

import kotlin.jvm.internal.Intrinsics;

import app.ui.input.TabBarLayout;

public final class ProductTypeTabView extends TabBarLayout {
    public ProductTypeTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
