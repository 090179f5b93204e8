/*
 * Declares the views and bindable variables of the pending list fragment layout: a toolbar with
 * back and close buttons, a title and a RecyclerView. setHandler and setPendingMV are abstract for
 * the implementing subclass, and the getters return the protected fields that subclass writes. The
 * static inflate and bind methods create an instance from R.layout.view_fragment_pending, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.selvenia.v9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvenia.v9.R;
import com.selvenia.v9.tool.EventHandlers;
import com.selvenia.v9.viewmodel.PendingVM;

public abstract class ViewFragmentPendingBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView btnBack;
    @NonNull
    public final android.widget.ImageView btnClose;

    @Bindable
    protected EventHandlers mHandler;

    /**
     * The list's view model; the subclass stores it without scheduling a rebind, since none of its
     * binding expressions read it.
     */
    @Bindable
    protected PendingVM mPendingMV;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listPending;

    @NonNull
    public final android.widget.RelativeLayout toolBar;

    @NonNull
    public final android.widget.TextView txtTitle;

    protected ViewFragmentPendingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView btnBack, android.widget.ImageView btnClose, androidx.recyclerview.widget.RecyclerView listPending
        , android.widget.RelativeLayout toolBar, android.widget.TextView txtTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnClose = btnClose;
        this.listPending = listPending;
        this.toolBar = toolBar;
        this.txtTitle = txtTitle;
    }
    public abstract void setPendingMV(@Nullable PendingVM PendingMV);
    /**
     * Returns null until setPendingMV has been called.
     */
    @Nullable
    public PendingVM getPendingMV() {
        return mPendingMV;
    }

    public abstract void setHandler(@Nullable EventHandlers Handler);
    @Nullable
    public EventHandlers getHandler() {
        return mHandler;
    }

    @NonNull
    public static ViewFragmentPendingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewFragmentPendingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false the parent only supplies layout parameters and the new view is
        // returned unattached.
        return (ViewFragmentPendingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_fragment_pending, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewFragmentPendingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewFragmentPendingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ViewFragmentPendingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_fragment_pending, null, false, bindingComponent);
    }
    public static ViewFragmentPendingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewFragmentPendingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Attaches to a view already inflated from view_fragment_pending; the layout id tells the
        // base class which binding to create.
        return (ViewFragmentPendingBinding)bind(bindingComponent, view, R.layout.view_fragment_pending);
    }
}
