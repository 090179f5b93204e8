/*
 * Wraps a card holding two included event layouts and forwards this binding's work to them. The
 * include table puts both children into slots 2 and 3 of a 4-slot array, under the parent at slot
 * 1. The constructor hands the children to the superclass, registers them as contained bindings
 * and schedules a first rebind. Each child's change reports set that child's own dirty bit.
 * hasPendingBindings checks this binding and then both children, and executeBindings clears the
 * flags and runs both children. No id table is passed.
 */
package app.databinding2;

import android.view.View;

public final class EventListBinding extends EventListBindingBase  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // Both includes use the same layout, so the two children are separate instances of one
        // binding type.
        sIncludes.setIncludes(1, 
            new String[] {"item_event", "item_event"},
            new int[] {2, 3},
            new int[] {com.selvenia.v9.R.layout.item_event,
                com.selvenia.v9.R.layout.item_event});
    }

    public EventListBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, null));
    }
    private EventListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (EventDetailsBaseBinding) bindings[2]
            , (EventDetailsBaseBinding) bindings[3]
            );
        // The registration order fixes the local ids: eventDetailsLayout is 0 and eventLayout is 1 in
        // onFieldChange.
        setContainedBinding(this.eventDetailsLayout);
        setContainedBinding(this.eventLayout);
        ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
        ((androidx.appcompat.widget.LinearLayoutCompat) bindings[1]).setTag(null);
        setRootTag(root);
        // Runs after the children are registered, so their own invalidateAll calls inside it route
        // through this binding.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is this binding's own flag. Bits 0x1 and 0x2 record changes from
                // eventDetailsLayout and eventLayout.
                mDirtyFlags = 0x4L;
        }
        // The assignment above covers only this binding's word, so each child's own flags are
        // reset by invalidating it directly.
        eventDetailsLayout.invalidateAll();
        eventLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in a child counts too. For example, own flags of 0 with eventLayout dirty
        // still returns true.
        if (eventDetailsLayout.hasPendingBindings()) {
            return true;
        }
        if (eventLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both children get the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.eventDetailsLayout.setLifecycleOwner(lifecycleOwner);
        this.eventLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFirstEvent((EventDetailsBaseBinding) object, fieldId);
            case 1 :
                EventDetailsBaseBinding secondEventBinding = (EventDetailsBaseBinding) object;
                return onChangeSecondEvent(fieldId);
        }
        return false;
    }
    private boolean onChangeFirstEvent(EventDetailsBaseBinding firstEventBinding, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets the eventDetailsLayout bit. Other ids are ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeSecondEvent(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x2 tracks changes from eventLayout.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Cleared before the children run, so a change they report while binding sets a new
            // bit for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(eventDetailsLayout);
        executeBindingsOn(eventLayout);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
