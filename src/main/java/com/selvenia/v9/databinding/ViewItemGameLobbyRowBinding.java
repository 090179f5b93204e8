/*
 * Gives typed access to a row layout of one LinearLayout and three RelativeLayouts, plus static
 * ways to obtain such a binding. Every inflate overload ends in inflateInternal with
 * R.layout.view_item_game_lobby_row. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). bind wraps a view already inflated from that layout. The
 * binding declares no variables, so it only exposes views.
 */
package com.selvenia.v9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvenia.v9.R;

public abstract class ViewItemGameLobbyRowBinding extends ViewDataBinding {
  public final LinearLayout layAllitem;

  public final RelativeLayout layItem1;

  public final RelativeLayout layItem2;

  public final RelativeLayout layItem3;

  protected ViewItemGameLobbyRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layAllitem, RelativeLayout layItem1,
      RelativeLayout layItem2, RelativeLayout layItem3) {
    // _localFieldCount is the number of observable fields the subclass watches; the implementation
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.layAllitem = layAllitem;
    this.layItem1 = layItem1;
    this.layItem2 = layItem2;
    this.layItem3 = layItem3;
  }

  @NonNull
  public static ViewItemGameLobbyRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ViewItemGameLobbyRowBinding#inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ViewItemGameLobbyRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added. The
    // binding's getRoot() is the inflated view either way.
    return ViewDataBinding.<ViewItemGameLobbyRowBinding>inflateInternal(inflater, R.layout.view_item_game_lobby_row, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemGameLobbyRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ViewItemGameLobbyRowBinding#inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ViewItemGameLobbyRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add getRoot() to a parent itself.
    return ViewDataBinding.<ViewItemGameLobbyRowBinding>inflateInternal(inflater, R.layout.view_item_game_lobby_row, null, false, component);
  }

  public static ViewItemGameLobbyRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ViewItemGameLobbyRowBinding#bind(View)}
   */
  @Deprecated
  public static ViewItemGameLobbyRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of view_item_game_lobby_row, since the layout id
    // selects the binding class created.
    return (ViewItemGameLobbyRowBinding)bind(component, view, R.layout.view_item_game_lobby_row);
  }
}
