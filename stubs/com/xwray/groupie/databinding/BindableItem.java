// Stands in for Groupie's data-binding BindableItem (com.github.lisawray.groupie is not served by Maven Central): a row
// whose layout is bound through data binding; subclasses fill the binding in bind(binding, position).
package com.xwray.groupie.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xwray.groupie.Item;

public abstract class BindableItem<T extends ViewDataBinding> extends Item<GroupieViewHolder<T>> {
    public BindableItem() {
        super();
    }

    public BindableItem(long id) {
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

    public abstract void bind(T viewBinding, int position);
}
