/*
 * Abstract binding base that keeps an action V9Button, an AppCompatEditText input field and a
 * V9TextView error view as final fields for subclasses.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9Button;
import com.v9.app.common.view.V9TextView;

public abstract class FormBaseBinding extends ViewDataBinding {
  public final V9Button actionButton;

  public final AppCompatEditText inputField;

  public final V9TextView errorView;

  public FormBaseBinding(Object _bindingComponent, View _root,
      V9Button actionButton, AppCompatEditText inputField, V9TextView errorView) {
    // Subclasses must pass the views in button, input, error order; no local fields are observed.
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
    this.inputField = inputField;
    this.errorView = errorView;
  }
}
