/*
 * Abstract base that holds an edit text with a left icon and a right icon as non-null public
 * fields, set once by the constructor; the 0 passed to ViewDataBinding means subclasses observe no
 * fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

public abstract class EditTextBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  public EditTextBinding(Object _bindingComponent, View _root, AppCompatEditText editText,
      ImageView leftIcon, ImageView rightIcon) {
    super(_bindingComponent, _root, 0);
    this.editText = editText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
  }
}
