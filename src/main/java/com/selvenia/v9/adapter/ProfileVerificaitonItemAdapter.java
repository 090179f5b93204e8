/*
 * Shows profile verification items in view_item_profile_verification. Each row is bound with its
 * bean, a new EventHandlers and the upload callback. setContent empties the backing list before
 * adding, so each call replaces the items, and getContent returns what getData returns. The
 * callback is registered through setUploadBtnCallback and handed to every row's binding.
 */
package com.selvenia.v9.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvenia.v9.R;
import com.selvenia.v9.bean.ProfileVerificationDataBean;
import com.selvenia.v9.fragment.account.BaseHolder;
import com.selvenia.v9.tool.EventHandlers;

import java.util.Collection;
import java.util.List;

public class ProfileVerificaitonItemAdapter extends BaseAdapter<ProfileVerificationDataBean,ProfileVerificaitonItemAdapter.ProfileVerificaitonItemHolder> {

    private UploadBtnCallback mUploadBtnCallback;
    /**
     * A single-method callback, so it can be passed to each row binding as one variable.
     */
    public interface UploadBtnCallback{
        void onUploadClick(int position);
    }
    public List<ProfileVerificationDataBean> getContent(){
        return getData();
    }
    /**
     * Rows bound before this call keep the earlier callback, possibly null, until they are bound
     * again.
     */
    public void setUploadBtnCallback(UploadBtnCallback callback){
        mUploadBtnCallback=callback;
    }
    @Override
    public void setContent(Collection<ProfileVerificationDataBean> content) {
        // Clearing first makes the given collection the whole content rather than an addition.
        getData().clear();
        super.setContent(content);
    }

    @Override
    public ProfileVerificaitonItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout id travels through create's viewType parameter, so every row uses the same
        // layout whatever type RecyclerView requests.
        return ProfileVerificaitonItemHolder.create(LayoutInflater.from(parent.getContext()), parent,R.layout.view_item_profile_verification);
    }

    @Override
    public void onBindViewHolder(ProfileVerificaitonItemHolder holder, int position) {
        holder.bindto(getData().get(position),mUploadBtnCallback);
    }

    static class ProfileVerificaitonItemHolder extends BaseHolder{
        private ViewDataBinding mBinding;
        static ProfileVerificaitonItemHolder create(LayoutInflater inflater,
                                                    ViewGroup container,
                                                    int viewType) {
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, viewType, container, false);
            return new ProfileVerificaitonItemHolder(binding);
        }

        public ProfileVerificaitonItemHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
        /**
         * Sets the bean and runs pending bindings, then sets the handler and the callback; with no
         * registered callback the binding receives null.
         */
        public void bindto(ProfileVerificationDataBean bean, UploadBtnCallback uploadBtnCallback) {
            mBinding.setVariable(87, bean);
            mBinding.executePendingBindings();
            EventHandlers eventHandlers = new EventHandlers();
            mBinding.setVariable(31, eventHandlers);
            mBinding.setVariable(12, uploadBtnCallback);
        }
    }
}
