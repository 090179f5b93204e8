/*
 * Abstract binding base for a nested-scroll layout that keeps the scroll host and an included
 * EuroMatchItemBinding as final fields.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.v9.app.common.view.NestedScrollableHost;

public abstract class NestedScrollBinding
extends ViewDataBinding {
    public final EuroMatchItemBinding contentBinding;
    public final NestedScrollableHost scrollHost;

    public NestedScrollBinding(Object object, View view, NestedScrollableHost nestedScrollableHost, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, EuroMatchItemBinding euroMatchItemBinding, RecyclerView recyclerView) {
        // The count 1 reserves one observable local-field slot in the base, unlike the zero passed
        // by the other bases in this package.
        super(object, view, 1);
        this.scrollHost = nestedScrollableHost;
        this.contentBinding = euroMatchItemBinding;
    }
}
