/*
 * An AppCompatButton that, once the parent constructor has read its XML attributes, gives itself,
 * its context and those attributes to CustomFonts.apply with ThemeAttrs.primaryAttrs.
 */
package com.evdedex.lp_structured_content.ui.customlayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import app.ui.content.ThemeAttrs;

import com.evdedex.infra.ui.CustomFonts;

public class CustomButton extends AppCompatButton {
    /**
     * custom-button
     *
     * @param context context
     * @param attrs (attrs)
     */
public CustomButton(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    // This runs after super so the button is fully built before the extra styling step sees it.
    CustomFonts.apply(this, context, attrs, ThemeAttrs.primaryAttrs);
}
}
