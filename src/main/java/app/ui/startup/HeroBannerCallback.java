/*
 * Shows the hero banner popup over the splash fragment's activity when a response with at least
 * one banner arrives. A null or empty response is ignored.
 */
package app.ui.startup;

import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import com.v9.app.data.services.model.response.herobanner.GetHeroBannerResponse;
import com.v9.app.ui.splash.SplashFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.ui.support.HeroBannerPopup;

public final class HeroBannerCallback extends Lambda implements Function1 {
    public final SplashFragment fragment;

    public HeroBannerCallback(SplashFragment splashFragment) {
        super(1);
        this.fragment = splashFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        GetHeroBannerResponse getHeroBannerResponse = (GetHeroBannerResponse) obj;
        if (getHeroBannerResponse != null && !getHeroBannerResponse.getBannerlist().isEmpty()) {
            PopupWindow popupWindow = HeroBannerPopup.popupWindow;
            // requireActivity throws IllegalStateException once the fragment is detached, so this
            // callback must run while the fragment is still attached to its activity.
            FragmentActivity requireActivity = this.fragment.requireActivity();
            HeroBannerPopup.show(requireActivity, getHeroBannerResponse);
        }
        return Unit.INSTANCE;
    }
}
