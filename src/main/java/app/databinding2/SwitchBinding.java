/*
 * Abstract base that exposes one non-null SwitchCompat set by the constructor and observes no
 * fields, as the 0 local field count shows.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat switchView;

  public SwitchBinding(Object _bindingComponent, View _root, SwitchCompat switchView) {
    super(_bindingComponent, _root, 0);
    this.switchView = switchView;
  }
}
