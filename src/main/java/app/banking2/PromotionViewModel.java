package app.banking2;

import androidx.lifecycle.r0_2;
import service.PromotionApi;
import app.common.base.RequestExecutor;
import contracts.ApiHeaders;
import kotlin.jvm.internal.Intrinsics;

public final class PromotionViewModel extends RequestExecutor implements ApiHeaders {
    public final PromotionApi promotionService;
    public final r0_2 mutablePromotions;
    public final r0_2 promotions;

    /**
     * promotions refers to the same object as mutablePromotions. Anything set on the mutable one
     * is seen through promotions.
     */
    public PromotionViewModel(PromotionApi promotionApi) {
        Intrinsics.checkNotNullParameter(promotionApi, "promotionService");
        this.promotionService = promotionApi;
        this.mutablePromotions = new r0_2();
        this.promotions = this.mutablePromotions;
    }

}
