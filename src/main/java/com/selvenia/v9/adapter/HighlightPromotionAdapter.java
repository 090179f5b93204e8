/*
 * Binds highlighted promotion details into rows through data binding. Each row gets its own detail
 * item, the shared promotion and the shared VIP level, and then an event handler object. The
 * promotion and VIP level are adapter-wide values set through setters and read at bind time, so a
 * new value reaches only rows bound after it is set. Rows for special promotions hide the bonus,
 * rollover and separator views, and all other rows show them again.
 */
package com.selvenia.v9.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvenia.v9.R;
import com.selvenia.v9.bean.PromotionBean;
import com.selvenia.v9.bean.PromotionDetailBean;
import com.selvenia.v9.fragment.account.BaseHolder;
import com.selvenia.v9.tool.EventHandlers;

import java.util.Collection;
import java.util.List;

public class HighlightPromotionAdapter extends BaseAdapter<PromotionDetailBean, HighlightPromotionAdapter.PromotionHolder> {

    private PromotionBean mPromotionBean;
    private int mVipLevel;

    public void setVipLevel(int vipLevel) {
        mVipLevel = vipLevel;
    }

    public void setPromotion(PromotionBean promotionBean) {
        mPromotionBean = promotionBean;
    }

    public HighlightPromotionAdapter() {
        super();
    }

    /**
     * Returns whatever getData returns, which is the same list that setContent clears.
     */
    public List<PromotionDetailBean> getContent() {
        return getData();
    }

    @Override
    public void setContent(Collection<PromotionDetailBean> items) {
        // The list is emptied first, so entries from an earlier call are gone before the new items
        // reach the base.
        getData().clear();
        super.setContent(items);
    }


    @Override
    public PromotionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return PromotionHolder.create(
                LayoutInflater.from(parent.getContext())
                , parent
                , R.layout.view_item_promotion_highlight);

    }

    @Override
    public void onBindViewHolder(@NonNull PromotionHolder holder, int position) {
        holder.bindto(mVipLevel, mPromotionBean, getData().get(position));
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    static class PromotionHolder extends BaseHolder {
        /**
         * Inflates the row without attaching it, because the RecyclerView attaches rows itself;
         * the holder keeps the binding so it can set variables on later binds.
         */
        static PromotionHolder create(LayoutInflater inflater, ViewGroup parent, @LayoutRes int layoutId) {
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
            return new PromotionHolder(binding);
        }

        private ViewDataBinding mBinding;

        public PromotionHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public void bindto(int vipLevel, PromotionBean promotionBean, PromotionDetailBean item) {
            // binding variable ids: item, promotion, vip level
            mBinding.setVariable(2, item);
            mBinding.setVariable(1, promotionBean);
            mBinding.setVariable(89, vipLevel);
            // Pushes the bound values into the views right away, so the row shows its item now
            // rather than on the next frame.
            mBinding.executePendingBindings();

            // A new EventHandlers object is made on every bind and is set after the pending
            // bindings have already run.
            EventHandlers eventHandlers = new EventHandlers();
            mBinding.setVariable(31, eventHandlers);

            // special promotions hide the bonus and rollover details
            if ((item.isSpecialPromotion() && item.isPromotionCash())
                    || (item.isSpecialPromotion() && !item.isPromotionCash())) {
                // This branch is taken for every special promotion, cash or not, so
                // isSpecialPromotion alone decides; any non-special row takes the else branch.
                mBinding.getRoot().findViewById(R.id.txtBonusTitle).setVisibility(View.GONE);
                mBinding.getRoot().findViewById(R.id.txtBonus).setVisibility(View.GONE);
                mBinding.getRoot().findViewById(R.id.txtRollover).setVisibility(View.GONE);
                mBinding.getRoot().findViewById(R.id.viewLine).setVisibility(View.GONE);
            } else {
                // These views are shown again explicitly because a recycled holder may have hidden
                // them for a special promotion.
                mBinding.getRoot().findViewById(R.id.txtBonusTitle).setVisibility(View.VISIBLE);
                mBinding.getRoot().findViewById(R.id.txtBonus).setVisibility(View.VISIBLE);
                mBinding.getRoot().findViewById(R.id.txtRollover).setVisibility(View.VISIBLE);
                mBinding.getRoot().findViewById(R.id.viewLine).setVisibility(View.VISIBLE);
            }
        }
    }
}
