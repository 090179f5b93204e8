/*
 * Binds the splash dialog layout, which pulls in five included layouts as child bindings next to
 * plain views such as the social icons, language list and close button. The public constructor
 * lets mapBindings fill a 21-slot array, using sIncludes for the child layouts and viewIds for the
 * plain views. The private constructor hands the slots to ListScreenBinding and registers each
 * child. invalidateAll, executeBindings, hasPendingBindings and setLifecycleOwner each fan out to
 * all five children, so the dialog and its includes are invalidated, rebound and observed
 * together. onFieldChange turns a change on local fields 0 to 4 into its own dirty bit.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class FragmentBaseSplashDialogBinding extends ListScreenBinding {
    /**
     * Describes the layouts included under the root at slot 0. The three arrays are matched by
     * position: the layout names, the slots 1 to 5 their bindings land in, and their layout
     * resources.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Resource id to slot for the plain views; numbering continues at 6, after the five include
     * slots, up to 20.
     */
    public static final SparseIntArray viewIds;
    // One bit per included layout; 32 requests a full rebind
    public long dirtyFlags = -1;

    private FragmentBaseSplashDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[19], (EmptyStateBinding) bindings[5], (LinearLayoutCompat) bindings[10], (ImageView) bindings[6], (ImageView) bindings[14], (AppCompatImageView) bindings[20], (ImageView) bindings[16], (ImageView) bindings[11], (ImageView) bindings[12], (ImageView) bindings[15], (ImageView) bindings[13], (RecyclerView) bindings[17], (V9TextView) bindings[9], (View) bindings[18], (EmptyBinding) bindings[2], (CaptionBaseBinding) bindings[3], (PlaceholderBinding) bindings[1], (ToolbarBinding) bindings[4]);
        // Registering a child makes this binding its container, so a rebind the child requests is
        // routed through this binding.
        setContainedBinding(this.header);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setContainedBinding(this.menu);
        setContainedBinding(this.emptyView);
        setContainedBinding(this.loadingView);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(21);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"layout_splash_network_no_available", "layout_splash_forbidden", "layout_splash_maintenance", "layout_version_upgrade", "layout_language_button"}, new int[]{1, 2, 3, 4, 5}, new int[]{R.layout.layout_splash_network_no_available, R.layout.layout_splash_forbidden, R.layout.layout_splash_maintenance, R.layout.layout_version_upgrade, R.layout.layout_language_button});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.ivBg, 6);
        sparseIntArray.put(R.id.glTop, 7);
        sparseIntArray.put(R.id.ivLogo, 8);
        sparseIntArray.put(R.id.tvVersion, 9);
        sparseIntArray.put(R.id.clSocialContactUs, 10);
        sparseIntArray.put(R.id.ivFacebook, 11);
        sparseIntArray.put(R.id.ivInstagram, 12);
        sparseIntArray.put(R.id.ivYoutube, 13);
        sparseIntArray.put(R.id.ivBlog, 14);
        sparseIntArray.put(R.id.ivLiveChat, 15);
        sparseIntArray.put(R.id.ivEmail, 16);
        sparseIntArray.put(R.id.rvLanguage, 17);
        sparseIntArray.put(R.id.vBottomBg, 18);
        sparseIntArray.put(R.id.clAppBar, 19);
        sparseIntArray.put(R.id.ivClose, 20);
    }

    public FragmentBaseSplashDialogBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, viewIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // Clearing the flags before the children run means a change flagged while they rebind
        // stays pending instead of being wiped; each child is then asked to run its own pending
        // bindings.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.loadingView);
        ViewDataBinding.executeBindingsOn(this.menu);
        ViewDataBinding.executeBindingsOn(this.emptyView);
        ViewDataBinding.executeBindingsOn(this.toolbar);
        ViewDataBinding.executeBindingsOn(this.header);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.loadingView.hasPendingBindings()) {
            return true;
        }
        if (this.menu.hasPendingBindings()) {
            return true;
        }
        if (this.emptyView.hasPendingBindings()) {
            return true;
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        // Assigns 32 rather than OR-ing it in, which drops any partial bits. It then invalidates
        // every child before a single requestRebind, so the next pass rebinds all five.
        synchronized (this) {
            this.dirtyFlags = 32L;
        }
        this.loadingView.invalidateAll();
        this.menu.invalidateAll();
        this.emptyView.invalidateAll();
        this.toolbar.invalidateAll();
        this.header.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.loadingView.setLifecycleOwner(lifecycleOwner);
        this.menu.setLifecycleOwner(lifecycleOwner);
        this.emptyView.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Marks bit 2 when local field 1 reports fieldId 0, the library's id for a change to all
     * properties. Any other fieldId is ignored and returns false.
     */
    public boolean onVersionUpgradeChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule for local field 4, setting bit 16.
     */
    public boolean onForbiddenChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule for local field 2, setting bit 4.
     */
    public boolean onLanguageButtonChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule for local field 3, setting bit 8.
     */
    public boolean onMaintenanceChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            case 1:
                return onVersionUpgradeChanged(fieldId);
            case 2:
                return onLanguageButtonChanged(fieldId);
            case 3:
                return onMaintenanceChanged(fieldId);
            case 4:
                return onForbiddenChanged(fieldId);
            default:
                return false;
        }
    }
}
