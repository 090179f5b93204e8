package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Base of the generated binding DialogPickerBinding: the views it hands up, named by their ids. */
public abstract class DialogSaveTask extends ViewDataBinding {
    public final DialogToolbarBinding toolbar;
    public final RecyclerView rvPicker;

    protected DialogSaveTask(Object bindingComponent, View root, int localFieldCount, DialogToolbarBinding toolbar, RecyclerView rvPicker) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.rvPicker = rvPicker;
    }
}
