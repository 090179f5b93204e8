/*
 * Abstract binding that stores one content view. It has two constructors, taking a plain View or a
 * RecyclerView, and both store it in the same field typed as View, so callers holding a
 * RecyclerView must cast it back.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListContentBinding extends ViewDataBinding {
  public final View contentView;

  public ListContentBinding(Object _bindingComponent, View _root,
      View contentView) {
    super(_bindingComponent, _root, 0);
    this.contentView = contentView;
  }

  public ListContentBinding(Object _bindingComponent, View _root,
      RecyclerView contentView) {
    super(_bindingComponent, _root, 0);
    this.contentView = contentView;
  }
}
