/*
 * Abstract binding base that keeps a header and a content ConstraintLayout, a divider view and a
 * V9TextView footer as final fields set once by its constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;

public abstract class DualLayoutBaseBinding extends ViewDataBinding {
  public final View divider;

  public final V9TextView footerView;

  public final ConstraintLayout headerLayout;

  public final ConstraintLayout contentLayout;

  public DualLayoutBaseBinding(Object _bindingComponent, View _root,
      ConstraintLayout headerLayout, ConstraintLayout contentLayout, View divider,
      V9TextView footerView) {
    // Subclasses must pass header, content, divider and footer in this parameter order, which is
    // not the field declaration order.
    super(_bindingComponent, _root, 0);
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.footerView = footerView;
  }
}
