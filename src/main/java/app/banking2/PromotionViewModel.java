package app.banking2;

import androidx.lifecycle.MutableLiveData;
import service.PromotionApi;
import app.common.base.RequestExecutor;
import contracts.ApiHeaders;
import kotlin.jvm.internal.Intrinsics;

public final class PromotionViewModel extends RequestExecutor implements ApiHeaders {
    public final PromotionApi promotionService;
    public final MutableLiveData mutablePromotions;
    public final MutableLiveData promotions;

    /**
     * promotions refers to the same object as mutablePromotions. Anything set on the mutable one
     * is seen through promotions.
     */
    public PromotionViewModel(PromotionApi promotionApi) {
        Intrinsics.checkNotNullParameter(promotionApi, "promotionService");
        this.promotionService = promotionApi;
        this.mutablePromotions = new MutableLiveData();
        this.promotions = this.mutablePromotions;
    }

}
