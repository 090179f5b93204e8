/*
 * Handles a tap on a participating game in the promotion detail screen as a two-argument function
 * of (game, position). Both kinds set the fragment's dialog flag and start the claim through
 * PromotionDetailFragment.onClaimClicked with the captured response. They differ only in how the
 * scroll position is kept afterwards: kind 0 scrolls the games list, while other kinds save the
 * web view's scroll offset into currentIndex, which PromotionWebViewClient reads after a page
 * finishes to scroll back.
 */
package app.promotion.detail;

import com.v9.app.data.services.model.response.promotion.GetPromotionDetailsResponse;
import com.v9.app.domain.entity.ParticipateGame;
import com.v9.app.ui.promotion.PromotionDetailFragment;

import kotlin.Unit;
import app.databinding2.PromoDetailsBaseBinding;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ParticipateGameClickFunction extends Lambda implements kotlin.jvm.functions.Function2 {

    /**
     * Selects the branch in onGameClicked; PromotionDetailResponseHandler creates this with 1.
     */
    public final int kind;
    public final PromotionDetailFragment fragment;
    public final GetPromotionDetailsResponse response;
    public final PromoDetailsBaseBinding binding;

    public ParticipateGameClickFunction(PromotionDetailFragment promotionDetailFragment, GetPromotionDetailsResponse getPromotionDetailsResponse, PromoDetailsBaseBinding promoDetailsBaseBinding, int i) {
        super(2);
        this.kind = i;
        this.fragment = promotionDetailFragment;
        this.response = getPromotionDetailsResponse;
        this.binding = promoDetailsBaseBinding;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The first argument must be a ParticipateGame and the second a Number, or the
                // casts throw; both switch branches do the same thing and return Unit.
                onGameClicked((ParticipateGame) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                onGameClicked((ParticipateGame) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }

    public final void onGameClicked(ParticipateGame participateGameInfo, int position) {
        switch (this.kind) {
            case 0:
                PromoDetailsBaseBinding binding = this.binding;
                GetPromotionDetailsResponse response = this.response;
                PromotionDetailFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(participateGameInfo, "game");
                // The flag is set before onClaimClicked runs, so the fragment already sees it
                // during the claim call.
                fragment.hasShownDialog = true;
                PromotionDetailFragment.onClaimClicked(fragment, participateGameInfo, response);
                binding.rvParticipateGame.scrollToPosition(position);
                break;
            default:
                binding = this.binding;
                response = this.response;
                fragment = this.fragment;
                Intrinsics.checkNotNullParameter(participateGameInfo, "game");
                fragment.hasShownDialog = true;
                PromotionDetailFragment.onClaimClicked(fragment, participateGameInfo, response);
                // Only a value above 0 makes PromotionWebViewClient restore the scroll, so a page
                // tapped while at its top stores 0 and nothing is restored.
                fragment.currentIndex = binding.svWebview.getScrollY();
        }
    }
}
