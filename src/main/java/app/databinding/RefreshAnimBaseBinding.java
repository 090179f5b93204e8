/*
 * Holds the single view of a refresh animation layout and passes ViewDataBinding no observable
 * fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RefreshAnimBaseBinding extends ViewDataBinding {
  public final View container;

  public RefreshAnimBaseBinding(View _root, View container, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.container = container;
  }
}
