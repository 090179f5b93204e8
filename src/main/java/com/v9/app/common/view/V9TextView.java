package com.v9.app.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The app's text view: every V9 layout's labels, values and links are of this type. */
public class V9TextView extends AppCompatTextView {

    public V9TextView(Context context) {
        super(context);
    }

    public V9TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public V9TextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
