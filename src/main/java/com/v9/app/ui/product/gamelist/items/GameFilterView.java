/*
 * FilterView subclass that only adds a settable onChipClicked callback. The callback is null until
 * a caller sets it, and nothing in this class invokes it.
 */
package com.v9.app.ui.product.gamelist.items;

import android.content.Context;
import android.util.AttributeSet;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.v9.app.common.view.FilterView;

public class GameFilterView extends FilterView {
    public Function1 onChipClicked;

    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    public GameFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This check runs after the super constructor, so a null context reaches FilterView before
        // it throws here.
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final Function1 getOnChipClicked() {
        return this.onChipClicked;
    }

    public final void setOnChipClicked(Function1 onChipClicked) {
        this.onChipClicked = onChipClicked;
    }
}
