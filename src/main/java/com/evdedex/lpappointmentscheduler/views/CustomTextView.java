/*
 * A final AppCompatTextView that, after the parent constructor reads its XML attributes, passes
 * itself, the context, those attributes and EvreVoAttrs.ATTRS to CustomFonts.apply.
 */
package com.evdedex.lpappointmentscheduler.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import evrevo.EvreVoAttrs;

import com.evdedex.infra.ui.CustomFonts;

public final class CustomTextView extends AppCompatTextView {
    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        CustomFonts.apply(this, context, attrs, EvreVoAttrs.ATTRS);
    }
}
