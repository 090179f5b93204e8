/*
 * Declares typed fields for the views of the view_fragment_new_lobby layout and holds four
 * bindable variables: a pending view model, a home-info view model, a product bean and an event
 * handler. The constructor receives every view already located and stores it, each getter returns
 * what the subclass setter last stored, and the setters are abstract. Static inflate and bind
 * overloads create or attach the layout, and those without a component supply DataBindingUtil's
 * default.
 */
package com.selvenia.v9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ryan.rv_gallery.GalleryRecyclerView;
import com.selvenia.v9.R;
import com.selvenia.v9.bean.ProductBean;
import com.selvenia.v9.tool.EventHandlers;
import com.selvenia.v9.viewmodel.HomeInfoVM;
import com.selvenia.v9.viewmodel.PendingVM;

public abstract class ViewFragmentNewLobbyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icPromotion;

  @NonNull
  public final ImageView icUncliamPromotion;

  @NonNull
  public final RelativeLayout layPending;

  @NonNull
  public final LinearLayout layProduct;

  @NonNull
  public final LinearLayout layProductGroup;

  @NonNull
  public final RelativeLayout layPromotion;

  @NonNull
  public final RelativeLayout layPromotionTitle;

  @NonNull
  public final RelativeLayout layUnclaimPromotion;

  @NonNull
  public final RelativeLayout layUnclaimPromotionTitle;

  @NonNull
  public final WebView listLDREvents;

  @NonNull
  public final GalleryRecyclerView listLevelInfo;

  @NonNull
  public final GalleryRecyclerView listPending;

  @NonNull
  public final RecyclerView listPromotion;

  @NonNull
  public final LinearLayout listUnclaimPromotion;

  @NonNull
  public final TextView txtPT;

  @NonNull
  public final TextView txtPending;

  /**
   * Protected so the implementing subclass can assign them; all four start null until a setter
   * runs.
   */
  @Bindable
  protected PendingVM mPendingInfoVM;

  @Bindable
  protected HomeInfoVM mHomeInfoVM;

  @Bindable
  protected ProductBean mSbkProduct;

  @Bindable
  protected EventHandlers mHandler;

  /**
   * Sixteen views arrive in the parameter order shown and are stored unchanged; the local field
   * count goes straight to ViewDataBinding.
   */
  protected ViewFragmentNewLobbyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icPromotion, ImageView icUncliamPromotion, RelativeLayout layPending,
      LinearLayout layProduct, LinearLayout layProductGroup, RelativeLayout layPromotion,
      RelativeLayout layPromotionTitle, RelativeLayout layUnclaimPromotion,
      RelativeLayout layUnclaimPromotionTitle, WebView listLDREvents,
      GalleryRecyclerView listLevelInfo, GalleryRecyclerView listPending,
      RecyclerView listPromotion, LinearLayout listUnclaimPromotion, TextView txtPT,
      TextView txtPending) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icPromotion = icPromotion;
    this.icUncliamPromotion = icUncliamPromotion;
    this.layPending = layPending;
    this.layProduct = layProduct;
    this.layProductGroup = layProductGroup;
    this.layPromotion = layPromotion;
    this.layPromotionTitle = layPromotionTitle;
    this.layUnclaimPromotion = layUnclaimPromotion;
    this.layUnclaimPromotionTitle = layUnclaimPromotionTitle;
    this.listLDREvents = listLDREvents;
    this.listLevelInfo = listLevelInfo;
    this.listPending = listPending;
    this.listPromotion = listPromotion;
    this.listUnclaimPromotion = listUnclaimPromotion;
    this.txtPT = txtPT;
    this.txtPending = txtPending;
  }

  /**
   * Implementations must store the value in mPendingInfoVM so that getPendingInfoVM returns it;
   * the other three setters pair with their fields the same way.
   */
  public abstract void setPendingInfoVM(@Nullable PendingVM pendingInfoVM);

  @Nullable
  public PendingVM getPendingInfoVM() {
    return mPendingInfoVM;
  }

  public abstract void setHomeInfoVM(@Nullable HomeInfoVM homeInfoVM);

  @Nullable
  public HomeInfoVM getHomeInfoVM() {
    return mHomeInfoVM;
  }

  public abstract void setSbkProduct(@Nullable ProductBean sbkProduct);

  @Nullable
  public ProductBean getSbkProduct() {
    return mSbkProduct;
  }

  public abstract void setHandler(@Nullable EventHandlers handler);

  @Nullable
  public EventHandlers getHandler() {
    return mHandler;
  }

  @NonNull
  public static ViewFragmentNewLobbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot true the inflated tree is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFragmentNewLobbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Overload that names the component explicitly; it inflates R.layout.view_fragment_new_lobby
    // through inflateInternal, which also creates the binding.
    return ViewDataBinding.<ViewFragmentNewLobbyBinding>inflateInternal(inflater, R.layout.view_fragment_new_lobby, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFragmentNewLobbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFragmentNewLobbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the new root gets no layout parameters from a container.
    return ViewDataBinding.<ViewFragmentNewLobbyBinding>inflateInternal(inflater, R.layout.view_fragment_new_lobby, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from this layout instead of inflating a new one.
   */
  public static ViewFragmentNewLobbyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFragmentNewLobbyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding to create, and the result is cast to this type.
    return (ViewFragmentNewLobbyBinding)bind(component, view, R.layout.view_fragment_new_lobby);
  }
}
