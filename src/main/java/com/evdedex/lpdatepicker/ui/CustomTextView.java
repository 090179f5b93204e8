package com.evdedex.lpdatepicker.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.datepicker.DatePickerViewAttrs;

import app.ui.support.h_2;

public final class CustomTextView extends AppCompatTextView {
    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Uses the same styling call and attribute set as the date picker button.
        h_2.g(this, context, attrs, DatePickerViewAttrs.ATTRS);
    }
}
