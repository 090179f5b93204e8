/*
 * Abstract binding base for a list with two buttons: the constructor stores both V9Button views
 * and the RecyclerView as final fields, taking the list last, and registers no observable fields
 * with the base.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.v9.app.common.view.V9Button;

public abstract class ButtonsListBinding
extends ViewDataBinding {
    public final V9Button firstButton;
    public final RecyclerView listView;
    public final V9Button secondButton;

    public ButtonsListBinding(Object object, View view, V9Button v9Button, V9Button v9Button2, RecyclerView recyclerView) {
        super(object, view, 0);
        this.firstButton = v9Button;
        this.secondButton = v9Button2;
        this.listView = recyclerView;
    }
}
