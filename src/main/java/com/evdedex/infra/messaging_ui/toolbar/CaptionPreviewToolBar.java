package com.evdedex.infra.messaging_ui.toolbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

/**
 * The conversation screen's bar while a photo's caption is previewed: its title is the preview's
 * text and its navigation goes back.
 */
public class CaptionPreviewToolBar extends Toolbar {

    public CaptionPreviewToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
