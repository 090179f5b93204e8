/*
 * Keeps an ImageView and four V9TextView fields, each assigned once by the protected constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import com.v9.app.common.view.V9TextView;

/** Base of the generated binding CancelItemBinding: the views it hands up, named by their ids. */
public abstract class CancelItemBaseBinding extends ViewDataBinding {
    public final ImageView ivArrow;
    /**
     * ivCancel is declared as a V9TextView, so code using it gets a text view despite the iv
     * prefix.
     */
    public final V9TextView ivCancel;
    public final V9TextView tvAmount;
    public final V9TextView tvCount;
    public final V9TextView tvTitle;

    protected CancelItemBaseBinding(Object bindingComponent, View root, ImageView ivArrow, V9TextView ivCancel, V9TextView tvAmount, V9TextView tvCount, V9TextView tvTitle) {
        super(bindingComponent, root, 0);
        this.ivArrow = ivArrow;
        this.ivCancel = ivCancel;
        this.tvAmount = tvAmount;
        this.tvCount = tvCount;
        this.tvTitle = tvTitle;
    }
}
