package com.quanetix.chat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The chat's message list (the host finds it to hook its touches).
 */
public class DropdownListView extends ListView {
    public DropdownListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
