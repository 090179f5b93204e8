package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Base of the generated binding EventDetailsBinding2: the views it hands up, named by their ids. */
public abstract class EventDetailsBindingBase extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.appcompat.widget.AppCompatImageView appCompatImageView;
    public final androidx.appcompat.widget.AppCompatImageView appCompatImageView1;
    public final com.v9.app.common.view.V9TextView v9TextView;
    public final com.v9.app.common.view.V9TextView v9TextView1;
    public final com.v9.app.common.view.V9TextView v9TextView2;
    public final com.v9.app.common.view.V9TextView v9TextView3;
    public final com.v9.app.common.view.V9TextView v9TextView4;
    public final com.v9.app.common.view.V9TextView v9TextView5;

    protected EventDetailsBindingBase(Object bindingComponent, View root, androidx.constraintlayout.widget.ConstraintLayout rootLayout, androidx.appcompat.widget.AppCompatImageView appCompatImageView, androidx.appcompat.widget.AppCompatImageView appCompatImageView1, com.v9.app.common.view.V9TextView v9TextView, com.v9.app.common.view.V9TextView v9TextView1, com.v9.app.common.view.V9TextView v9TextView2, com.v9.app.common.view.V9TextView v9TextView3, com.v9.app.common.view.V9TextView v9TextView4, com.v9.app.common.view.V9TextView v9TextView5) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.appCompatImageView = appCompatImageView;
        this.appCompatImageView1 = appCompatImageView1;
        this.v9TextView = v9TextView;
        this.v9TextView1 = v9TextView1;
        this.v9TextView2 = v9TextView2;
        this.v9TextView3 = v9TextView3;
        this.v9TextView4 = v9TextView4;
        this.v9TextView5 = v9TextView5;
    }
}
