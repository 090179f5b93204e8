package app.ui.player;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.n2_2;

/**
 * Holds the binding so the adapter can reach its views; the item view is the binding root.
 */
public final class BindingViewHolder extends n2_2 {
    public final ViewDataBinding binding;

    public BindingViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
