/*
 * Abstract base that exposes a ConstraintLayout container and a ViewPager2 as non-null fields,
 * with a static inflate helper that builds the binding for activity_main.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.selvenia.v9.R;

public abstract class ViewPagerLayoutBinding extends ViewDataBinding {
  public static final int NONE;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ViewPager2 pager;

  static {
    NONE = 0;
  }

  public ViewPagerLayoutBinding(Object _bindingComponent, View _root,
      ConstraintLayout container, ViewPager2 pager) {
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.pager = pager;
  }

  /** activity_main inflated on its own (MainActivity sets its root as the content view). */
  @NonNull
  public static ViewPagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false leaves the inflated root detached. The result is
    // cast to this type through the generic return, so it throws ClassCastException unless
    // activity_main's binding extends this class.
    return DataBindingUtil.inflate(inflater, R.layout.activity_main, null, false);
  }
}
