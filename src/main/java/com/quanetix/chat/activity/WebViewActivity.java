package com.quanetix.chat.activity;

import android.webkit.WebView;

import com.quanetix.chat.activity.base.KFBaseActivity;

/**
 * Shows a link tapped in the chat (the intent's "url") in a web view.
 */
public class WebViewActivity extends KFBaseActivity {
    private String url;

    @Override
    public int getContentViewResId() {
        return getResLayoutId("kf_activity_webview");
    }

    @Override
    public void initData() {
        url = getIntent().getStringExtra("url");
    }

    @Override
    public void initView() {
        WebView webView = findViewById(getResId("kf_webView"));
        webView.loadUrl(url);
    }
}
