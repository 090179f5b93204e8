/*
 * Displays static content in a WebView, chosen by the StaticContentType given as a navigation
 * argument. setupViews stores that type in contentType and asks StaticWebViewModel to load it.
 * setupObservers takes each value the model's content emits and loads it into the WebView as a
 * URL. The same argument also supplies the app bar title, through the type's content type name.
 */
package com.v9.app.ui.staticcontent;

import app.lobby.events.FragmentArgumentsSupplier;

import app.common.base.BaseFragment;

import app.databinding2.WebViewBinding;

import com.v9.app.domain.type.StaticContentType;
import com.selvenia.v9.R;


import androidx.navigation.NavArgsLazy;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import app.ui.startup.StartupObserver;
import app.promotion.detail.PromotionWebViewClient;

import staticweb.StaticWebViewModel;
import webview.StaticWebViewFragmentArgs;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class StaticWebViewFragment extends BaseFragment<StaticWebViewModel, WebViewBinding> {

    public static final int DEFAULT_TYPE = 0;

    /**
     * Set in setupViews from the navigation arguments and null before that.
     */
    public StaticContentType contentType;

    /**
     * Builds StaticWebViewFragmentArgs from the fragment's arguments the first time getValue() is
     * called.
     */
    public final NavArgsLazy navArgs = new NavArgsLazy(Reflection.getOrCreateKotlinClass(StaticWebViewFragmentArgs.class), new FragmentArgumentsSupplier(this, 27));

    @Override
    public final Integer getAppBarTitle() {
        return ((StaticWebViewFragmentArgs) this.navArgs.getValue()).getStaticContentType().getContentTypeName();
    }

    @Override
    public final void setupObservers() {
        getViewModel().getContent().observe(getViewLifecycleOwner(), new StartupObserver(25, url -> {
            WebViewBinding binding = getBinding();
            // If the view is gone when content arrives, the URL is dropped and nothing is loaded.
            if (binding != null) {
                // A fresh client bound to the current binding is installed before every load.
                binding.webView.setWebViewClient(new PromotionWebViewClient(1, binding));
                binding.webView.loadUrl((String) url);
            }
            return Unit.INSTANCE;
        }));
    }

    @Override
    public final void setupViews() {
        StaticContentType staticContentType = ((StaticWebViewFragmentArgs) this.navArgs.getValue()).getStaticContentType();
        Intrinsics.checkNotNullExpressionValue(staticContentType, "args.staticContentType");
        this.contentType = staticContentType;
        StaticWebViewModel staticWebViewModel = getViewModel();
        StaticContentType staticContentType2 = this.contentType;
        // Guard for the late-set field: reading it while it is still null throws instead of
        // passing null to loadContent.
        if (staticContentType2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contentType");
            throw null;
        } else {
            staticWebViewModel.loadContent(staticContentType2);
        }
    }

    @Override
    public final int getLayout() {
        return R.layout.fragment_static_webview;
    }

    @Override
    public final boolean isCloseButton() {
        return true;
    }

    @Override
    public final boolean isShowBottomNav() {
        return false;
    }
}
