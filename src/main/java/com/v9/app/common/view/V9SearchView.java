/*
 * A single-line search field built in code: the constructor adds an edit text spanning the view's
 * width and watches it, so after every edit the whole current text goes to the listener set
 * through setOnSearchValueChanged, when one is set.
 */
package com.v9.app.common.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;

import kotlin.jvm.functions.Function1;

/**
 * A search field: callers set its hint and get each change of the typed text (the bank list and the
 * game list filter with it).
 */
public class V9SearchView extends FrameLayout {

    private final AppCompatEditText input;
    /**
     * Null until a caller sets it; text typed before then reaches no one and is not sent again
     * later.
     */
    private Function1<? super String, ?> onSearchValueChanged;

    public V9SearchView(Context context) {
        this(context, null);
    }

    public V9SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        input = new AppCompatEditText(context);
        input.setSingleLine(true);
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Without this check, typing before a listener is set would fail here.
                if (onSearchValueChanged != null) {
                    onSearchValueChanged.invoke(s.toString());
                }
            }
        });
    }

    public void setHint(String hint) {
        input.setHint(hint);
    }

    /** Called with the whole text after every change. */
    public void setOnSearchValueChanged(Function1<? super String, ?> listener) {
        onSearchValueChanged = listener;
    }

    public String getText() {
        // Gives an empty string instead of null when the field holds no editable text.
        return input.getText() == null ? "" : input.getText().toString();
    }

    public void setText(String text) {
        // The watcher also sees text set here, so the listener gets this value as if it had been
        // typed.
        input.setText(text);
    }
}
