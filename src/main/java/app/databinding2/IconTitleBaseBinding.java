/*
 * Abstract binding base that keeps an ImageView icon and a V9TextView title as final fields;
 * subclasses pass them icon first, and no local fields are observed.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;

public abstract class IconTitleBaseBinding extends ViewDataBinding {
  public final ImageView iconView;

  public final V9TextView titleView;

  public IconTitleBaseBinding(Object _bindingComponent, View _root,
      ImageView iconView, V9TextView titleView) {
    super(_bindingComponent, _root, 0);
    this.iconView = iconView;
    this.titleView = titleView;
  }
}
