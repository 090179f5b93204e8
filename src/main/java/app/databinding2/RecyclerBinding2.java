/*
 * Abstract base exposing one RecyclerView to subclass bindings; passing 0 to ViewDataBinding means
 * it tracks no observable fields.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding2 extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public RecyclerBinding2(Object _bindingComponent, View _root, RecyclerView recyclerView) {
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
  }
}
