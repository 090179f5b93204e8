/*
 * Binds the about screen's layout, which has no data expressions. The constructor scans the view
 * tree once and keeps only the root. Dirty state is a single flag: invalidateAll sets it and
 * executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvenia.v9.R;

public final class AboutBinding extends ContainerBaseBinding2 {
    /**
     * Maps each layout view ID to its slot in the array that mapBindings returns. The root always
     * takes slot 0, so these eleven entries fill slots 1 to 11 and the array needs 12 slots.
     */
    public static final SparseIntArray aboutViewIds = new SparseIntArray();
    public long dirtyFlags = -1;

    public AboutBinding(View view, DataBindingComponent dataBindingComponent) {

        // The 12 passed here has to be larger than the highest slot in aboutViewIds, or
        // mapBindings would write past the end of the array.
        this(view, dataBindingComponent, mapBindings(dataBindingComponent, view, 12, (ViewDataBinding.IncludedLayouts) null, aboutViewIds));

    }


    private AboutBinding(View view, DataBindingComponent dataBindingComponent, Object[] objArr) {

        super(dataBindingComponent, view);
        

        ((ConstraintLayout) objArr[0]).setTag(null);
        // Runs after the root's layout tag has been cleared, and stores this binding on the root
        // view so it can later be looked up from that view.
        setRootTag(view);
        invalidateAll();
    }

    static {
        aboutViewIds.put(R.id.tvAboutUs, 1);
        aboutViewIds.put(R.id.tvTnc, 2);
        aboutViewIds.put(R.id.tvFAQ, 3);
        aboutViewIds.put(R.id.tvContactUS, 4);
        aboutViewIds.put(R.id.flFollowUs, 5);
        aboutViewIds.put(R.id.tvFollowUs, 6);
        aboutViewIds.put(R.id.ivFacebook, 7);
        aboutViewIds.put(R.id.ivYouTube, 8);
        aboutViewIds.put(R.id.ivInstagram, 9);
        aboutViewIds.put(R.id.flResponsibleGaming, 10);
        aboutViewIds.put(R.id.tvResponsibleGaming, 11);
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable as handled but stores nothing, because nothing in this binding
        // reads a variable.
        return true;
    }
}
