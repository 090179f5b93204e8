/*
 * Binds the ten views of an action-bar merge layout: five TextView buttons, a btnPlaceBet view
 * with its text and amount texts, and a progress background and image. inflate takes the parent's
 * child count, inflates into the parent and collects only the children added after it; the
 * constructor searches those with mapBindings, casts each slot to its field and roots the binding
 * at the first added child. No variables or observables exist, so the overrides do nothing.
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
 * Binding of layout/sbk_view_bet_slip_action_bar, a merge layout: its views become children of the bet slip's action bar.
 * It has no variables to bind.
 */
public class SbkViewJalveDorActionBarBinding extends ViewDataBinding {

    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Slot numbers must match the constructor's casts and the count 10 given to mapBindings;
        // an id left out of the layout leaves its field null.
        viewIds.put(R.id.btnSettings, 0);
        viewIds.put(R.id.btnAddToJalveDor, 1);
        viewIds.put(R.id.btnRememberStake, 2);
        viewIds.put(R.id.btnRetainSelection, 3);
        viewIds.put(R.id.btnOk, 4);
        viewIds.put(R.id.btnPlaceBet, 5);
        viewIds.put(R.id.placeBetText, 6);
        viewIds.put(R.id.placeBetAmount, 7);
        viewIds.put(R.id.placeProgressBackground, 8);
        viewIds.put(R.id.placeProgress, 9);
    }

    public final TextView btnSettings;
    public final TextView btnAddToJalveDor;
    public final TextView btnRememberStake;
    public final TextView btnRetainSelection;
    public final TextView btnOk;
    public final View btnPlaceBet;
    public final TextView placeBetText;
    public final TextView placeBetAmount;
    public final View placeProgressBackground;
    public final ImageView placeProgress;

    public SbkViewJalveDorActionBarBinding(@Nullable DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 10, null, viewIds));
    }

    private SbkViewJalveDorActionBarBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Each cast fails with ClassCastException if the layout gives an id to a view of another
        // type, for example a btnOk that is not a TextView.
        super(bindingComponent, roots[0], 0);
        btnSettings = (TextView) bindings[0];
        btnAddToJalveDor = (TextView) bindings[1];
        btnRememberStake = (TextView) bindings[2];
        btnRetainSelection = (TextView) bindings[3];
        btnOk = (TextView) bindings[4];
        btnPlaceBet = (View) bindings[5];
        placeBetText = (TextView) bindings[6];
        placeBetAmount = (TextView) bindings[7];
        placeProgressBackground = (View) bindings[8];
        placeProgress = (ImageView) bindings[9];
    }

    /** Inflates the merge layout into {@code parent} (a merge layout is always attached) and binds the views it added. */
    public static SbkViewJalveDorActionBarBinding inflate(LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        int first = parent.getChildCount();
        inflater.inflate(R.layout.sbk_view_bet_slip_action_bar, parent, true);
        // Example: an empty parent that gains 2 top-level views yields roots of length 2; the ids
        // are then looked up anywhere inside those two views.
        View[] roots = new View[parent.getChildCount() - first];
        for (int i = 0; i < roots.length; i++) {
            roots[i] = parent.getChildAt(first + i);
        }
        return new SbkViewJalveDorActionBarBinding(null, roots);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    /**
     * Empty, so requestRebind is never called and this binding schedules no rebind.
     */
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
