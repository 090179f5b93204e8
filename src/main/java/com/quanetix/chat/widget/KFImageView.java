package com.quanetix.chat.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The KF SDK's image view in its layouts (the help centre's category icons).
 */
public class KFImageView extends AppCompatImageView {
    public KFImageView(Context context) {
        super(context);
    }

    public KFImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
