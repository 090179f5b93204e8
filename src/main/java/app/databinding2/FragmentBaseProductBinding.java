/*
 * Looks up five views by id and keeps them as public final fields; the binding has no variables or
 * expressions. The constructor maps views to slots through viewIds, stores them, tags the root and
 * calls invalidateAll. dirtyFlags then stays 1 until executeBindings clears it, which is all that
 * method does.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selvenia.v9.R;

/**
 * Binding of fragment_base_product (the product list screens): the match list, its pull-to-refresh,
 * the sport and game containers and the loading container.
 */
public class FragmentBaseProductBinding extends ViewDataBinding {
    /**
     * Maps each R.id to its slot in the array that mapBindings returns; it is static, so all
     * instances share it.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts at -1 (all bits set). invalidateAll sets it to 1, executeBindings sets it to 0, and
     * hasPendingBindings reports any non-zero value.
     */
    public long dirtyFlags = -1L;
    public final RecyclerView rvMatchList;
    public final SmartRefreshLayout srlRefresher;
    public final LinearLayoutCompat llSportContent;
    public final LinearLayoutCompat llProductGame;
    public final FrameLayout loadingContainer;

    static {
        // Slot numbers 1 to 5 must match the indexes read in the constructor; no view is given
        // slot 0 here.
        viewIds.put(R.id.rvMatchList, 1);
        viewIds.put(R.id.srlRefresher, 2);
        viewIds.put(R.id.llSportContent, 3);
        viewIds.put(R.id.llProductGame, 4);
        viewIds.put(R.id.loadingContainer, 5);
    }

    public FragmentBaseProductBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        // An array of 6 covers indexes 0 to 5. A view missing from the layout leaves its slot
        // null, and so its field is null too.
        Object[] bindings = mapBindings(bindingComponent, root, 6, (ViewDataBinding.IncludedLayouts) null, viewIds);
        rvMatchList = (RecyclerView) bindings[1];
        srlRefresher = (SmartRefreshLayout) bindings[2];
        llSportContent = (LinearLayoutCompat) bindings[3];
        llProductGame = (LinearLayoutCompat) bindings[4];
        loadingContainer = (FrameLayout) bindings[5];
        // Clears the layout tag that mapBindings read; setRootTag then stores this binding on the
        // root view.
        root.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so hasPendingBindings returns true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The same lock guards hasPendingBindings and executeBindings, so reads and writes of the
        // flag do not interleave.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled while storing nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field change triggers a rebind; the constructor passed 0 local fields to the
        // superclass.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag; no view is updated.
            dirtyFlags = 0L;
        }
    }
}
