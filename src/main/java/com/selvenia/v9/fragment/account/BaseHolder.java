/*
 * Binds the annotated fields of each RecyclerView holder subclass to views inside its item view at
 * construction, and keeps the Unbinder so destroy can release them.
 */
package com.selvenia.v9.fragment.account;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public class BaseHolder extends RecyclerView.ViewHolder {

    private final Unbinder mUnbinder;

    public BaseHolder(View itemView) {
        super(itemView);
        mUnbinder = ButterKnife.bind(this, itemView);
    }

    public void destroy() {
        mUnbinder.unbind();
    }
}
