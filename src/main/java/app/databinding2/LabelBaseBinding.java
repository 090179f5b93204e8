/*
 * Abstract binding base that keeps one V9TextView label for subclasses and passes zero observed
 * local fields to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;

public abstract class LabelBaseBinding extends ViewDataBinding {
  public final V9TextView labelView;

  public LabelBaseBinding(Object _bindingComponent, View _root,
      V9TextView labelView) {
    super(_bindingComponent, _root, 0);
    this.labelView = labelView;
  }
}
