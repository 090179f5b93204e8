package com.quanetix.chat.listener;

import android.content.Context;

/**
 * The host app's handler of links tapped in the chat (KFOption.newHyperlinkListener): true when it opened the url
 * itself, false to let the SDK open it.
 */
public interface NewHyperlinkListener {
    boolean onUrlClick(Context context, String url);
}
