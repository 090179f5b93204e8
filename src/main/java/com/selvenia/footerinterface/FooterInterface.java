/*
 * Contract for a footer component: it can be created from a context, with or without attributes,
 * takes its data as a FooterParameter and exposes the View it builds.
 */
package com.selvenia.footerinterface;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public interface FooterInterface {

    FooterInterface create(Context context);
    FooterInterface create(Context context, AttributeSet attrs);
    FooterInterface getInstance();
    void setData(FooterParameter footerParameter);
    FooterParameter getParameter();
    View getView();
}
