/*
 * Binds a hero banner layout. A ViewPager2, a close icon and a CircleIndicator3 are looked up by
 * id into a five-slot array and passed to the base class, while slot 1 (clHeroBanner) is mapped
 * but not passed on. Construction clears the root tag, tags the root with this binding and sets
 * the dirty bit that executeBindings resets.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.selvenia.v9.R;

import me.relex.circleindicator.CircleIndicator3;

public final class HeroBannerBinding extends HeroBannerBaseBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.clHeroBanner, 1);
    sViewsWithIds.put(R.id.vpHeroBanner, 2);
    sViewsWithIds.put(R.id.ivClose, 3);
    sViewsWithIds.put(R.id.ciHeroBanner, 4);
  }

  public HeroBannerBinding(View root, DataBindingComponent bindingComponent) {
    // Five slots: the ConstraintLayout root at 0 and ids 1 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private HeroBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base order is indicator (slot 4), close icon (slot 3), then pager (slot 2), the reverse
    // of the id numbering.
    super(bindingComponent, root, (CircleIndicator3) bindings[4]
      , (AppCompatImageView) bindings[3], (ViewPager2) bindings[2]
      );
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Pending from construction or invalidateAll until the next executeBindings.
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
      // No view values are set; this pass only clears the flag.
      mDirtyFlags = 0;
    }
  }
}
