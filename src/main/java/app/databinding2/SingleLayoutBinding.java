/*
 * Abstract binding that keeps one ConstraintLayout as its container field and tracks no observable
 * fields.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SingleLayoutBinding extends ViewDataBinding {
   public final ConstraintLayout container;

   /**
    * Takes the root first and the component last, and hands them to the superclass in the opposite
    * order.
    */
   public SingleLayoutBinding(View root, ConstraintLayout container, Object bindingComponent) {
      super(bindingComponent, root, 0);
      this.container = container;
   }
}
