/*
 * Abstract base holding a FrameLayout and a V9TextView for subclass bindings; the 0 passed to
 * ViewDataBinding means no observable fields are tracked.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;

public abstract class FrameTextBinding extends ViewDataBinding {
  public final FrameLayout container;

  public final V9TextView label;

  public FrameTextBinding(Object _bindingComponent, View _root, FrameLayout container,
      V9TextView label) {
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.label = label;
  }
}
