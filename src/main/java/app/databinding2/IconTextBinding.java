/*
 * Abstract base that exposes an icon image and title and subtitle texts as non-null fields; the
 * constructor's icon argument is stored in ivPromotionNew, and the 0 passed up means no fields are
 * observed.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;

public abstract class IconTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPromotionNew;

  @NonNull
  public final V9TextView subtitleText;

  @NonNull
  public final V9TextView titleText;

  public IconTextBinding(Object _bindingComponent, View _root, ImageView icon,
      V9TextView subtitleText, V9TextView titleText) {
    super(_bindingComponent, _root, 0);
    this.ivPromotionNew = icon;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }
}
