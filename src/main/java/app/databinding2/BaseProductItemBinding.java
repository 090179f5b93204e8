/*
 * Keeps six views, a ConstraintLayout, two ImageView fields and three V9TextView fields, each
 * assigned once by the protected constructor.
 */
package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Base of the generated binding ProductItemBinding: the views it hands up, named by their ids. */
public abstract class BaseProductItemBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout clProduct;
    public final android.widget.ImageView ivMaintenance;
    public final android.widget.ImageView ivProduct;
    public final com.v9.app.common.view.V9TextView tvMaintenance;
    public final com.v9.app.common.view.V9TextView tvNew;
    public final com.v9.app.common.view.V9TextView tvProduct;

    protected BaseProductItemBinding(Object bindingComponent, View root, androidx.constraintlayout.widget.ConstraintLayout clProduct, android.widget.ImageView ivMaintenance, android.widget.ImageView ivProduct, com.v9.app.common.view.V9TextView tvMaintenance, com.v9.app.common.view.V9TextView tvNew, com.v9.app.common.view.V9TextView tvProduct) {
        // The 0 passed on is ViewDataBinding's local field count, so this base tracks no
        // observable variables.
        super(bindingComponent, root, 0);
        this.clProduct = clProduct;
        this.ivMaintenance = ivMaintenance;
        this.ivProduct = ivProduct;
        this.tvMaintenance = tvMaintenance;
        this.tvNew = tvNew;
        this.tvProduct = tvProduct;
    }
}
