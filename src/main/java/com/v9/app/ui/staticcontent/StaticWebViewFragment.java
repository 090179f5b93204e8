package com.v9.app.ui.staticcontent;

import app.lobby.events.FragmentArgumentsSupplier;

import app.common.base.BaseFragment;

import app.databinding2.WebViewBinding;

import com.v9.app.domain.type.StaticContentType;
import com.selvenia.v9.R;


import navargs.ArgsLazy;

import reflect.KotlinClasses;

import app.ui.startup.StartupObserver;

import staticweb.LoadContentAction;
import staticweb.StaticWebViewArgs;
import staticweb.StaticWebViewLambda;
import staticweb.StaticWebViewModel;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class StaticWebViewFragment extends BaseFragment<StaticWebViewModel, WebViewBinding> {

    public static final int DEFAULT_TYPE = 0;

    public StaticContentType contentType;

    public final ArgsLazy navArgs = new ArgsLazy(KotlinClasses.get(StaticWebViewArgs.class), new FragmentArgumentsSupplier(this, 27));

    @Override
    public final Integer getAppBarTitle() {
        return ((StaticWebViewArgs) this.navArgs.getValue()).getStaticContentType().getContentTypeName();
    }

    @Override
    public final void setupObservers() {
        ((StaticWebViewModel) getViewModel()).content.observe(getViewLifecycleOwner(), new StartupObserver(25, new StaticWebViewLambda(this, 1)));
    }

    @Override
    public final void setupViews() {
        StaticContentType staticContentType = ((StaticWebViewArgs) this.navArgs.getValue()).getStaticContentType();
        Intrinsics.checkNotNullExpressionValue(staticContentType, "args.staticContentType");
        this.contentType = staticContentType;
        StaticWebViewModel staticWebViewModel = getViewModel();
        StaticContentType staticContentType2 = this.contentType;
        if (staticContentType2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contentType");
            throw null;
        } else {
            staticWebViewModel.getClass();
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(staticWebViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadContentAction(staticWebViewModel, staticContentType2, null));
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
