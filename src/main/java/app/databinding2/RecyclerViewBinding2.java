/*
 * Abstract base binding that keeps one RecyclerView as a final field; BankAccountListBindingImpl
 * fills it from its mapped views.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerViewBinding2 extends ViewDataBinding {

    public RecyclerViewBinding2(final Object bindingComponent, final View root,
                                final androidx.recyclerview.widget.RecyclerView recyclerView) {
        // Zero local fields, so nothing is observed.
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
    }

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

}
