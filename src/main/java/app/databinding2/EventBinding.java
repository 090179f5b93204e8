/*
 * Binds an event layout with a NestedScrollableHost at slot 0 and a ConstraintLayout at slot 1
 * that includes the item_event_euro layout as a child binding at slot 2. Long and short event
 * panels, a close icon, an inner scroll host and a RecyclerView fill slots 3 to 8. The parent
 * receives the outer host, both panels, the child binding and the list. Bit 0x1 of dirtyFlags
 * records a child change and bit 0x2 a full invalidation. Pending checks, invalidation, execution
 * and the lifecycle owner all pass through to the child.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.v9.app.common.view.NestedScrollableHost;
import com.selvenia.v9.R;

public final class EventBinding extends NestedScrollBinding {

    /**
     * Attaches the item_event_euro include to the view at slot 1 and puts its binding in slot 2.
     */
    public static final ViewDataBinding.IncludedLayouts includes;

    public static final SparseIntArray viewIds;

    public long dirtyFlags = -1L;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The child keeps separate flags, so this check sits outside the lock. A pending child
        // rebind makes the whole binding pending.
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public EventBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIds));
    }

    private EventBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is handed on as the scroll host, while slot 1, the include's container, is read
        // below only to clear its tag.
        super(bindingComponent, root, (NestedScrollableHost) bindings[0], (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[7], (EuroMatchItemBinding) bindings[2], (RecyclerView) bindings[6]);
        // Only cast-checked, not kept
        ImageView closeButton = (ImageView) bindings[4];
        ImageView shortEventImage = (ImageView) bindings[8];
        NestedScrollableHost eventScrollHost = (NestedScrollableHost) bindings[5];
        this.scrollHost.setTag(null);
        // Links the child binding to this one so its rebind requests are forwarded here.
        setContainedBinding(this.contentBinding);
        ConstraintLayout muLayout = (ConstraintLayout) bindings[1];
        muLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is kept distinct from 0x1, which onChangeEvent sets for child changes.
            dirtyFlags = 2L;
        }
        this.contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeEvent((EuroMatchItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEvent(EuroMatchItemBinding Event, int fieldId) {
        // Records only whole-object changes of the child; other field ids return false without
        // touching the flags.
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    static {
        final ViewDataBinding.IncludedLayouts muIncludes = new ViewDataBinding.IncludedLayouts(9);
        muIncludes.setIncludes(1, new String[] {"item_event_euro"}, new int[] {2}, new int[] {R.layout.item_event_euro});
        final SparseIntArray muViewsWithIds = new SparseIntArray();
        muViewsWithIds.put(R.id.clEventLong, 3);
        muViewsWithIds.put(R.id.ivClose, 4);
        muViewsWithIds.put(R.id.nshEvent, 5);
        muViewsWithIds.put(R.id.rvEuroMatch, 6);
        muViewsWithIds.put(R.id.clEventShort, 7);
        muViewsWithIds.put(R.id.ivEventShort, 8);

        includes = muIncludes;
        viewIds = muViewsWithIds;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.contentBinding);
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.contentBinding.setLifecycleOwner(lifecycleOwner);
    }
}
