package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Base of the generated binding NoDataBinding: the views it hands up, named by their ids. */
public abstract class NoDataBase extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout clNoData;
    public final androidx.constraintlayout.widget.ConstraintLayout clShowAll;
    public final android.view.View emptyView;
    public final com.v9.app.common.view.V9TextView tvToggleShowText;

    protected NoDataBase(Object bindingComponent, View root, androidx.constraintlayout.widget.ConstraintLayout clNoData, androidx.constraintlayout.widget.ConstraintLayout clShowAll, android.view.View emptyView, com.v9.app.common.view.V9TextView tvToggleShowText) {
        super(bindingComponent, root, 0);
        this.clNoData = clNoData;
        this.clShowAll = clShowAll;
        this.emptyView = emptyView;
        this.tvToggleShowText = tvToggleShowText;
    }
}
