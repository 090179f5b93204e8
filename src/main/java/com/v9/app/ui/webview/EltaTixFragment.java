/*
 * Hosts a web page in a configured WebView. The URL, title, product id and display flags all come
 * from navigation arguments. setupViews configures the WebView, exposes a JavaScript bridge named
 * AndroidInterface, loads the URL with an ssoToken header, and starts a session load on
 * MemberWalletViewModel. onDestroyView releases that session and tears the WebView down. onPause
 * and onResume pass the lifecycle on to the WebView, and the overrides set the app bar, rotation
 * and buttons from the arguments.
 */
package com.v9.app.ui.webview;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import app.lobby.events.FragmentArgumentsSupplier;

import app.common.base.BaseFragment;

import app.databinding2.WebViewBinding3;


import com.v9.app.domain.type.Product;
import com.selvenia.v9.R;


import eltatix.CallbackObserver;
import eltatix.EltaTixFragmentArgs;
import gameweb.GameWebViewLambda;
import gameweb.LoadSessionAction;
import eltatix.MemberWalletViewModel;
import gameweb.ReleaseSessionAction;
import eltatix.WebViewJsInterface;


import java.util.ArrayList;
import java.util.HashMap;

import app.util.Views;
import app.util.Alerts;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.GlobalScope;

import androidx.navigation.NavArgsLazy;

import app.promotion.detail.PromotionWebViewClient;

import kotlin.jvm.internal.Reflection;

import app.ui.support.SingleClickKt;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class EltaTixFragment extends BaseFragment<MemberWalletViewModel, WebViewBinding3> {

    public static final int DEFAULT_TYPE = 0;

    /**
     * Builds EltaTixFragmentArgs from the fragment's arguments when it is first read through
     * getArgs.
     */
    public final NavArgsLazy navArgs = new NavArgsLazy(Reflection.getOrCreateKotlinClass(EltaTixFragmentArgs.class), new FragmentArgumentsSupplier(this, 29));

    @Override
    public final void onDestroyView() {
        MemberWalletViewModel memberWalletViewModel = getViewModel();
        memberWalletViewModel.getClass();
        // The release runs in GlobalScope on the IO dispatcher. That scope is not cancelled with
        // the view model, so the call can still run after the screen is gone.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ReleaseSessionAction(memberWalletViewModel, null));
        WebViewBinding3 webViewBinding3 = getBinding();
        if (webViewBinding3 != null) {
            WebView webView = webViewBinding3.webView;
            if (webView != null) {
                // JavaScript is turned off and loading stopped before blank content is loaded and
                // the WebView destroyed. This way the page stops running before the view is
                // released.
                webView.getSettings().setJavaScriptEnabled(false);
                webView.stopLoading();
                webView.loadData("", "text/html", null);
                webView.destroy();
            }
        }
        // The teardown above runs before super.onDestroyView, while this view's binding can still
        // be read.
        super.onDestroyView();
    }

    @Override
    public final void setupObservers() {
        getViewModel().state.observe(getViewLifecycleOwner(), new CallbackObserver(0, new GameWebViewLambda(this, 0)));
    }

    @Override
    public final void setupViews() {
        WebViewBinding3 webViewBinding3 = getBinding();
        if (webViewBinding3 != null) {
            ProgressBar progressBar = webViewBinding3.progressBar;
            Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
            // The progress bar is made visible before the page starts loading.
            Views.show(progressBar);
            String url = getArgs().getUrl();
            Intrinsics.checkNotNullExpressionValue(url, "args.url");
            WebView webView2 = webViewBinding3.webView;
            Intrinsics.checkNotNullExpressionValue(webView2, "webViewLayout");
            // A marker is appended to the WebView's default agent. For example, an agent ending in
            // Mobile Safari/537.36 becomes Mobile Safari/537.36 AppName=Android-V9.
            String appendParam = webView2.getSettings().getUserAgentString() + " AppName=Android-V9";
            HashMap<String, String> hashMap = new HashMap<>();
            // The token travels as an extra HTTP header on this initial loadUrl request only.
            hashMap.put("ssoToken", getViewModel().getSSOTokenUseCase.getSsoToken());
            webView2.getSettings().setLoadWithOverviewMode(true);
            webView2.getSettings().setBuiltInZoomControls(false);
            webView2.getSettings().setPluginState(WebSettings.PluginState.ON);
            webView2.getSettings().setUserAgentString(appendParam);
            webView2.getSettings().setJavaScriptEnabled(true);
            webView2.getSettings().setSupportZoom(false);
            webView2.getSettings().setUseWideViewPort(true);
            webView2.getSettings().setDomStorageEnabled(true);
            webView2.getSettings().setAllowFileAccess(true);
            webView2.getSettings().setSupportMultipleWindows(true);
            webView2.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            webView2.getSettings().setDatabaseEnabled(true);
            webView2.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            webView2.getSettings().setAllowContentAccess(true);
            // The bridge is registered before loadUrl, so scripts on the first page can already
            // call AndroidInterface.
            webView2.addJavascriptInterface(new WebViewJsInterface(this), "AndroidInterface");
            // A plain client is used for the initial load, then replaced by the app's own client.
            webView2.setWebViewClient(new WebViewClient());
            webView2.loadUrl(url, hashMap);
            webView2.setWebViewClient(new PromotionWebViewClient(2, webViewBinding3));
            View imageView2 = webViewBinding3.imageView;
            Intrinsics.checkNotNullExpressionValue(imageView2, "ivClose");
            // The close icon shows only in fullscreen, which is also when isShowAppBar hides the
            // app bar.
            imageView2.setVisibility(getArgs().getFullscreen() ? View.VISIBLE : View.GONE);
            SingleClickKt.setOnSingleClickListener(imageView2, 500, null, new GameWebViewLambda(this, 1));
        }
        MemberWalletViewModel memberWalletViewModel = getViewModel();
        memberWalletViewModel.getClass();
        // The session load runs in viewModelScope, unlike the release in onDestroyView.
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(memberWalletViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadSessionAction(memberWalletViewModel, null));
        // The currency hint dialog opens on every setupViews call while the argument flag is true,
        // including when the view is recreated.
        if (getArgs().getIsShowCurrenyUnitHint()) {
            String string = getString(R.string.product_curreny_unit_hint);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.product_curreny_unit_hint)");
            String string2 = getString(R.string.code_note_title);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.code_note_title)");
            Alerts.showAlertDialog(this, string, string2, null, null, null, null, true);
        }
    }

    @Override
    public final String getAppBarTitleStr() {
        String title = getArgs().getTitle();
        Intrinsics.checkNotNullExpressionValue(title, "args.title");
        return title;
    }

    @Override
    public final int getLayout() {
        return R.layout.fragment_game_webview;
    }

    // Only these products' games may rotate the screen.
    @Override
    public final boolean isAutoRotateAble() {
        // Maps the allowed products to their ids on every call, then checks the productId argument
        // against them. For example, NetEnt's id returns true and any other id returns false.
        Iterable iterable = CollectionsKt.listOf(new Product[]{Product.NetEnt, Product.PragmaticPlay});
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Product product : (Iterable<Product>) iterable) {
            list.add(Integer.valueOf(product.getProductId()));
        }
        return list.contains(getArgs().getProductId());
    }

    @Override
    public final boolean isShowAppBar() {
        // Fullscreen hides the app bar; setupViews shows the close icon for the same flag.
        return !getArgs().getFullscreen();
    }

    @Override
    public final boolean isShowBottomNav() {
        return false;
    }

    @Override
    public final boolean isShowCSButton() {
        return true;
    }

    @Override
    public final boolean isShowInGameCurrencyButton() {
        return true;
    }

    @Override
    public final void onPause() {
        WebViewBinding3 webViewBinding3 = getBinding();
        if (webViewBinding3 != null) {
            WebView webView = webViewBinding3.webView;
            if (webView != null) {
                // Pauses the WebView's page processing while the fragment is paused; onResume
                // below resumes it.
                webView.onPause();
            }
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        WebViewBinding3 webViewBinding3 = getBinding();
        if (webViewBinding3 != null) {
            WebView webView = webViewBinding3.webView;
            if (webView != null) {
                webView.onResume();
            }
        }
        super.onResume();
    }

    /**
     * Every argument read in this class goes through this cast of the lazily parsed value.
     */
    public final EltaTixFragmentArgs getArgs() {
        return (EltaTixFragmentArgs) this.navArgs.getValue();
    }
}
