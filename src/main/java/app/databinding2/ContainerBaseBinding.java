/*
 * Abstract binding base that keeps one LinearLayoutCompat container as a final field; it observes
 * no local fields, so it passes a field count of zero.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerBaseBinding extends ViewDataBinding {
  public final LinearLayoutCompat container;

  public ContainerBaseBinding(Object _bindingComponent, View _root,
      LinearLayoutCompat container) {
    super(_bindingComponent, _root, 0);
    this.container = container;
  }
}
