/*
 * Declares the typed view holder for the verification layout, which exposes a single RecyclerView
 * and holds no bindable variables. The static inflate and bind overloads all resolve to the same
 * layout resource and leave the view lookup to the subclass the library maps to it.
 */
package com.selvenia.v9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvenia.v9.R;

public abstract class ViewFragmentProfileVerificartionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listview;

  /**
   * Takes the list view the subclass has already located; no other views are held.
   */
  protected ViewFragmentProfileVerificartionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView listview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listview = listview;
  }

  @NonNull
  public static ViewFragmentProfileVerificartionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component registered in DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFragmentProfileVerificartionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root supplies layout params, and attachToRoot true also adds the inflated tree to it.
    return ViewDataBinding.<ViewFragmentProfileVerificartionBinding>inflateInternal(inflater, R.layout.view_fragment_profile_verificartion, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFragmentProfileVerificartionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFragmentProfileVerificartionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root is not attached and gets no layout params from a
    // container.
    return ViewDataBinding.<ViewFragmentProfileVerificartionBinding>inflateInternal(inflater, R.layout.view_fragment_profile_verificartion, null, false, component);
  }

  public static ViewFragmentProfileVerificartionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFragmentProfileVerificartionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from view_fragment_profile_verificartion.
    return (ViewFragmentProfileVerificartionBinding)bind(component, view, R.layout.view_fragment_profile_verificartion);
  }
}
