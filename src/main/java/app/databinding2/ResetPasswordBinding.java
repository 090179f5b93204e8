/*
 * Binds a reset-password layout of six slots under a ConstraintLayout root and passes only the ttt
 * LinearLayoutCompat to LinearLayoutBinding3. etOldPassword, etNewPassword, etConfirmPassword and
 * tvResetGuildline fill slots 2 to 5 but are not passed on. With no variables, the binding's only
 * state is the dirtyFlags pending marker.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvenia.v9.R;

public final class ResetPasswordBinding extends LinearLayoutBinding3  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
                // ttt is the only mapped view handed to the base class, and the cast fails if it
                // is not a LinearLayoutCompat.
                sViewsWithIds.put(R.id.ttt, 1);
                sViewsWithIds.put(R.id.etOldPassword, 2);
                sViewsWithIds.put(R.id.etNewPassword, 3);
                sViewsWithIds.put(R.id.etConfirmPassword, 4);
                sViewsWithIds.put(R.id.tvResetGuildline, 5);
                }
    public long dirtyFlags;
    
    public ResetPasswordBinding(View varlet, DataBindingComponent Id) {
        this(varlet, Id, ViewDataBinding.mapBindings(Id, varlet, 6, null, sViewsWithIds));
        }

    // Takes the views mapped once by the public constructor.
    private ResetPasswordBinding(View varlet, DataBindingComponent Id, Object[] bindings) {
        super(Id, varlet, (LinearLayoutCompat) bindings[1]);
                // Every bit stays set until invalidateAll below stores 1.
                dirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                setRootTag(varlet);
            invalidateAll();
        }
        @Override
        public final void executeBindings() {
            // Nothing is computed or set on views, so the pass only resets the flag to 0.
            synchronized(this) {
                dirtyFlags = 0L;
              }
        }
        
        @Override
        public final boolean hasPendingBindings() {
            synchronized(this) {
                // The -1 from construction and the 1 from invalidateAll both count as pending.
                if (dirtyFlags != 0) return true;
                }
          return false;
            }
        
        @Override
        public final void invalidateAll() {
            synchronized(this) {
                dirtyFlags = 0x1L;
                }
                requestRebind();
            }
            @Override
        public final boolean setVariable(int variableId, final Object variable) {
                    return true;
              }
              @Override
        public final boolean onFieldChange(int localFieldId, final Object observable, final int switch1) {
            return false;
            }
}
