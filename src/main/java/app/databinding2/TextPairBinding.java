/*
 * Abstract base holding two V9TextViews, primaryText and secondaryText, for subclass bindings; the
 * 0 passed to ViewDataBinding registers no observable fields.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;

public abstract class TextPairBinding extends ViewDataBinding {
  public final V9TextView primaryText;

  public final V9TextView secondaryText;

  public TextPairBinding(Object _bindingComponent, View _root, V9TextView primaryText,
      V9TextView secondaryText) {
    super(_bindingComponent, _root, 0);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }
}
