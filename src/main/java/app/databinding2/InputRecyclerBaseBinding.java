/*
 * Holds three views in public final fields for subclasses: an input view stored as etAmount, a
 * RecyclerView and a text view. The super call declares no observable local fields, so nothing
 * here reacts to data changes.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.v9.app.common.view.V9InputView;
import com.v9.app.common.view.V9TextView;

public abstract class InputRecyclerBaseBinding extends ViewDataBinding {
    public final V9InputView etAmount;
    public final RecyclerView recyclerView;
    public final V9TextView textView;

    public InputRecyclerBaseBinding(Object _bindingComponent, View _root, V9InputView inputView, RecyclerView recyclerView, V9TextView textView) {
        super(_bindingComponent, _root, 0);
        this.etAmount = inputView;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }
}
