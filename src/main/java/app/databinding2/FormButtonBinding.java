/*
 * Abstract holder of four view references. They are set once in the constructor and exposed as
 * public final fields for subclasses and callers.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.v9.app.common.view.V9Button;

public abstract class FormButtonBinding extends ViewDataBinding {
  public final V9Button submitButton;

  public final TextInputLayout inputLayout;

  public final TextInputEditText inputMessage;

  public final ImageView imageView;

  public FormButtonBinding(Object _bindingComponent, View _root,
      V9Button submitButton, TextInputLayout inputLayout, TextInputEditText inputEditText,
      ImageView imageView) {
    // The 0 tells ViewDataBinding that no observable local fields are tracked.
    super(_bindingComponent, _root, 0);
    this.submitButton = submitButton;
    this.inputLayout = inputLayout;
    // The parameter named inputEditText is stored as inputMessage.
    this.inputMessage = inputEditText;
    this.imageView = imageView;
  }
}
