package com.selvenia.v9.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selvenia.v9.fragment.lobby.HeroBannerFragment;
import com.selvenia.v9.model.DataManager;
import com.selvenia.v9.model.HeroBannerObject;
import com.selvenia.v9.model.HeroSettingObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the hero-banner pager: the hero's HTML page for the member's language (the first entry of the
 * info's language list when none matches) in a WebView, a close button that counts down the auto-close
 * seconds of the hero setting, and, when the setting enables buttons (or the caller forces it), the page's
 * action button, which opens the action URL. Both buttons end with the given close listener.
 */
public class HeroBannerView extends FrameLayout {

    private final List<HeroBannerFragment.OnHeroLoadListner> mLoadListeners = new ArrayList<>();
    private final TextView mClose;
    private boolean mLoadFinish;
    private CountDownTimer mCloseTimer;

    /**
     * @param isRedeposit   the page is a promote-deposit (re-deposit) banner; the view shows it like the others
     * @param forceAction   show the action button even when the setting does not enable buttons
     */
    @SuppressLint("SetJavaScriptEnabled")
    public HeroBannerView(Context context, int enableButton, HeroBannerObject hero, HeroBannerObject.HeroInfo info,
                          boolean isRedeposit, boolean forceAction, View.OnClickListener closeListener) {
        super(context);
        HeroBannerObject.LangInfo page = pageFor(context, info);

        WebView webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                onLoadFinish();
            }
        });
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        if (page != null && (enableButton == 1 || forceAction) && !TextUtils.isEmpty(page.getActionTitle())) {
            Button action = new Button(context);
            action.setText(page.getActionTitle());
            final String actionUrl = page.getActionURL();
            action.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(actionUrl)) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(actionUrl))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
                if (closeListener != null) closeListener.onClick(v);
            });
            addView(action, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        }

        mClose = new TextView(context);
        mClose.setText("\u2715");
        mClose.setPadding(24, 24, 24, 24);
        mClose.setOnClickListener(closeListener);
        addView(mClose, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));

        if (page != null && !TextUtils.isEmpty(page.getHTMLpath())) {
            webView.loadUrl(page.getHTMLpath());
        } else {
            onLoadFinish();
        }
    }

    private static HeroBannerObject.LangInfo pageFor(Context context, HeroBannerObject.HeroInfo info) {
        List<HeroBannerObject.LangInfo> pages = info.getMutiLangDetail();
        if (pages == null || pages.isEmpty()) {
            return null;
        }
        String langCode = DataManager.getInstance().getLangCode(context);
        for (HeroBannerObject.LangInfo page : pages) {
            if (langCode.equals(page.getLanguage())) {
                return page;
            }
        }
        return pages.get(0);
    }

    private void onLoadFinish() {
        if (mLoadFinish) {
            return;
        }
        mLoadFinish = true;
        for (HeroBannerFragment.OnHeroLoadListner listener : new ArrayList<>(mLoadListeners)) {
            listener.onLoadFinish();
        }
        mLoadListeners.clear();
    }

    public boolean isLoadFinish() {
        return mLoadFinish;
    }

    /** Called once, when the page has loaded (at once if it has already). */
    public void addOnHeroLoadListner(HeroBannerFragment.OnHeroLoadListner listener) {
        if (mLoadFinish) {
            listener.onLoadFinish();
        } else {
            mLoadListeners.add(listener);
        }
    }

    /** Starts the close button's count of the setting's auto-close seconds again (the page is shown anew). */
    public void resetCloseTimer() {
        if (mCloseTimer != null) {
            mCloseTimer.cancel();
        }
        HeroSettingObject setting = DataManager.getInstance().getHeroSetting();
        if (setting == null || setting.getAutoClose() <= 0) {
            return;
        }
        mCloseTimer = new CountDownTimer(setting.getAutoClose() * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                mClose.setText("\u2715 " + ((millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                mClose.setText("\u2715");
            }
        }.start();
    }
}
