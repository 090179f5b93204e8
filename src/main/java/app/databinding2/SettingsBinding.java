/*
 * Binds an eighteen-slot layout made of the root, one included language-button layout and sixteen
 * id'd views, most of which go to the superclass. The included binding is made a contained child.
 * The overrides forward invalidation, execution, the pending check and the lifecycle owner to it
 * after handling mDirtyFlags. onFieldChange marks this binding dirty when the included binding
 * reports field 0.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class SettingsBinding extends SettingsBindingBase {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;

    static  {
        // Size 18 matches mapBindings. The include sits under slot 0 (the root), takes binding
        // slot 1, and is inflated from layout_language_button.
        includedLayouts = new ViewDataBinding.IncludedLayouts(18);
        includedLayouts.setIncludes(0, new String[] {
            "layout_language_button"
        }, new int[] {
            1
        }, new int[] {
            R.layout.layout_language_button
        });
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.clSocialContactUs, 2);
        viewsWithIds.put(R.id.ivFacebook, 3);
        viewsWithIds.put(R.id.ivInstagram, 4);
        viewsWithIds.put(R.id.ivYoutube, 5);
        viewsWithIds.put(R.id.ivBlog, 6);
        viewsWithIds.put(R.id.vDivider, 7);
        viewsWithIds.put(R.id.ivLiveChat, 8);
        viewsWithIds.put(R.id.ivEmail, 9);
        viewsWithIds.put(R.id.tvAboutUs, 10);
        viewsWithIds.put(R.id.tvTnc, 11);
        viewsWithIds.put(R.id.tvResponsibleGaming, 12);
        viewsWithIds.put(R.id.tvPrivacyPolicy, 13);
        viewsWithIds.put(R.id.tvFAQ, 14);
        viewsWithIds.put(R.id.tvContactUS, 15);
        viewsWithIds.put(R.id.rvLanguage, 16);
        viewsWithIds.put(R.id.ivLogout, 17);
    }

    public long mDirtyFlags = -1L;

    public SettingsBinding(View view, DataBindingComponent component) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 18, includedLayouts, viewsWithIds));
    }

    private SettingsBinding(DataBindingComponent component, View view, Object[] bindings) {
        // bindings[1] holds the included layout's binding object, not a view, because
        // includedLayouts gave slot 1 to it.
        super(component, view, (EmptyStateBinding) bindings[1], (ImageView) bindings[6], (ImageView) bindings[9],
                (ImageView) bindings[3], (ImageView) bindings[4], (ImageView) bindings[8], (V9TextView) bindings[17],
                (ImageView) bindings[5], (RecyclerView) bindings[16], (V9TextView) bindings[10],
                (V9TextView) bindings[15], (V9TextView) bindings[14], (V9TextView) bindings[13],
                (V9TextView) bindings[12], (V9TextView) bindings[11]);
        // Views without a field are still type-checked.
        LinearLayoutCompat clSocialContactUs = (LinearLayoutCompat) bindings[2];
        View vDivider = (View) bindings[7];
        // Makes this binding the container of the included one, so a rebind the included binding
        // requests is routed through this one.
        setContainedBinding(ltLanguage);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int j) {
        boolean changed = false;
        // Local field 0 is the only one handled, and its object is cast to the included binding
        // type; any other id returns false at once.
        if (i != 0) {
            return false;
        }
        EmptyStateBinding languageButton = (EmptyStateBinding) obj;
        // Example: from clean flags 0, a call with (0, obj, 0) sets bit 1 and returns true, while
        // (0, obj, 3) leaves the flags at 0 and returns false.
        if (j == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(ltLanguage);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L)
                return true;
        }
        // Pending work in the included binding counts as pending here even when this binding's own
        // flags are 0.
        if (ltLanguage.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Uses bit value 2, while onFieldChange sets bit 1; either one makes
            // hasPendingBindings true.
            mDirtyFlags = 2L;
        }
        ltLanguage.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleowner) {
        super.setLifecycleOwner(lifecycleowner);
        ltLanguage.setLifecycleOwner(lifecycleowner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
