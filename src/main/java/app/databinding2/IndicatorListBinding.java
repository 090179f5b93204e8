package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.relex.circleindicator.CircleIndicator2;

/**
 * A data binding class for the indicator list component.
 * <p>
 * This class extends ViewDataBinding and provides bindings for the UI components
 * of the layout, allowing for easy access to the views.
 * </p>
 */
public abstract class IndicatorListBinding extends ViewDataBinding {
    /**
     * The indicator and the list are held as separate fields. Attaching the indicator to the list
     * is left to the caller.
     */
    public final CircleIndicator2 indicator;
    public final RecyclerView vpPromotion;

    public IndicatorListBinding(
            Object _bindingComponent,
            View _root,
            CircleIndicator2 indicator,
            RecyclerView list
    ) {
        // Zero observable local fields, so this binding is never invalidated by field changes.
        super(_bindingComponent, _root, 0);
        this.indicator = indicator;
        this.vpPromotion = list;
    }
}
