/*
 * Shows one web page in a WebView built in code and added to webviewLayout. onViewCreated reads
 * the type, content, orientation and toolbar flag that newInstance stored in the arguments. It
 * then sets the screen orientation, hides the action bar on request, shows the banking bar only
 * for the banking type, and loads the content. A deposit or withdrawal tap starts a request and
 * keeps its Call. The WebView is destroyed in onDestroyView.
 */
package com.selvenia.v9.fragment;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selvenia.v9.R;
import com.selvenia.v9.bean.StaticContentBean;
import com.selvenia.v9.model.Constant;
import com.selvenia.v9.model.DataManager;

import java.util.Map;

import retrofit2.Call;

/**
 * A web page inside the app: a game, a banking page, a statement, a customer-service page. The content is loaded
 * as an address when it is one, else as the page's HTML. The banking bar (deposit / withdrawal) fetches the
 * banking address and loads it here.
 */
public class WebviewFragment extends BaseFragment {

    /**
     * These keys are shared by newInstance and onViewCreated, so both must use the same strings.
     */
    private static final String ARG_TYPE = "TYPE";
    private static final String ARG_CONTENT = "KEY_CONTENT";
    private static final String ARG_ROTATION = "ROTATION";
    private static final String ARG_SHOW_TOOLBAR = "IS_SHOW_TOOLBAR";

    /** What the page is; the values are only compared with each other. */
    public enum FrameInType {
        /**
         * Pass getValue(), not the ordinal, as newInstance's type, because onViewCreated compares
         * the stored int with getValue(); for example, WEB_BANKING_URL is 14 while its ordinal is
         * 13.
         */
        WEB_GAME_URL(1), WEB_GAME_CONTENT(2), WEB_GAME_SBK(3), WEB_IM_SBK(4), WEB_GAME_CG(5), WEB_GAME_VIVA(6),
        WEB_GAME_GPI(7), WEB_GAME_NBG(8), WEB_GAME_HABANERO(9), WEB_GAME_EBET(10), WEB_GAME_MGS(11),
        WEB_GAME_AGILESLOT(12), WEB_GAME_AGILEDEAL(13), WEB_BANKING_URL(14), WEB_STATEMENT_URL_FROM_SBK(15),
        WEB_CS_URL(16), WEB_COMPOSE_MSG_URL(17), WEB_PROMOTION(18);

        private final int value;

        FrameInType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum ScreenOrientation {
        /**
         * Any rotation other than ROTATE's value 1 gives portrait, so 0 and any unknown value both
         * lock the screen upright.
         */
        PORTRAIT(0), ROTATE(1);

        private final int value;

        ScreenOrientation(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * These views are not looked up in this class. webviewLayout must be non-null by the time
     * onViewCreated adds the WebView, while layTransection may be null.
     */
    RelativeLayout webviewLayout;
    LinearLayout btnDeposit;
    LinearLayout btnWithdrawal;
    RelativeLayout layTransection;

    private WebView mWebView;
    /**
     * Holds the last banking request started; onSuccess compares by identity with it, so responses
     * to other calls are not loaded.
     */
    private Call mBankingCall;

    public static WebviewFragment newInstance(int type, String content, int rotation, boolean isShowToolbar) {
        WebviewFragment fragment = new WebviewFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        args.putString(ARG_CONTENT, content);
        args.putInt(ARG_ROTATION, rotation);
        args.putBoolean(ARG_SHOW_TOOLBAR, isShowToolbar);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_fragment_webview;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        // getArguments() is taken as non-null, so the fragment must be made by newInstance; a
        // missing type reads as 0, which matches no FrameInType.
        int type = args.getInt(ARG_TYPE);
        getActivity().setRequestedOrientation(args.getInt(ARG_ROTATION) == ScreenOrientation.ROTATE.getValue()
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The flag defaults to true, so a missing flag keeps the action bar; this code only ever
        // hides it and never shows it again.
        if (!args.getBoolean(ARG_SHOW_TOOLBAR, true) && getActivity() instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) actionBar.hide();
        }
        setBankingVisiable(type == FrameInType.WEB_BANKING_URL.getValue());

        // JavaScript and DOM storage are turned on, and the plain WebViewClient keeps followed
        // links inside this view instead of handing them to a browser.
        mWebView = new WebView(getActivity());
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        webviewLayout.addView(mWebView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));

        String content = args.getString(ARG_CONTENT);
        // A customer-service page with no content falls back to the contact-us address from
        // DataManager's static pages; a missing map or page leaves content null, and nothing is
        // loaded.
        if (content == null && type == FrameInType.WEB_CS_URL.getValue()) {
            Map<Integer, StaticContentBean> pages = DataManager.getInstance().getStaticPage();
            StaticContentBean page = pages == null ? null : pages.get(Constant.StaticPageType.CONTACTUS.getValue());
            if (page != null) content = page.getPageUrl();
        }
        load(content);
    }

    private void load(String content) {
        // Null or empty content is ignored, which leaves the page blank.
        if (content == null || content.isEmpty()) return;
        // isNetworkUrl accepts only http and https addresses; anything else, other schemes
        // included, is loaded as HTML with no base URL.
        if (URLUtil.isNetworkUrl(content)) {
            mWebView.loadUrl(content);
        } else {
            mWebView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        }
    }

    public void setBankingVisiable(boolean visible) {
        if (layTransection != null) layTransection.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void onClick(View view) {
        // A request starts only for the two banking buttons, and its Call replaces the one kept
        // before.
        showProgress();
        if (view.getId() == R.id.btnDeposit) {
            mBankingCall = getApiRequestHelper().requestDeposit(getActivity());
        } else if (view.getId() == R.id.btnWithdrawal) {
            mBankingCall = getApiRequestHelper().requestWithdrawal(getActivity());
        }
    }

    /** Goes back in the page's history; on its first page, leaves the screen. */
    public void onBackPressed() {
        // A null mWebView means the view was already destroyed, so the activity is finished.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            getActivity().finish();
        }
    }

    @Override
    public void onSuccess(Call call, JsonObject result) {
        dismissProgress();
        // Only the latest banking call's body is loaded, and only when it is a JSON primitive. It
        // goes through load, so an address is opened and other text is shown as HTML.
        if (call == mBankingCall) {
            JsonElement body = result.get(Constant.JSON_NAME_BODY);
            if (body != null && body.isJsonPrimitive()) load(body.getAsString());
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        dismissProgress();
        // Falls back to the throwable's toString when it has no message, so the dialog never
        // receives null text.
        showNotifyDialog(t.getMessage() != null ? t.getMessage() : t.toString());
    }

    @Override
    public void onFailed(Call call, String code, String reasonMsg) {
        dismissProgress();
        showNotifyDialog(reasonMsg);
    }

    @Override
    public void onDestroyView() {
        if (mWebView != null) {
            // The WebView is destroyed before super so its resources go with the view, then set to
            // null so a later onBackPressed finishes the activity instead of touching it.
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroyView();
    }
}
