package com.v9.app.ui.promotion;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.xwray.groupie.Item;
import com.xwray.groupie.OnItemClickListener;

import app.promotion.detail.PromotionListViewModel;
import app.promotion.detail.SubmitPromotionFlowKt;
import promotion.PromotionItem;

/**
 * A click on one of the promotion screen's promotions asks for its details (the answer comes back on the view
 * model's selectCategoryChannel, which opens the detail screen); the header and category row are not clickable.
 */
public final class PromotionClickListener implements OnItemClickListener {
    public final PromotionFragment fragment;

    public PromotionClickListener(PromotionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(Item item, View view) {
        if (item instanceof PromotionItem) {
            PromotionListViewModel viewModel = fragment.getViewModel();
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> SubmitPromotionFlowKt.submitPromotionFlow(viewModel, ((PromotionItem) item).promotion, (kotlin.coroutines.Continuation) continuation));
        }
    }
}
