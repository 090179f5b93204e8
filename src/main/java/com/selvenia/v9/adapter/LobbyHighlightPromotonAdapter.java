/*
 * Binds promotion details into lobby highlight rows through data binding. Each row gets its own
 * detail item plus one promotion shared by all rows, which is set through setPromotion and read
 * when a row is bound. Each bind runs the pending bindings at once and then attaches a new
 * EventHandlers object.
 */
package com.selvenia.v9.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvenia.v9.R;
import com.selvenia.v9.bean.PromotionBean;
import com.selvenia.v9.bean.PromotionDetailBean;
import com.selvenia.v9.fragment.account.BaseHolder;
import com.selvenia.v9.tool.EventHandlers;

import java.util.Collection;

public class LobbyHighlightPromotonAdapter extends BaseAdapter<PromotionDetailBean, LobbyHighlightPromotonAdapter.ViewHolder> {

    private PromotionBean mPromotion;

    public LobbyHighlightPromotonAdapter() {
        super();
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public void setContent(Collection<PromotionDetailBean> items) {
        // The list is emptied first, so entries from a previous call are out of the data before
        // the new items are passed to the base.
        getData().clear();
        super.setContent(items);
    }

    public void setPromotion(PromotionBean item) {
        mPromotion = item;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ViewHolder.create(LayoutInflater.from(parent.getContext()), parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindto(mPromotion, getData().get(position));
    }

    static class ViewHolder extends BaseHolder {
        static ViewHolder create(LayoutInflater inflater, ViewGroup parent, int layout) {
            // Each holder is inflated from the lobby highlight layout without being attached to
            // the parent, since the RecyclerView attaches rows itself.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.view_item_lobby_highlight_promotion, parent, false);
            return new ViewHolder(binding);
        }

        private ViewDataBinding mBinding;

        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public void bindto(PromotionBean itemProm, PromotionDetailBean item) {
            // binding variable ids: item, promotion
            mBinding.setVariable(70, item);
            mBinding.setVariable(68, itemProm);
            // Pushes the item and promotion into the views immediately, so a recycled row does not
            // briefly show the previous item.
            mBinding.executePendingBindings();

            EventHandlers eventHandlers = new EventHandlers();
            mBinding.setVariable(31, eventHandlers);
        }
    }
}
