/*
 * Gives direct references to the fifteen keys of the bet slip key pad: digits 0 to 9, the decimal
 * point, two quick keys, delete and done. inflate adds the layout's keys to the end of the parent
 * and uses those new children as roots. The constructor has mapBindings locate each key by the ids
 * in viewIds, then casts each slot to its TextView field. With no variables or observed fields,
 * the binding hooks are no-ops.
 */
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
 * Binding of layout/sbk_view_key_pad, a merge layout: its keys become children of the bet slip's key pad.
 * It has no variables to bind.
 */
public class SbkViewKeyPadBinding extends ViewDataBinding {

    /**
     * Ids map to slots 0 to 14. num0 takes slot 9, after num9, so the slot order follows the
     * constructor's casts rather than the digit values.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.num1, 0);
        viewIds.put(R.id.num2, 1);
        viewIds.put(R.id.num3, 2);
        viewIds.put(R.id.num4, 3);
        viewIds.put(R.id.num5, 4);
        viewIds.put(R.id.num6, 5);
        viewIds.put(R.id.num7, 6);
        viewIds.put(R.id.num8, 7);
        viewIds.put(R.id.num9, 8);
        viewIds.put(R.id.num0, 9);
        viewIds.put(R.id.numDot, 10);
        viewIds.put(R.id.numQuick1, 11);
        viewIds.put(R.id.numQuick2, 12);
        viewIds.put(R.id.numDel, 13);
        viewIds.put(R.id.numDone, 14);
    }

    public final TextView num1;
    public final TextView num2;
    public final TextView num3;
    public final TextView num4;
    public final TextView num5;
    public final TextView num6;
    public final TextView num7;
    public final TextView num8;
    public final TextView num9;
    public final TextView num0;
    public final TextView numDot;
    public final TextView numQuick1;
    public final TextView numQuick2;
    public final TextView numDel;
    public final TextView numDone;

    public SbkViewKeyPadBinding(@Nullable DataBindingComponent bindingComponent, View[] roots) {
        // The 15 must equal the number of slots used, 0 to 14. A key whose id is not found under
        // the roots leaves its field null.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 15, null, viewIds));
    }

    private SbkViewKeyPadBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The first added key view is treated as the root, and no observable fields are
        // registered.
        super(bindingComponent, roots[0], 0);
        num1 = (TextView) bindings[0];
        num2 = (TextView) bindings[1];
        num3 = (TextView) bindings[2];
        num4 = (TextView) bindings[3];
        num5 = (TextView) bindings[4];
        num6 = (TextView) bindings[5];
        num7 = (TextView) bindings[6];
        num8 = (TextView) bindings[7];
        num9 = (TextView) bindings[8];
        num0 = (TextView) bindings[9];
        numDot = (TextView) bindings[10];
        numQuick1 = (TextView) bindings[11];
        numQuick2 = (TextView) bindings[12];
        numDel = (TextView) bindings[13];
        numDone = (TextView) bindings[14];
    }

    /** Inflates the merge layout into {@code parent} (a merge layout is always attached) and binds the views it added. */
    public static SbkViewKeyPadBinding inflate(LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // The existing children are counted so that only this call's views become roots. For
        // example, 0 before and 15 after gives children 0 to 14.
        int first = parent.getChildCount();
        inflater.inflate(R.layout.sbk_view_key_pad, parent, true);
        View[] roots = new View[parent.getChildCount() - first];
        for (int i = 0; i < roots.length; i++) {
            roots[i] = parent.getChildAt(first + i);
        }
        return new SbkViewKeyPadBinding(null, roots);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // False is returned for every variable id, since none are defined.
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
