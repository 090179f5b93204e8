/*
 * Lists pending items in a RecyclerView in one of two modes fixed at construction: LOBBY shows a
 * single placeholder row when there is no data, and DETAIL always appends a load-more footer after
 * the items. getItemViewType returns a layout resource id, and onCreateViewHolder passes that id
 * straight to the inflater, so the view type chooses the layout. changeMoreStatus stores the
 * footer state and redraws every row so each binding gets the new loading flag.
 */
package com.selvenia.v9.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvenia.v9.R;
import com.selvenia.v9.bean.PendingBean;
import com.selvenia.v9.fragment.account.BaseHolder;
import com.selvenia.v9.tool.EventHandlers;

import java.util.Collection;

public class PendingAdapter extends BaseAdapter<PendingBean, PendingAdapter.ViewHolder> {
    /**
     * Values for changeMoreStatus; only LOADING_MORE turns the binding's loading flag on, and the
     * initial 0 matches neither.
     */
    public static final int NO_MORE_DATA = 2;
    public static final int LOADING_MORE = 1;
    private PageType mPageType = PageType.LOBBY;
    private int mLoadMoreStatus = 0;
    public enum PageType{
        LOBBY,
        DETAIL
    }
    public PendingAdapter(PageType pageType) {
        mPageType = pageType;
    }

    @Override
    public int getItemViewType(int position) {
        if(mPageType == PageType.LOBBY) {
            // In LOBBY with 3 items, positions 0 to 2 use the item layout; with 0 items, the one
            // row at position 0 uses the empty layout.
            if (getData().size() == 0)
                return R.layout.view_item_no_pending;
            else
                return R.layout.view_item_pending;
        }else{
            // In DETAIL with 3 items, positions 0 to 2 are items and position 3 is the footer;
            // with no items, position 0 is the footer.
            if(position <= getData().size()-1)
                return R.layout.view_item_pending;
            else
                return R.layout.view_load_more_footer;
        }
    }

    @Override
    public void setContent(Collection<PendingBean> content) {
        super.setContent(content);
    }

    @Override
    public int getItemCount() {
        // These counts must agree with getItemViewType: LOBBY never reports zero rows, and DETAIL
        // adds one row for the footer.
        if(mPageType == PageType.LOBBY) {
            if (getData().size() == 0)
                return 1;
            else
                return super.getItemCount();
        }else{
            return super.getItemCount()+1;
        }
    }

    public void changeMoreStatus(int status){
        mLoadMoreStatus=status;
        notifyDataSetChanged();
    }

    @Override
    public PendingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.create(LayoutInflater.from(parent.getContext()), parent, viewType);
    }

    @Override
    public void onBindViewHolder(PendingAdapter.ViewHolder holder, int position) {
        // Rows past the data, either the footer or the empty placeholder, bind with a null bean,
        // so only the loading flag reaches them.
        if(!getData().isEmpty() && position <= getData().size()-1)
            holder.bindto(getData().get(position), mLoadMoreStatus == LOADING_MORE ? true: false);
        else
            holder.bindto(null,mLoadMoreStatus == LOADING_MORE ? true: false);

    }

    static class ViewHolder extends BaseHolder {
        private ViewDataBinding mBinding;

        static PendingAdapter.ViewHolder create(LayoutInflater inflater,
                                                 ViewGroup container,
                                                 int viewType) {
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, viewType, container, false);
            return new PendingAdapter.ViewHolder(binding);
        }

        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public void bindto(PendingBean bean, boolean isLoadMore) {
            // A null bean leaves the binding's bean variable as it was.
            if(bean!=null)
                mBinding.setVariable(63, bean);
            mBinding.setVariable(42,isLoadMore);
            mBinding.executePendingBindings();
            // A new EventHandlers is made on each bind, so no handler object is shared between
            // rows.
            EventHandlers eventHandlers = new EventHandlers();
            mBinding.setVariable(24, eventHandlers);
        }
    }
}
