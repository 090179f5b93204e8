/*
 * Runs promotion list, detail and claim requests by passing each request body and a matching
 * PromotionApi call to RequestExecutor.Companion.executeForSuccess, and publishes a promotion list
 * through LiveData. The list is written through mutablePromotions and read through promotions,
 * which refer to the same LiveData object.
 */
package app.banking2;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;
import service.PromotionApi;
import app.common.base.RequestExecutor;
import com.v9.app.data.services.model.base.V9Request;
import com.v9.app.data.services.model.request.promotion.ClaimPromotionRequest;
import com.v9.app.data.services.model.request.promotion.GetPromotionDetailRequest;
import com.v9.app.data.services.model.request.promotion.GetPromotionRequest;
import contracts.ApiHeaders;
import java.util.List;
import kotlin.coroutines.Continuation;

public final class PromotionViewModel extends RequestExecutor implements ApiHeaders {
    public final PromotionApi promotionService;
    public final MutableLiveData mutablePromotions;
    public final MutableLiveData promotions;

    public PromotionViewModel(PromotionApi promotionApi) {
        Intrinsics.checkNotNullParameter(promotionApi, "promotionService");
        this.promotionService = promotionApi;
        this.mutablePromotions = new MutableLiveData();
        // Same instance as mutablePromotions, so a value set through setPromotions reaches
        // observers of promotions.
        this.promotions = this.mutablePromotions;
    }

    // The calls below go through RequestExecutor, which wraps the body in a V9Request and turns the reply into an
    // ApiResult (the backend's error codes and maintenance channel included).
    @Override
    public final Object getPromotion(GetPromotionRequest request, Continuation continuation) {
        // The lambda receives the wrapped V9Request and a continuation from executeForSuccess and
        // forwards both to the service; the method returns whatever executeForSuccess returns,
        // which may be the coroutine suspension marker.
        return RequestExecutor.Companion.executeForSuccess(this, request,
                (v9Request, c) -> this.promotionService.getPromotionList((V9Request) v9Request, (Continuation) c), continuation);
    }

    @Override
    public final Object getPromotionDetails(GetPromotionDetailRequest request, Continuation continuation) {
        return RequestExecutor.Companion.executeForSuccess(this, request,
                (v9Request, c) -> this.promotionService.getPromotionDetail((V9Request) v9Request, (Continuation) c), continuation);
    }

    @Override
    public final Object claimPromotion(ClaimPromotionRequest request, Continuation continuation) {
        return RequestExecutor.Companion.executeForSuccess(this, request,
                (v9Request, c) -> this.promotionService.claimPromotion((V9Request) v9Request, (Continuation) c), continuation);
    }

    @Override
    public final void setPromotions(List promotions) {
        // LiveData.setValue must run on the main thread, and each call replaces the whole list
        // that observers see rather than merging into it.
        this.mutablePromotions.setValue(promotions);
    }
}
