package com.quanetix.chat.utils;

import com.quanetix.chat.listener.NewHyperlinkListener;

/**
 * Options the host app gives the KF SDK.
 */
public class KFOption {
    public static NewHyperlinkListener newHyperlinkListener;
}
