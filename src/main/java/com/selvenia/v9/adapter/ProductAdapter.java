/*
 * Binds product beans to lobby product rows. Each row gets its bean, a fixed false flag, the view
 * model set through bindViewModel, and a fresh EventHandlers. setContent empties the backing list
 * first, so each call replaces the rows rather than adding to them.
 */
package com.selvenia.v9.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvenia.v9.R;
import com.selvenia.v9.bean.ProductBean;
import com.selvenia.v9.fragment.account.BaseHolder;
import com.selvenia.v9.tool.EventHandlers;
import com.selvenia.v9.viewmodel.HomeInfoVM;

import java.util.Collection;

public class ProductAdapter extends BaseAdapter<ProductBean, ProductAdapter.ViewHolder> {

    private HomeInfoVM mHomeInfoVM;

    @Override
    public void addSingleContent(ProductBean b) {
        super.addSingleContent(b);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public void setContent(Collection<ProductBean> content) {
        // Clearing before the base call makes the new collection the whole content.
        getData().clear();
        super.setContent(content);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.create(LayoutInflater.from(parent.getContext()), parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.bindto(getData().get(position), mHomeInfoVM);

    }
    /**
     * Call this before rows are bound; until then holders receive a null view model.
     */
    public void bindViewModel(HomeInfoVM homeInfoVM){
        mHomeInfoVM = homeInfoVM;
    }

    static class ViewHolder extends BaseHolder {
        private ViewDataBinding mBinding;

        static ViewHolder create(LayoutInflater inflater,
                                      ViewGroup container,
                                      int viewType) {
            // Every row inflates view_item_lobby_product whatever view type is passed, so all
            // product rows share one layout.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.view_item_lobby_product, container, false);
            return new ViewHolder(binding);
        }

        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public void bindto(ProductBean bean, HomeInfoVM homeInfoVM) {
            mBinding.setVariable(67, bean);
            mBinding.setVariable(39, false);
            mBinding.setVariable(36, homeInfoVM);
            mBinding.executePendingBindings();
            // Each bind creates its own EventHandlers instance.
            EventHandlers eventHandlers = new EventHandlers();
            mBinding.setVariable(31, eventHandlers);
        }
    }
}
