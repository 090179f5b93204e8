/*
 * Binds a settings row with a ConstraintLayout root: title, description, value and status, plus
 * arrow, radio, switch and disable-mask views, all passed to the base class. The public
 * constructor maps the tree into ten slots and the private one casts them in superclass order. The
 * flag is then set and a rebind requested. executeBindings only clears the flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class SettingRowBinding extends SettingRowBindingBase {
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    public SettingRowBinding(View _root, DataBindingComponent _bindingComponent) {
        // Ten slots: 0 for the root and 1 to 9 from VIEW_IDS; brEnd fills slot 3 but is never
        // passed on.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 10, (ViewDataBinding.IncludedLayouts)null, VIEW_IDS));
    }

    private SettingRowBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // Order is ivArrow 6, ivDisableMask 9, ivRadio 7, scSwitch 8, tvRowDescription 2,
        // tvRowStatus 5 as a CardView, tvRowTitle 1 and tvRowValue 4; a view of another type
        // throws ClassCastException.
        super(_bindingComponent, _root, (ImageView)bindings[6], (ImageView)bindings[9], (ImageView)bindings[7], (SwitchCompat)bindings[8], (V9TextView)bindings[2], (CardView)bindings[5], (V9TextView)bindings[1], (V9TextView)bindings[4]);


        this.dirtyFlags = -1L;


        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        this.setRootTag(_root);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any id is accepted and ignored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tvRowTitle, 1);
        VIEW_IDS.put(R.id.tvRowDescription, 2);
        VIEW_IDS.put(R.id.brEnd, 3);
        VIEW_IDS.put(R.id.tvRowValue, 4);
        VIEW_IDS.put(R.id.tvRowStatus, 5);
        VIEW_IDS.put(R.id.ivArrow, 6);
        VIEW_IDS.put(R.id.ivRadio, 7);
        VIEW_IDS.put(R.id.scSwitch, 8);
        VIEW_IDS.put(R.id.ivDisableMask, 9);
    }
}
