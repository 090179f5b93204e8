/*
 * Abstract holder for a layout, a RecyclerView and a V9SearchView. Each is assigned once and
 * exposed as a public final field.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.v9.app.common.view.V9SearchView;

public abstract class SearchListBinding extends ViewDataBinding {
  public final LinearLayoutCompat layout;

  public final RecyclerView recyclerView;

  public final V9SearchView searchView;

  public SearchListBinding(Object _bindingComponent, View _root,
      LinearLayoutCompat layout, RecyclerView recyclerView, V9SearchView searchView) {
    // Passes 0 local fields, so the base observes no data for this binding.
    super(_bindingComponent, _root, 0);
    this.layout = layout;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
  }
}
