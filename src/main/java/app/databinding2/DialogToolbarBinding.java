/*
 * Abstract base for toolbar bindings that keep no view references and pass a local field count of
 * 0.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogToolbarBinding extends ViewDataBinding {
  public DialogToolbarBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
