package app.campaign2;

import com.v9.app.data.services.model.response.herobanner.GetHeroBannerResponse;
import com.v9.app.ui.home.HomeFragment;

import kp.j_2;

import kotlin.jvm.internal.Intrinsics;

import vp.l_2;

import wp.h_2;

/**
 * Handles a hero banner tap; a null banner or null extras do nothing.
 */
public final class HeroBannerActionHandler extends h_2 implements l_2 {
    public final HomeFragment fragment;

    public HeroBannerActionHandler(HomeFragment homeFragment) {
        super(1);
        this.fragment = homeFragment;
    }

    @Override // vp.l_2
    public final Object invoke(Object obj) {
        GetHeroBannerResponse.HeroBanner it = (GetHeroBannerResponse.HeroBanner) obj;
        if (it != null) {
            GetHeroBannerResponse.ActionExtras actionExtras = it.getActionExtras();
            if (actionExtras != null) {
                // A redirect opens the URL; otherwise a product or a promotion is opened
                boolean areEqual = Intrinsics.areEqual(actionExtras.isRedirect(), "true");
                HomeFragment homeFragment = this.fragment;
                // A redirect without a URL falls through to the product and promotion checks.
                if (areEqual && actionExtras.getUrl() != null) {
                    String url = actionExtras.getUrl();
                    int i = HomeFragment.DEFAULT_INT;
                    homeFragment.openWebViewFragment(url, false);
                } else if (actionExtras.getProductId() != null && actionExtras.getProductExtra1() != null && actionExtras.getProductExtra2() != null) {
                    CampaignViewModel viewModel = homeFragment.getViewModel();
                    com.bumptech.glide.e_2.I(k8.a_2.T(viewModel), null, new ProductUrlLoader(viewModel, actionExtras, null), 3);
                } else if (actionExtras.getPromotionId() != null) {
                    homeFragment.openPromotion(actionExtras.getPromotionId());
                }
            }
        }
        // Always returns the same unit value, whichever branch ran.
        return j_2.a;
    }
}
