/*
 * Binds a layout with a ConstraintLayout root: four views are found by id, and the ImageView
 * ivClose and the WebView wvTermAndCond are handed to WebImageBinding. No variables or observed
 * fields exist, so invalidateAll only sets a dirty bit and requests a rebind, which
 * executeBindings completes by zeroing the flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.selvenia.v9.R;

public final class TermsAndConditionsBinding extends WebImageBinding {
  public static final SparseIntArray viewIds;

  public long dirtyFlags = -1;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.ivClose, 1);
    viewIds.put(R.id.tvTnC, 2);
    viewIds.put(R.id.svWebview, 3);
    viewIds.put(R.id.wvTermAndCond, 4);
  }

  public TermsAndConditionsBinding(View root, DataBindingComponent bindingComponent) {
    // Five slots: the root at 0, then ivClose 1, tvTnC 2, svWebview 3 and wvTermAndCond 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIds));
  }

  private TermsAndConditionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Only slots 1 and 4 go to the parent, the image first and then the WebView.
    super(bindingComponent, root, ((android.widget.ImageView) bindings[1]), ((android.webkit.WebView) bindings[4])
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
