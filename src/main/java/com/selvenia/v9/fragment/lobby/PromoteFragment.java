/*
 * Shows a promotion page in a WebView built in code and, after a successful redeposit-status
 * check, may pop up a hero banner. onViewCreated creates the main WebView, stacks a loading
 * overlay over it, configures it and loads the URL from the arguments with the stored token as an
 * ssoToken header; refreshWeb reloads with a new URL the same way. A shared WebViewClient toggles
 * the overlay and sends mailto links to an email app. A WebChromeClient opens page pop-ups as
 * extra WebViews on top of the same layout. onSuccess reacts only to the redeposit call started in
 * onViewCreated.
 */
package com.selvenia.v9.fragment.lobby;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.selvenia.v9.R;
import com.selvenia.v9.fragment.BaseFragment;
import com.selvenia.v9.model.DataManager;
import com.selvenia.v9.model.HeroSettingObject;
import com.selvenia.v9.tool.FirebaseUtil;
import com.selvenia.v9.tool.Utility;
import com.selvenia.v9.tool.SelveniaLog;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class PromoteFragment extends BaseFragment {
    public static final String KEY_PROMOTE_URL = "promote_url";
    public static final String KEY_SSOTOKEN = "ssoToken";
    public static final String KEY_HERO_SETTING = "hero_setting";
    public static final String KEY_VIP_LEVEL = "vip_level";
    /**
     * Set from the arguments in onViewCreated and replaced by refreshWeb.
     */
    private String mPromoteUrl;
    private HeroSettingObject mHeroSetting;
    /**
     * Created in onViewCreated; the client callbacks below use it without a null check, so they
     * rely on the view having been created first.
     */
    private View mLoading;
    @BindView(R.id.webview_layout) RelativeLayout webviewLayout;
    private WebView mMainWebview = null;
    /**
     * Holds only the most recently opened pop-up, since each onCreateWindow call overwrites it.
     */
    private WebView newWebView = null;

    /**
     * Kept so that onSuccess can tell the redeposit reply apart from other calls arriving through
     * the same callbacks.
     */
    private Call mCheckRedeposiCall;
    /**
     * Fallback used when the arguments carry no VIP level.
     */
    private int mVipLevel = 1;

    /**
     * Shared by the main WebView and every pop-up, so the loading overlay reacts to page loads in
     * any of them.
     */
    WebViewClient mWebviewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            SelveniaLog.d("onPageStarted" + url);
            mLoading.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            SelveniaLog.d("onPageFinished " + url);
            mLoading.setVisibility(View.GONE);
            // After each load finishes, runs script in the page that adds 70px of bottom padding
            // to the body.
            view.loadUrl("javascript:(function(){ document.body.style.paddingBottom = '70px'})();");
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            SelveniaLog.d("onReceivedError 2");
            mLoading.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            mLoading.setVisibility(View.GONE);
            SelveniaLog.d("onReceivedError 1");
            // Forwards to the older overload, passing the WebView's current URL rather than the
            // failing request's URL, so both error paths end in the same logging and overlay
            // hiding.
            onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), view.getUrl());
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            mLoading.setVisibility(View.GONE);
            SelveniaLog.d("onReceivedHttpError");
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            mLoading.setVisibility(View.GONE);
            SelveniaLog.d("shouldOverrideUrlLoading" + url);
            Uri.parse(url);

            // Any URL starting with "mailto:" is passed to an email app instead of loaded; returning
            // true stops the WebView from navigating.
            if (url.startsWith(WebView.SCHEME_MAILTO)) {
                // When no mail app is found, only a toast is shown, but the link is still consumed
                // by the return below.
                if (Utility.isMailClientInstalled(getActivity())) {
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "");
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                    startActivity(emailIntent);
                }
                else {
                    Toast.makeText(getActivity(), getString(R.string.toast_error_install_email), Toast.LENGTH_SHORT).show();
                }
                return true;
            }

            // Any other URL gets the default result, which lets the WebView load it itself.
            return super.shouldOverrideUrlLoading(view, url);
        }
    };

    WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public boolean onConsoleMessage(ConsoleMessage cm) {
            return super.onConsoleMessage(cm);
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean dialog, boolean userGesture, Message resultMsg) {
            // Each pop-up gets its own WebView with settings like the main one's but without the
            // custom user agent. It is added after both the main view and the loading overlay, so
            // it covers them.
            newWebView = new WebView(view.getContext());
            WebSettings settings = newWebView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setSupportZoom(true);
            settings.setAllowFileAccess(false);
            settings.setLoadWithOverviewMode(true);
            settings.setUseWideViewPort(true);
            settings.setDomStorageEnabled(true);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            webviewLayout.addView(newWebView, layoutParams);

            newWebView.setWebViewClient(mWebviewClient);
            // Passing this client on lets a pop-up open further pop-ups and close itself through
            // onCloseWindow.
            newWebView.setWebChromeClient(this);
            // Handing the new view back through the transport message tells the opener which
            // WebView shows the pop-up; returning true confirms that a window was created.
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(newWebView);
            resultMsg.sendToTarget();
            return true;
        }

        @Override
        public void onCloseWindow(WebView view) {
            // Closing a pop-up removes only its view; a close request from the main page
            // leaves the screen through back navigation.
            if (view != mMainWebview) {
                webviewLayout.removeView(view);
                view.destroy();
            } else {
                getActivity().onBackPressed();
            }
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        // Logged on every onStart, so returning to the screen counts again.
        FirebaseUtil.logEvent(getActivity(), "lobbyPromotion_click");
    }

    /**
     * The arguments bundle keeps the URL, settings and level across fragment recreation;
     * onViewCreated reads them back with the same keys.
     */
    public static PromoteFragment newInstance(String url, HeroSettingObject heroSettings, int vipLevel) {
        PromoteFragment promoteFragment = new PromoteFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_PROMOTE_URL, url);
        bundle.putSerializable(KEY_HERO_SETTING, heroSettings);
        bundle.putInt(KEY_VIP_LEVEL, vipLevel);
        promoteFragment.setArguments(bundle);

        return promoteFragment;
    }

    public void refreshWeb(String promoteUrl) {
        mPromoteUrl = promoteUrl;
        // Before the view exists, only the field is updated. onViewCreated then reads the URL from
        // the arguments again and overwrites it, or sets it to null when the arguments have none.
        if(mMainWebview != null) {
            Map<String, String> extraHeaders = new HashMap<String, String>();
            extraHeaders.put(KEY_SSOTOKEN, DataManager.getInstance().getSSOToken(getActivity()));
            mMainWebview.loadUrl(mPromoteUrl, extraHeaders);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Inflated without a parent; it is added to the layout below with full-size parameters.
        mLoading = getLayoutInflater().inflate(R.layout.view_loading, null);

        // The request starts as soon as the view is created, and its reply reaches onSuccess.
        mCheckRedeposiCall = getApiRequestHelper().requestCheckRedepositStatus(getActivity());
        mHeroSetting = (HeroSettingObject) getArguments().getSerializable(KEY_HERO_SETTING);
        mVipLevel = getArguments().getInt(KEY_VIP_LEVEL, 1);

        RelativeLayout.LayoutParams layoutParams = new  RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mMainWebview = new WebView(getActivity());
        // The order of addView sets the stacking: the overlay is added after the main WebView, so
        // it is drawn over it.
        webviewLayout.addView(mMainWebview, layoutParams);
        webviewLayout.addView(mLoading, layoutParams);

        String userAgent = mMainWebview.getSettings().getUserAgentString();
        // The marker is appended with no separator, so "... Safari/537.36" becomes "...
        // Safari/537.36AppName=Android-V9".
        userAgent += "AppName=Android-V9";

        mMainWebview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimeType, long contentLength) {
                // Downloads are not saved here: the URL is handed to any app that can view it, and
                // when none exists the link is only logged.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    SelveniaLog.d("onDownloadStart no activity " + url);
                }
            }
        });

        WebSettings settings = mMainWebview.getSettings();
        settings.setUserAgentString(userAgent);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(false);
        // These two settings let page scripts open windows, which then reach onCreateWindow in
        // mWebChromeClient.
        settings.setSupportMultipleWindows(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setAllowContentAccess(true);

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            // Third-party cookies are enabled for the main WebView only; pop-up WebViews do not
            // get this call.
            CookieManager.getInstance().setAcceptThirdPartyCookies(mMainWebview, true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some HTTP content instead of blocking all
            // of it.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        mMainWebview.getSettings().setLayoutAlgorithm(
                WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mMainWebview.setWebViewClient(mWebviewClient);
        mMainWebview.setWebChromeClient(mWebChromeClient);

        // The assignment happens inside the test, so mPromoteUrl becomes null and nothing is
        // loaded when the arguments lack a URL.
        if ((mPromoteUrl = getArguments().getString(KEY_PROMOTE_URL, null)) != null) {
            Map<String, String> extraHeaders = new HashMap<String, String>();
            extraHeaders.put(KEY_SSOTOKEN, DataManager.getInstance().getSSOToken(getActivity()));
            mMainWebview.loadUrl(mPromoteUrl, extraHeaders);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_fragment_promotion;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onSuccess(Call call, JsonObject result) {
        // Acts only on the stored redeposit call whose JSON has a "body" member read as true:
        // {"body": true} passes, while {"body": false} or a reply without "body" does nothing.
        if(call == mCheckRedeposiCall && result.has("body") && result.get("body").getAsBoolean()) {
            if(DataManager.getInstance().isPromoteHeroShow() && mHeroSetting != null) {
                // The show flag is cleared before the banner is built, so it stays cleared even
                // when the banner ends up with no pages and nothing is shown.
                DataManager.getInstance().setIsPromoteHeroShow(false);

                HeroBannerFragment heroBannerFragment = HeroBannerFragment.newInstance();
                heroBannerFragment.setPromoteRedepositDatas(getActivity(), mHeroSetting, mVipLevel);
                // 有需要顯示的 Hero Banner, 才弹出 Fragment
                if(heroBannerFragment.getPagerItems().size() > 0) {
                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                    ft.add(heroBannerFragment, "ProgressDialogFragment");
                    // commitAllowingStateLoss lets the banner be added even after the activity has
                    // saved its state, at the cost of that addition not being restored.
                    ft.commitAllowingStateLoss();
                }
            }
        }
    }

    /**
     * Errors from the redeposit check leave the page as it is, and no banner is shown.
     */
    @Override
    public void onFailed(Call call, String errorCode, String errorMessage) {

    }

    @Override
    public void onFailure(Call call, Throwable ex) {

    }
}
