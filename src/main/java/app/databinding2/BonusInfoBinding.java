/*
 * Binds a bonus-info layout of three rows: maximum bonus, free spin and turnover. Each row has a
 * container, an icon, a label and a value text, which makes twelve views plus the root. None of
 * these views is passed to the ContainerBaseBinding2 base; the constructor only casts them, which
 * checks their types. There are no variables or observables, so the binding's only state is its
 * pending flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class BonusInfoBinding extends ContainerBaseBinding2 {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Each row takes four consecutive slots in the order container, icon, label, value. The
        // rows start at 1, 5 and 9, so the last slot is 12 and mapBindings needs a size of 13.
        viewIdMap.put(R.id.clMaximumBonus, 1);
        viewIdMap.put(R.id.ivMaximunmBonus, 2);
        viewIdMap.put(R.id.tvMaximunmBonus, 3);
        viewIdMap.put(R.id.tvMaximunmBonusValue, 4);
        viewIdMap.put(R.id.clFreeSpin, 5);
        viewIdMap.put(R.id.ivFreeSpin, 6);
        viewIdMap.put(R.id.tvFreeSpin, 7);
        viewIdMap.put(R.id.tvFreeSpinValue, 8);
        viewIdMap.put(R.id.clTurnOver, 9);
        viewIdMap.put(R.id.ivTurnover, 10);
        viewIdMap.put(R.id.tvTurnover, 11);
        viewIdMap.put(R.id.tvTurnoverValue, 12);
    }
    /**
     * Starts at -1 and is set to 1 by the constructor's invalidateAll. Any nonzero value counts as
     * pending, and the field is read and written only inside synchronized(this).
     */
    public long pendingFlags = -1L;

    public BonusInfoBinding(View _root, DataBindingComponent _bindingComponent) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 13, null, viewIdMap));
    }

    private BonusInfoBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root);
        // views without a field are still type-checked
        ConstraintLayout clFreeSpin = (ConstraintLayout) bindings[5];
        ConstraintLayout clMaximumBonus = (ConstraintLayout) bindings[1];
        ConstraintLayout clTurnOver = (ConstraintLayout) bindings[9];
        ImageView ivFreeSpin = (ImageView) bindings[6];
        ImageView ivMaximunmBonus = (ImageView) bindings[2];
        ImageView ivTurnover = (ImageView) bindings[10];
        V9TextView tvFreeSpin = (V9TextView) bindings[7];
        V9TextView tvFreeSpinValue = (V9TextView) bindings[8];
        V9TextView tvMaximunmBonus = (V9TextView) bindings[3];
        V9TextView tvMaximunmBonusValue = (V9TextView) bindings[4];
        V9TextView tvTurnover = (V9TextView) bindings[11];
        V9TextView tvTurnoverValue = (V9TextView) bindings[12];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root's layout tag was cleared just above. setRootTag then stores this binding on the
        // root, and invalidateAll schedules the first executeBindings.
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No view takes a value, so a pass only clears the flag, and hasPendingBindings
            // returns false until the next invalidateAll.
            pendingFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            pendingFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
