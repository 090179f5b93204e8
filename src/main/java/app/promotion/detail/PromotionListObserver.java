/*
 * A one-argument callback that takes a List and sets it as the items of the fragment's
 * PromotionListAdapter, which it reads from promotionItem.getValue(). A null argument leaves the
 * adapter unchanged, and the callback returns Unit in every case.
 */
package app.promotion.detail;

import adapter.PromotionListAdapter;

import com.v9.app.ui.promotion.PromotionFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.jvm.internal.Lambda;

public final class PromotionListObserver extends Lambda implements Function1 {
    public final PromotionFragment $fragment;

    public PromotionListObserver(PromotionFragment promotionFragment) {
        super(1);
        this.$fragment = promotionFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        if (list != null) {
            int defaultValue = PromotionFragment.defaultValue;
            // This assumes promotionItem already yields an adapter; the cast then refers to the
            // same instance the fragment uses, so the assignment below changes that adapter.
            PromotionListAdapter promotionListAdapter = (PromotionListAdapter) this.$fragment.promotionItem.getValue();
            promotionListAdapter.items = list;
        }
        return Unit.INSTANCE;
    }
}
