package com.dramenia.sbk.mg.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dramenia.sbk.mg.R;

/**
 * Binding of layout/sbk_view_bet_error: one error row of the bet slip, its message, its action text and the button it sits on.
 * It has no variables to bind.
 */
public class SbkViewBetErrorBinding extends ViewDataBinding {

    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.message, 1);
        viewIds.put(R.id.action, 2);
        viewIds.put(R.id.button, 3);
    }

    public final TextView message;
    public final TextView action;
    public final TextView button;

    public SbkViewBetErrorBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private SbkViewBetErrorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        message = (TextView) bindings[1];
        action = (TextView) bindings[2];
        button = (TextView) bindings[3];
        setRootTag(root);
    }

    /** Inflates the layout (its root is the binding's root), added to {@code parent} when {@code attachToParent}. */
    public static SbkViewBetErrorBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sbk_view_bet_error, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new SbkViewBetErrorBinding(null, root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
