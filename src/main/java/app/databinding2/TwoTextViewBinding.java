/*
 * Abstract base binding that holds two V9TextViews, first and second, as final fields set in
 * parameter order by its constructor, with no observed local fields.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextViewBinding extends ViewDataBinding {

    public TwoTextViewBinding(final Object bindingComponent, final View root,
                              final com.v9.app.common.view.V9TextView firstTextView, final com.v9.app.common.view.V9TextView secondTextView) {
        super(bindingComponent, root, 0);
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    public final com.v9.app.common.view.V9TextView firstTextView;
    public final com.v9.app.common.view.V9TextView secondTextView;

}
