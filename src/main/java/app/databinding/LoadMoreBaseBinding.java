/*
 * Abstract binding that holds a single AppCompatTextView, passed in by a subclass that maps it
 * from a layout.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class LoadMoreBaseBinding extends ViewDataBinding {
  public final AppCompatTextView loadMoreText;

  public LoadMoreBaseBinding(Object _bindingComponent, View _root,
      AppCompatTextView loadMoreText) {
    super(_bindingComponent, _root, 0);
    this.loadMoreText = loadMoreText;
  }
}
