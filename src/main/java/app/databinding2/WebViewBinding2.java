/*
 * Binds a web view screen. A ProgressBar at slot 1 and a WebView at slot 3 go to the parent
 * binding, while a MaterialToolbar at slot 2 is only type-checked. There are no variables or
 * observed fields, so executeBindings only clears the dirty flag that invalidateAll sets.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.selvenia.v9.R;

public final class WebViewBinding2 extends WebViewBinding {

    public static final SparseIntArray viewIds;

    public long dirtyFlags = -1L;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public WebViewBinding2(View root, DataBindingComponent bindingComponent) {
        // Size 4 covers slot 0 and the three mapped ids; adding a view to viewIds at slot 4
        // requires raising it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, (ViewDataBinding.IncludedLayouts) null, viewIds));
    }

    private WebViewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The webViewLayout id must name a WebView, since slot 3 is cast to one and passed on.
        super(bindingComponent, root, (ProgressBar) bindings[1], (WebView) bindings[3]);
        // Only cast-checked, not kept
        MaterialToolbar toolbar = (MaterialToolbar) bindings[2];
        ConstraintLayout muLayout = (ConstraintLayout) bindings[0];
        muLayout.setTag(null);
        setRootTag(root);
        // Invalidating in the constructor marks the binding pending and schedules its first
        // rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field.
        return false;
    }

    static {
        final SparseIntArray muViewsWithIds = new SparseIntArray();
        muViewsWithIds.put(R.id.progressBar, 1);
        muViewsWithIds.put(R.id.main_toolbar, 2);
        muViewsWithIds.put(R.id.webViewLayout, 3);

        viewIds = muViewsWithIds;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
