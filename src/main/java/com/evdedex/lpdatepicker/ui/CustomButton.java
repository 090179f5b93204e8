package com.evdedex.lpdatepicker.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import app.datepicker.DatePickerViewAttrs;

import app.ui.support.h_2;

public final class CustomButton extends AppCompatButton {
    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Styling is applied after super, with the date picker attribute set.
        h_2.g(this, context, attrs, DatePickerViewAttrs.ATTRS);
    }
}
