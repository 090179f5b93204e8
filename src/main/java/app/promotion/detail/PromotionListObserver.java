package app.promotion.detail;

import adapter.PromotionListAdapter;

import com.v9.app.ui.promotion.PromotionFragment;

import core.EuroTabTypeDefaults;

import functions.ResultCallback;

import java.util.List;

import lambdas.LambdaBase;

/**
 * Puts each received list into the fragment's promotion adapter.
 */
public final class PromotionListObserver extends LambdaBase implements ResultCallback {
    public final PromotionFragment $fragment;

    public PromotionListObserver(PromotionFragment promotionFragment) {
        super(1);
        this.$fragment = promotionFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        // A null list is ignored and the previous items stay. A non-null list replaces the items
        // reference without copying it.
        if (list != null) {
            int defaultValue = PromotionFragment.defaultValue;
            PromotionListAdapter promotionListAdapter = (PromotionListAdapter) this.$fragment.promotionItem.getValue();
            promotionListAdapter.items = list;
        }
        return EuroTabTypeDefaults.instance;
    }
}
