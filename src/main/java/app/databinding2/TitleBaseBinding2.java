/*
 * Abstract binding base that keeps one V9TextView title as a final field and passes zero observed
 * local fields to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;

public abstract class TitleBaseBinding2 extends ViewDataBinding {
  public final V9TextView titleView;

  public TitleBaseBinding2(Object _bindingComponent, View _root,
      V9TextView titleView) {
    super(_bindingComponent, _root, 0);
    this.titleView = titleView;
  }
}
