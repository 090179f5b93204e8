/*
 * A text view that, after the parent constructor has read its XML attributes, passes itself, its
 * context and those attributes to CustomFonts.apply.
 */
package com.evdedex.lp_structured_content.ui.customlayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.content.ThemeAttrs;

import com.evdedex.infra.ui.CustomFonts;

public class CustomTextView extends AppCompatTextView {

    public CustomTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // This uses secondaryAttrs, where the sibling button uses primaryAttrs.
        CustomFonts.apply(this, context, attrs, ThemeAttrs.secondaryAttrs);
    }
}
