/*
 * Binds the header merge layout's close and delete images, title, count and balance texts,
 * remove-all and cancel buttons and a divider. inflate saves the parent's child count, inflates
 * the layout into the parent, and passes every child appended after that count to the constructor,
 * which uses mapBindings to look the eight ids up across them and takes the first as the binding
 * root.
 */
package com.dramenia.sbk.mg.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dramenia.sbk.mg.R;

/**
 * Binding of layout/sbk_view_bet_slip_header, a merge layout: its views become children of the bet slip's header.
 * It has no variables to bind.
 */
public class SbkViewJalveDorHeaderBinding extends ViewDataBinding {

    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // The eight slots run 0 to 7, matching the array size in the constructor call; btnClose
        // and btnDelete are read as ImageView, the rest as TextView or View.
        viewIds.put(R.id.btnClose, 0);
        viewIds.put(R.id.btnDelete, 1);
        viewIds.put(R.id.tvTitle, 2);
        viewIds.put(R.id.divider, 3);
        viewIds.put(R.id.tvCount, 4);
        viewIds.put(R.id.tvBalance, 5);
        viewIds.put(R.id.btnRemoveAll, 6);
        viewIds.put(R.id.btnCancel, 7);
    }

    public final ImageView btnClose;
    public final ImageView btnDelete;
    public final TextView tvTitle;
    public final View divider;
    public final TextView tvCount;
    public final TextView tvBalance;
    public final TextView btnRemoveAll;
    public final TextView btnCancel;

    public SbkViewJalveDorHeaderBinding(@Nullable DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 8, null, viewIds));
    }

    private SbkViewJalveDorHeaderBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Passing roots[0] makes the first added view the root; an inflation that added nothing
        // would throw ArrayIndexOutOfBoundsException here.
        super(bindingComponent, roots[0], 0);
        btnClose = (ImageView) bindings[0];
        btnDelete = (ImageView) bindings[1];
        tvTitle = (TextView) bindings[2];
        divider = (View) bindings[3];
        tvCount = (TextView) bindings[4];
        tvBalance = (TextView) bindings[5];
        btnRemoveAll = (TextView) bindings[6];
        btnCancel = (TextView) bindings[7];
    }

    /** Inflates the merge layout into {@code parent} (a merge layout is always attached) and binds the views it added. */
    public static SbkViewJalveDorHeaderBinding inflate(LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        int first = parent.getChildCount();
        inflater.inflate(R.layout.sbk_view_bet_slip_header, parent, true);
        // Views that were in the parent before this call are skipped: with 5 children before and 1
        // added, roots holds only child 5.
        View[] roots = new View[parent.getChildCount() - first];
        for (int i = 0; i < roots.length; i++) {
            roots[i] = parent.getChildAt(first + i);
        }
        return new SbkViewJalveDorHeaderBinding(null, roots);
    }

    /**
     * Returns false for any id, so no variable set on this binding is accepted.
     */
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
