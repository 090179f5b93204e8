package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Base of the generated binding CardRecyclerBinding: the views it hands up, named by their ids. */
public abstract class CardRecyclerBaseBinding extends ViewDataBinding {
    public final RecyclerView rvList;

    protected CardRecyclerBaseBinding(Object bindingComponent, View root, RecyclerView rvList) {
        super(bindingComponent, root, 0);
        this.rvList = rvList;
    }
}
