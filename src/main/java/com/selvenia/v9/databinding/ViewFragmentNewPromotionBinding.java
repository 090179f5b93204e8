/*
 * Declares the view fields and bindable variables of the promotion fragment layout, leaving
 * setHandler and setIsNonePromotion abstract for the implementing subclass. That subclass writes
 * mHandler and mIsNonePromotion and schedules a rebind. The static inflate and bind methods build
 * an instance from R.layout.view_fragment_new_promotion, either by inflating it or by attaching to
 * an existing view. The overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.selvenia.v9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvenia.v9.R;
import com.selvenia.v9.tool.EventHandlers;

public abstract class ViewFragmentNewPromotionBinding extends ViewDataBinding {
    /**
     * Binding of the included no-promotion layout; the subclass shows or hides its root view
     * according to mIsNonePromotion.
     */
    @NonNull
    public final ViewItemNoPromotionBinding layNone;
    @NonNull
    public final LinearLayout layDot;

    @Bindable
    protected EventHandlers mHandler;

    /**
     * Defaults to false, so until a value is set the subclass shows the promotion content and
     * hides the no-promotion layout.
     */
    @Bindable
    protected boolean mIsNonePromotion;

    @NonNull
    public final LinearLayout layPromotion;

    @NonNull
    public final com.ryan.rv_gallery.GalleryRecyclerView listHighlight;

    @NonNull
    public final TextView txtHighlight;

    @NonNull
    public final TextView txttitle;

    protected ViewFragmentNewPromotionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout layDot, ViewItemNoPromotionBinding layNone
        , LinearLayout layPromotion, com.ryan.rv_gallery.GalleryRecyclerView listHighlight
        , TextView txtHighlight, TextView txttitle
    ) {
        // The local field count tells the base class how many observed objects the subclass
        // tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.layDot = layDot;
        this.layNone = layNone;
        this.layPromotion = layPromotion;
        this.listHighlight = listHighlight;
        this.txtHighlight = txtHighlight;
        this.txttitle = txttitle;
    }
    public abstract void setHandler(@Nullable EventHandlers Handler);
    @Nullable
    public EventHandlers getHandler() {
        return mHandler;
    }

    public abstract void setIsNonePromotion(boolean isNonePromotion);
    /**
     * Returns the last value passed to setIsNonePromotion, or false if none was passed.
     */
    public boolean getIsNonePromotion() {
        return mIsNonePromotion;
    }

    @NonNull
    public static ViewFragmentNewPromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewFragmentNewPromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on this layout resource producing a subclass of this type; the
        // bindingComponent is handed to the created binding.
        return (ViewFragmentNewPromotionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_fragment_new_promotion, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewFragmentNewPromotionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewFragmentNewPromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ViewFragmentNewPromotionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_fragment_new_promotion, null, false, bindingComponent);
    }
    public static ViewFragmentNewPromotionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewFragmentNewPromotionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Attaches to a view already inflated from view_fragment_new_promotion; the layout id
        // tells the base class which binding to create.
        return (ViewFragmentNewPromotionBinding)bind(bindingComponent, view, R.layout.view_fragment_new_promotion);
    }
}
