/*
 * Abstract binding whose only view is a FilterView, kept in a final field set by the constructor,
 * with no observed local fields.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.FilterView;

public abstract class FilterViewBinding2 extends ViewDataBinding {
    public final FilterView filterView;

    public FilterViewBinding2(Object bindingComponent, View root, FilterView filterView) {
        super(bindingComponent, root, 0);

        this.filterView = filterView;
    }
}
