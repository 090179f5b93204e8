/*
 * Turns a hero banner's action extras into one of three outcomes: opening a URL in a web view,
 * launching ProductUrlLoader in the view model's coroutine scope, or opening a promotion. The
 * branches are tried in that order and the first whose fields are present wins. A null banner,
 * null extras, or extras matching no branch do nothing, and the result is always Unit.
 */
package app.campaign2;

import com.v9.app.data.services.model.response.herobanner.GetHeroBannerResponse;
import com.v9.app.ui.home.HomeFragment;


import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;


public final class HeroBannerActionHandler extends Lambda implements Function1 {
    public final HomeFragment fragment;

    public HeroBannerActionHandler(HomeFragment homeFragment) {
        // Declares arity 1 to the Lambda base, matching invoke's single argument.
        super(1);
        this.fragment = homeFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // An argument of another type throws ClassCastException here; null passes the cast and is
        // handled by the check below.
        GetHeroBannerResponse.HeroBanner it = (GetHeroBannerResponse.HeroBanner) obj;
        if (it != null) {
            GetHeroBannerResponse.ActionExtras actionExtras = it.getActionExtras();
            if (actionExtras != null) {
                // A redirect opens the URL; otherwise a product or a promotion is opened
                boolean areEqual = Intrinsics.areEqual(actionExtras.isRedirect(), "true");
                HomeFragment homeFragment = this.fragment;
                // isRedirect must be exactly the string "true". With "true" but a null URL,
                // control falls to the product check; for example, productId and both extras set
                // will launch the loader instead.
                if (areEqual && actionExtras.getUrl() != null) {
                    String url = actionExtras.getUrl();
                    int i = HomeFragment.DEFAULT_INT;
                    homeFragment.openWebViewFragment(url, false);
                } else if (actionExtras.getProductId() != null && actionExtras.getProductExtra1() != null && actionExtras.getProductExtra2() != null) {
                    CampaignViewModel viewModel = homeFragment.getViewModel();
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ProductUrlLoader(viewModel, actionExtras));
                } else if (actionExtras.getPromotionId() != null) {
                    homeFragment.openPromotion(actionExtras.getPromotionId());
                }
            }
        }
        return Unit.INSTANCE;
    }
}
