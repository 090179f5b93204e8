/*
 * Binds a CardView that holds one game image: slot 0 is the card root and slot 1 is the ivGame
 * image, and both go to the base class. The binding tracks a single dirty bit, which is set on
 * construction and cleared when executeBindings runs.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.selvenia.v9.R;

public final class GameCardBinding extends CardIconBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.ivGame, 1);
  }

  public GameCardBinding(View root, DataBindingComponent bindingComponent) {
    // Two slots: the card root at 0 and ivGame at 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private GameCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root itself is passed as the first view, so that base field and the root are the same
    // CardView.
    super(bindingComponent, root, (CardView) bindings[0], (AppCompatImageView) bindings[1]
      );
    ((CardView) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The single whole-layout bit; any nonzero value makes hasPendingBindings true.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No view values are assigned; only the pending flag is cleared.
      mDirtyFlags = 0;
    }
  }
}
