/*
 * Startup screen with a progress bar and subtitle that moves the StartupViewModel to its next step
 * on every start. It reacts to the view model's error, progress, loading, configuration, message,
 * navigation and hero banner streams through observers tied to the view's lifecycle. Full-screen
 * mode is on only while the screen is resumed, and the app bar and bottom navigation are hidden.
 */
package com.v9.app.ui.splash;

import com.selvenia.v9.R;

import app.banking.ProductLabelFunction;

import app.databinding2.ProgressTextBinding;

import app.lobby2.FragmentObserver;

import app.common.base.BaseFragment;

import app.ui.startup.SplashFragmentLambda;
import app.ui.startup.StartupObserver;
import app.ui.startup.HeroBannerCallback;
import app.ui.startup.StartupViewModel;

public final class SplashFragment extends BaseFragment<StartupViewModel, ProgressTextBinding> {

    public static final int DEFAULT_INDEX = 0;

    @Override
    public final int getLayout() {
        return R.layout.fragment_splash;
    }

    @Override
    public final void setupViews() {
        ProgressTextBinding vb = getBinding();
        // The binding can be null when no view is bound, so the views are set up only when it
        // exists; a max of 100 puts progress values on a 0 to 100 scale.
        if (vb != null){
            vb.subtitleText.setText("2.1.011");
            vb.progressBar.setMax(100);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // This runs after super.onStart. Because onStart fires again when the fragment comes back
        // to the foreground, the next step is requested on every start, not just the first.
        getViewModel().runNextStep(true);
    }

    @Override
    public final void onResume() {
        toggleFullScreen(true);
        super.onResume();
    }

    @Override
    public final void onPause() {
        toggleFullScreen(false);
        super.onPause();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    // region setup observers
    @Override
    public final void setupObservers() {
        // Each observer is registered against the view lifecycle owner, so it stops receiving
        // values when the view is destroyed.
        getViewModel().errorLiveData.observe(getViewLifecycleOwner(), new FragmentObserver(24, new SplashFragmentLambda(this, 2)));
        getViewModel().progressLiveData.observe(getViewLifecycleOwner(), new FragmentObserver(25, new SplashFragmentLambda(this, 3)));
        getViewModel().resumeResultLiveData.observe(getViewLifecycleOwner(), new FragmentObserver(26, new SplashFragmentLambda(this, 4)));
        getViewModel().loadingLiveData.observe(getViewLifecycleOwner(), new FragmentObserver(27, new SplashFragmentLambda(this, 5)));
        getViewModel().cdnConfigLiveData.observe(getViewLifecycleOwner(), new FragmentObserver(28, new SplashFragmentLambda(this, 6)));
        getViewModel().systemMessages.observe(getViewLifecycleOwner(), new FragmentObserver(29, ProductLabelFunction.onMessageSink));
        getViewModel().navigationLiveData.observe(getViewLifecycleOwner(), new StartupObserver(0, new SplashFragmentLambda(this, 7)));
        // The banner fetched by startup step 2 opens as the hero banner popup.
        getViewModel().heroBannerLiveData.observe(getViewLifecycleOwner(), new StartupObserver(1, new HeroBannerCallback(this)));
    }
    // endregion

    // region configure app bar
    @Override
    public final boolean isShowAppBar() {
        // With no app bar shown, getAppBarTitle has no title to give and returns null.
        return false;
    }
    @Override
    public final boolean isShowBottomNav() {
        return false;
    }
    @Override
    public final Integer getAppBarTitle() {
        return null;
    }
    // endregion
}
