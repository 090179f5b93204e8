/*
 * Abstract base that exposes one non-null FilterView set by the constructor and observes no
 * fields, as the 0 local field count shows.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.FilterView;

public abstract class FilterViewBinding extends ViewDataBinding {
  @NonNull
  public final FilterView filterView;

  public FilterViewBinding(Object _bindingComponent, View _root, FilterView filterView) {
    super(_bindingComponent, _root, 0);
    this.filterView = filterView;
  }
}
