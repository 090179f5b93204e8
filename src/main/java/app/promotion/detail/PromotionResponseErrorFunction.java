/*
 * Acts as a four-argument error callback for promotion requests, and every kind forwards the error
 * code to PromotionDetailFragment.showPromotionError for the captured fragment. Kind 0 expects a
 * GetPromotionDetailsResponse as the fourth argument, and other kinds expect a
 * ClaimPromotionResponse.
 */
package app.promotion.detail;

import com.v9.app.data.services.model.base.ErrorCode;
import com.v9.app.data.services.model.response.promotion.ClaimPromotionResponse;
import com.v9.app.data.services.model.response.promotion.GetPromotionDetailsResponse;
import com.v9.app.ui.promotion.PromotionDetailFragment;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class PromotionResponseErrorFunction extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function4<String, String, ErrorCode, Object, Unit> {
    public final int kind;
    public final PromotionDetailFragment fragment;

    public PromotionResponseErrorFunction(int i, PromotionDetailFragment promotionDetailFragment) {
        super(4);
        this.fragment = promotionDetailFragment;
        this.kind = i;
    }

    @Override
    public final Unit invoke(String p0, String p1, ErrorCode p2, Object p3) {
        Unit result = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                // The cast only checks the type: null passes, another type throws
                // ClassCastException, and the value itself is never read.
                GetPromotionDetailsResponse getPromotionDetailsResponse = (GetPromotionDetailsResponse) p3;
                // p0 must be non-null or this throws; p1 is not used.
                Intrinsics.checkNotNullParameter(p0, "p0");
                PromotionDetailFragment.showPromotionError(this.fragment, p2);
                return result;
            }
            default: {
                ClaimPromotionResponse claimPromotionResponse = (ClaimPromotionResponse) p3;
                Intrinsics.checkNotNullParameter(p0, "p0");
                PromotionDetailFragment.showPromotionError(this.fragment, p2);
                return result;
            }
        }
    }
}
