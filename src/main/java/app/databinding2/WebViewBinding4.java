/*
 * Binds a five-slot web page layout: a ConstraintLayout root, a progress bar, a close icon, a
 * toolbar and a web view. The root, icon, bar and web view go to the superclass, while the toolbar
 * is only cast in a local. Its one dirty flag is set by invalidateAll at the end of construction,
 * cleared by executeBindings and read by hasPendingBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.selvenia.v9.R;

public final class WebViewBinding4 extends WebViewBinding3 {

    public static final SparseIntArray viewsWithIds;

    public long mDirtyFlags = -1L;

    static  {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.progressBar, 1);
        viewsWithIds.put(R.id.ivClose, 2);
        viewsWithIds.put(R.id.main_toolbar, 3);
        viewsWithIds.put(R.id.webViewLayout, 4);
    }

    public WebViewBinding4(View view, DataBindingComponent component) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, viewsWithIds));
    }

    private WebViewBinding4(DataBindingComponent component, View view, Object[] bindings) {
        // Argument order differs from slot order: root 0, close icon 2, progress bar 1, web view
        // 4. Because the types differ, a wrong index here would throw ClassCastException.
        super(component, view, (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[2], (ProgressBar) bindings[1], (WebView) bindings[4]);
        // The toolbar has no field but is still type-checked.
        MaterialToolbar mainToolbar = (MaterialToolbar) bindings[3];
        // container is the slot 0 root, so clearing its tag here clears the root's tag.
        container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
