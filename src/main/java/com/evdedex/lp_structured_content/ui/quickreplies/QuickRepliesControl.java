/*
 * A ScrollView subclass whose constructor only forwards to the parent, so the view and flag fields
 * start as null or false until outside code sets them.
 */
package com.evdedex.lp_structured_content.ui.quickreplies;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import analytics.AppHelper;

public class QuickRepliesControl extends ScrollView {
    /**
     * This is built with every instance from an AppHelper given null, so unlike the other fields
     * it is never null after construction.
     */
    public final AppHelper scrollState = new AppHelper(null);
    public HorizontalScrollView collectionView;
    public ViewGroup itemsLayout;
    public View titleView;
    public boolean hasContent;
    public boolean lockState;

    /**
     * constructor
     * @param context context
     * @param attrs attrs
     */
    public QuickRepliesControl(Context context, AttributeSet attrs) {
        super(context, attrs);

    }
}
