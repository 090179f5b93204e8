/*
 * Abstract binding base that only holds one FilterView from the layout, passing zero observable
 * fields to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.FilterView;

public abstract class FilterBinding3 extends ViewDataBinding {

    /**
     * Set once in the constructor from the view the subclass mapped.
     */
    public final FilterView fvFilterStatus;

    public FilterBinding3(Object bindingComponent, View view, FilterView filterView) {
        super(bindingComponent, view, 0);
        this.fvFilterStatus = filterView;
    }
}
