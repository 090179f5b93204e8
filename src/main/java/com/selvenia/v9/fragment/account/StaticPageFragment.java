/*
 * Builds a bare WebView as the fragment's whole view. When the view is created, it sets the
 * activity's toolbar title and loads the page address from the arguments that newInstance stored.
 */
package com.selvenia.v9.fragment.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.selvenia.v9.activity.BaseActivity;

/** A static content page (FAQ, terms, about us ...): its address shown in a web view, its title in the screen's toolbar. */
public class StaticPageFragment extends Fragment {

    /**
     * These keys are written by newInstance and read back in onViewCreated, so both must use the
     * same strings.
     */
    private static final String KEY_PAGE_URL = "key_page_url";
    private static final String KEY_PAGE_TITLE = "key_page_title";

    public static StaticPageFragment newInstance(String pageUrl, String pageTitle) {
        StaticPageFragment fragment = new StaticPageFragment();
        Bundle args = new Bundle();
        args.putString(KEY_PAGE_URL, pageUrl);
        args.putString(KEY_PAGE_TITLE, pageTitle);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // JavaScript is turned on, and the plain WebViewClient keeps followed links inside this
        // view.
        WebView webView = new WebView(inflater.getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        return webView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() must be non-null, so create the fragment through newInstance; the title
        // is applied only inside a BaseActivity and is dropped elsewhere.
        String title = getArguments().getString(KEY_PAGE_TITLE);
        if (title != null && getActivity() instanceof BaseActivity) ((BaseActivity) getActivity()).setToolbarTitle(title);
        String url = getArguments().getString(KEY_PAGE_URL);
        // The cast holds because onCreateView returns the WebView itself; a null address leaves
        // the page blank, and the value is always loaded as an address, never as HTML.
        if (url != null) ((WebView) view).loadUrl(url);
    }
}
