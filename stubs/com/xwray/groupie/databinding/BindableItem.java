// Stand-in for Groupie's data binding module (groupie-databinding, not served): an item that binds its layout's
// data binding (found through DataBindingUtil) instead of a bare view holder.
package com.xwray.groupie.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xwray.groupie.Item;

import java.util.List;

public abstract class BindableItem<T extends ViewDataBinding> extends Item<GroupieViewHolder<T>> {

    public BindableItem() {
        super();
    }

    protected BindableItem(long id) {
        super(id);
    }

    @Override
    public GroupieViewHolder<T> createViewHolder(View itemView) {
        T binding = DataBindingUtil.bind(itemView);
        return new GroupieViewHolder<>(binding);
    }

    @Override
    public void bind(GroupieViewHolder<T> viewHolder, int position) {
        bind(viewHolder.binding, position);
    }

    @Override
    public void bind(GroupieViewHolder<T> viewHolder, int position, List<Object> payloads) {
        bind(viewHolder.binding, position, payloads);
    }

    public abstract void bind(T viewBinding, int position);

    public void bind(T viewBinding, int position, List<Object> payloads) {
        bind(viewBinding, position);
    }
}
