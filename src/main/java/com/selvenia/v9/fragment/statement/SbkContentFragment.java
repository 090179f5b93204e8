/*
 * Shows the Sbk statement as a web page whose address comes from the server. onViewCreated selects
 * the unsettled toggle, configures the WebView and requests the unsettled URL. The two toggle
 * buttons request the unsettled or settled URL, and onSuccess loads the address in the response's
 * body field. Every callback, including the failure ones, dismisses the progress indicator that a
 * toggle shows before its request.
 */
package com.selvenia.v9.fragment.statement;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.selvenia.v9.R;

import retrofit2.Call;

public class SbkContentFragment extends BaseStatementFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.view_fragment_sbk_content;
    }

    @BindView(R.id.btnUnsettle)
    TextView btnUnsettle;
    @BindView(R.id.btnSettle)
    TextView btnSettle;
    @BindView(R.id.laySwitch)
    LinearLayout laySwitch;
    @BindView(R.id.webStatement)
    WebView webStatement;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        btnUnsettle.setText(getString(R.string.statement_option_unsettled));
        btnSettle.setText(getString(R.string.statement_option_settled));

        // Unsettled starts selected to match the first request below; onClick uses these selected
        // flags to decide whether a tap sends a request.
        btnUnsettle.setSelected(true);
        btnSettle.setSelected(false);

        // Appends a fixed app marker to the WebView's own default user agent string before setting
        // it back.
        String newUA = webStatement.getSettings().getUserAgentString() + "AppName=Android-V9";
        final WebSettings webSettings = webStatement.getSettings();
        webSettings.setUserAgentString(newUA);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);

        // Third-party cookies are accepted only on SDK levels above KitKat, so the loaded page may
        // set cookies for other domains.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webStatement, true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            // Block all http content within an https page.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        webStatement.setWebChromeClient(new WebChromeClient());
        webStatement.setWebViewClient(new WebViewClient());

        // onSuccess handles the response to this first request and loads the returned URL.
        getApiRequestHelper().requestSBKUnsettledURL(getStatementParamBody(getActivity(), null, null, null));
    }

    @Override
    public void onSuccess(Call call, JsonObject response) {
        dismissProgress();

        // webStatement is checked because unbind sets it to null, so a response that arrives after
        // teardown is skipped; a response without body leaves the current page in place.
        if(response.has("body") && webStatement != null) {
            String url = response.get("body").getAsString();
            webStatement.loadUrl(url);
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        dismissProgress();
    }

    @Override
    public void onFailed(Call call, String errorCode, String errorMessage) {
        dismissProgress();
    }

    @OnClick({R.id.btnUnsettle, R.id.btnSettle})
    public void onClick(View source) {
        switch (source.getId()) {
            case R.id.btnUnsettle:
                // Tapping the option that is already selected does nothing, so repeated taps send
                // no duplicate request and do not reload the page.
                if (!btnUnsettle.isSelected()) {
                    btnUnsettle.setSelected(true);
                    btnSettle.setSelected(false);

                    showProgress();
                    getApiRequestHelper().requestSBKUnsettledURL(getStatementParamBody(getActivity(), null, null, null));
                }
                break;
            case R.id.btnSettle:
                if (!btnSettle.isSelected()) {
                    btnUnsettle.setSelected(false);
                    btnSettle.setSelected(true);

                    showProgress();
                    getApiRequestHelper().requestSBKSettledURL(getStatementParamBody(getActivity(), null, null, null));
                }
                break;
            default:
                break;
        }
    }
}
