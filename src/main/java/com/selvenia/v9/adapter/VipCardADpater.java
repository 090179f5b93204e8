/*
 * Lists VIP level cards with data binding and gives the card for the member's current level its
 * own layout. getItemViewType returns a layout resource id, which onCreateViewHolder passes
 * straight to the inflater, so view type and layout are the same number. Binding sets the bean and
 * an event handler object on each holder's binding.
 */
package com.selvenia.v9.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvenia.v9.R;
import com.selvenia.v9.bean.MemberInfoBean;
import com.selvenia.v9.bean.VipInfoBean;
import com.selvenia.v9.fragment.account.BaseHolder;
import com.selvenia.v9.tool.EventHandlers;

import java.util.Collection;
import java.util.List;

public class VipCardADpater extends BaseAdapter<VipInfoBean, VipCardADpater.VipInfoHolder> {

    @Override
    public int getItemViewType(int position) {
        // A card counts as current when the bean's member info exists and its VIP level id equals
        // the bean's level; a null member info gives the plain card.
        MemberInfoBean memberInfoBean = getData().get(position).getMemberInfo();
        if (memberInfoBean != null && memberInfoBean.getVIPLevelID() == getData().get(position).getVipLevel()) {
            return R.layout.view_item_level_card_current;
        } else {
            return R.layout.view_item_level_card;
        }
    }

    public List<VipInfoBean> getContent() {
        return getData();
    }

    @Override
    public void setContent(Collection<VipInfoBean> content) {
        // Clears the held list first so that, if the base class adds to it, the list ends up
        // holding only the new items.
        getData().clear();
        super.setContent(content);
    }

    @Override
    public VipInfoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return VipInfoHolder.create(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder(VipInfoHolder holder, int position) {
        holder.bindto(getData().get(position));
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    static class VipInfoHolder extends BaseHolder {
        private ViewDataBinding mBinding;

        static VipInfoHolder create(LayoutInflater inflater, ViewGroup parent, int viewType) {
            // viewType is the layout id from getItemViewType, so the binding's class matches
            // whichever card layout was chosen.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, viewType, parent, false);

            return new VipInfoHolder(binding);
        }

        public VipInfoHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public void bindto(VipInfoBean bean) {
            // data-binding variable id of the VIP info bean
            mBinding.setVariable(6, bean);
            // Pushes the bean's values into the views at once instead of waiting for the next
            // frame, so a recycled card shows the new bean before it is drawn.
            mBinding.executePendingBindings();

            // data-binding variable id of the event handlers
            EventHandlers handlers = new EventHandlers();
            mBinding.setVariable(31, handlers);
        }
    }
}
