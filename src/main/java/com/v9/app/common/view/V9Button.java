/*
 * Configures a text button from the buttonAttrs styleable. The constructor reads a margin flag, a
 * bold flag and a style index, applies one of three color and background selector pairs, then sets
 * the font, 17 sp centered text and 5 dp elevation. After attaching, 15 dp margins may be written
 * into the layout params, and measuring forces a fixed height whenever the height is wrap_content.
 */
package com.v9.app.common.view;

import android.view.Gravity;
import android.util.TypedValue;
import android.content.Context;

import app.util.Views;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.core.content.ContextCompat;

import com.selvenia.v9.R;

import app.ui.input.ButtonStyle;
import app.ui.input.ButtonStyleWhenMappings;


import app.binding.StyleAttrs;

import kotlin.collections.ArraysKt;

import androidx.core.content.res.ResourcesCompat;

public final class V9Button extends AppCompatTextView {
    /**
     * Read once in the constructor from attribute 0 and used in onAttachedToWindow.
     */
    public final boolean addMargins;

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Margins are written into the existing params on every attach and replace any margins set
        // in the layout; a parent whose params are not MarginLayoutParams gets none.
        if (this.addMargins) {
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams;
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            } else {
                marginLayoutParams = null;
            }
            if (marginLayoutParams != null) {
                marginLayoutParams.topMargin = Views.dpToPx(15);
                marginLayoutParams.setMarginStart(Views.dpToPx(15));
                marginLayoutParams.setMarginEnd(Views.dpToPx(15));
                marginLayoutParams.bottomMargin = Views.dpToPx(15);
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A wrapped height is fixed at exactly 46 dp.
        if (getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(Views.dpToPx(46), View.MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public V9Button(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        boolean isBold;
        TypedArray styledAttrs = context.getTheme().obtainStyledAttributes(attributeSet, StyleAttrs.buttonAttrs, 0, 0);
        try {
            this.addMargins = styledAttrs.getBoolean(0, false);
            isBold = styledAttrs.getBoolean(1, false);
            // Attribute 2 is a ButtonStyle ordinal defaulting to 0; an out-of-range value becomes
            // null and then -1, which matches no branch and leaves the text color and background
            // as inflated.
            ButtonStyle btnType = ArraysKt.getOrNull(ButtonStyle.values(), styledAttrs.getInt(2, 0));
            int styleIndex;
            if (btnType == null) {
                styleIndex = -1;
            } else {
                // The switch map turns the enum ordinal into the branch numbers tested below.
                styleIndex = ButtonStyleWhenMappings.$EnumSwitchMapping$0[btnType.ordinal()];
            }
            if (styleIndex == 1) {
                setTextColor(ContextCompat.getColorStateList(context, R.color.button_text_color_selector));
                setBackgroundResource(R.drawable.selector_button);
            } else if (styleIndex == 2) {
                setTextColor(ContextCompat.getColorStateList(context, R.color.button_text_color_inverse_selector));
                setBackgroundResource(R.drawable.selector_button_inverse);
            } else if (styleIndex == 3) {
                setTextColor(ContextCompat.getColorStateList(context, R.color.button_text_color_hollow_selector));
                setBackgroundResource(R.drawable.selector_button_hollow);
            }
        } finally {
            // Recycled in finally so the TypedArray is returned even if reading an attribute
            // throws.
            styledAttrs.recycle();
        }
        // isBold is always assigned by now, since any exception in the try block leaves the
        // constructor.
        if (!isBold) {
            setTypeface(ResourcesCompat.getFont(context, R.font.sf_pro_text_medium));
        } else {
            setTypeface(ResourcesCompat.getFont(context, R.font.sf_pro_text_bold));
        }
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);
        setGravity(Gravity.CENTER);
        setElevation(Views.dpToPx(5.0f));
    }
}
