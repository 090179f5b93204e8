/*
 * A zero-argument function that builds a PromotionListAdapter for a PromotionFragment. The adapter
 * starts with an empty list and a PromotionFragmentHandler bound to that fragment with the value
 * 0. Each invoke creates a new adapter.
 */
package app.promotion.detail;

import adapter.PromotionListAdapter;

import com.v9.app.ui.promotion.PromotionFragment;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

import kotlin.jvm.internal.Lambda;

public final class PromotionListAdapterFactory extends Lambda implements Function0 {
    public final PromotionFragment $fragment;

    public PromotionListAdapterFactory(PromotionFragment promotionFragment) {
        super(0);
        this.$fragment = promotionFragment;
    }

    @Override
    public final Object invoke() {
        return new PromotionListAdapter(new ArrayList(), new PromotionFragmentHandler(this.$fragment, 0));
    }
}
