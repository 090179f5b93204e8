/*
 * Binds a campaign layout to fixed view references and keeps two included count-down layouts in
 * step with it. The static tables tell the library's tree walk where each view goes in a 29-slot
 * array. The constructor casts those slots into the superclass's fields, clears the mapping tags
 * and registers the two children. One flag word tracks pending work: bit 0x4 for this binding, and
 * bits 0x1 and 0x2 set by the children's change reports. Running the bindings clears that word and
 * runs both children; this binding sets no view values itself.
 */
package app.databinding2;

import android.view.View;

public final class CampaignBinding2 extends CampaignBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(29);
        // Slot 1 is the parent holding both includes. The same count-down layout is inflated
        // twice, into slots 2 and 3, so the two children are separate objects of one binding type.
        sIncludes.setIncludes(1, 
            new String[] {"item_campaign_count_down_holder", "item_campaign_count_down_holder"},
            new int[] {2, 3},
            new int[] {com.selvenia.v9.R.layout.item_campaign_count_down_holder,
                com.selvenia.v9.R.layout.item_campaign_count_down_holder});
        // Slots 0 to 3 are taken by the root, the include parent and the two includes, so the ids
        // here fill slots 4 to 28, the last slot of the 29-slot array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selvenia.v9.R.id.clCampaignLong, 4);
        sViewsWithIds.put(com.selvenia.v9.R.id.ivCampaignLongBg, 5);
        sViewsWithIds.put(com.selvenia.v9.R.id.ivClose, 6);
        sViewsWithIds.put(com.selvenia.v9.R.id.llCampaignInfo, 7);
        sViewsWithIds.put(com.selvenia.v9.R.id.clCampaignInfo, 8);
        sViewsWithIds.put(com.selvenia.v9.R.id.tvCampaignStage, 9);
        sViewsWithIds.put(com.selvenia.v9.R.id.tvNextSchedule, 10);
        sViewsWithIds.put(com.selvenia.v9.R.id.tvGrabs, 11);
        sViewsWithIds.put(com.selvenia.v9.R.id.rvCampaignClaim, 12);
        sViewsWithIds.put(com.selvenia.v9.R.id.tvCampaignDesc, 13);
        sViewsWithIds.put(com.selvenia.v9.R.id.clCampaignInfoFinish, 14);
        sViewsWithIds.put(com.selvenia.v9.R.id.tvCampaignEndedTitle, 15);
        sViewsWithIds.put(com.selvenia.v9.R.id.divider1, 16);
        sViewsWithIds.put(com.selvenia.v9.R.id.tvCampaignEndedStatus, 17);
        sViewsWithIds.put(com.selvenia.v9.R.id.divider2, 18);
        sViewsWithIds.put(com.selvenia.v9.R.id.vDivider, 19);
        sViewsWithIds.put(com.selvenia.v9.R.id.brEnd, 20);
        sViewsWithIds.put(com.selvenia.v9.R.id.clGo, 21);
        sViewsWithIds.put(com.selvenia.v9.R.id.tvGo, 22);
        sViewsWithIds.put(com.selvenia.v9.R.id.ivGoArrow, 23);
        sViewsWithIds.put(com.selvenia.v9.R.id.clTnC, 24);
        sViewsWithIds.put(com.selvenia.v9.R.id.tvTNC, 25);
        sViewsWithIds.put(com.selvenia.v9.R.id.ivMore, 26);
        sViewsWithIds.put(com.selvenia.v9.R.id.clCampaignShort, 27);
        sViewsWithIds.put(com.selvenia.v9.R.id.ivCampaignShort, 28);
    }

    public CampaignBinding2(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings walks the tree under root once and fills 29 slots from view tags, the
        // include table and the id table. A view it does not find leaves its slot null, and that
        // null is passed on to the matching field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private CampaignBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the real view class in the layout, or a ClassCastException is
        // thrown while the binding is built. Slots follow the superclass's parameter order, not
        // slot order.
        super(bindingComponent, root
            , (com.v9.app.common.view.NestedScrollableHost) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (CountDownHolderBinding) bindings[2]
            , (CountDownHolderBinding) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.v9.app.common.view.V9TextView) bindings[13]
            , (com.v9.app.common.view.V9TextView) bindings[17]
            , (com.v9.app.common.view.V9TextView) bindings[15]
            , (com.v9.app.common.view.V9TextView) bindings[9]
            , (com.v9.app.common.view.V9TextView) bindings[22]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (com.v9.app.common.view.V9TextView) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            );
        // views without a field only get their type checked
        androidx.constraintlayout.widget.Barrier endBarrier = (androidx.constraintlayout.widget.Barrier) bindings[20];
        android.view.View firstDivider = (android.view.View) bindings[16];
        android.view.View secondDivider = (android.view.View) bindings[18];
        android.widget.ImageView goArrow = (android.widget.ImageView) bindings[23];
        android.widget.ImageView moreIcon = (android.widget.ImageView) bindings[26];
        androidx.constraintlayout.widget.ConstraintLayout campaignInfoLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        com.v9.app.common.view.V9TextView termsText = (com.v9.app.common.view.V9TextView) bindings[25];
        android.view.View verticalDivider = (android.view.View) bindings[19];
        this.scrollHost.setTag(null);
        // Makes this binding the container of each child, so a rebind request from a child goes
        // through this binding.
        setContainedBinding(this.countDown);
        setContainedBinding(this.countDown2);
        this.countDownContainer.setTag(null);
        setRootTag(root);
        // Called last, so every part starts dirty and a first rebind is scheduled; it also
        // replaces the all-ones starting value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assignment drops any child bits set earlier. The children are invalidated
                // directly on the next lines instead.
                mDirtyFlags = 0x4L;
        }
        countDown.invalidateAll();
        countDown2.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Either child with pending work counts as pending here, because executeBindings runs both
        // children.
        if (countDown.hasPendingBindings()) {
            return true;
        }
        if (countDown2.hasPendingBindings()) {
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
        super.setLifecycleOwner(lifecycleOwner);
        this.countDown.setLifecycleOwner(lifecycleOwner);
        this.countDown2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is countDown and 1 is countDown2; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeCountDown((CountDownHolderBinding) object, fieldId);
            case 1 :
                CountDownHolderBinding CountDown2 = (CountDownHolderBinding) object;
                return onChangeCountDown2(fieldId);
        }
        return false;
    }
    private boolean onChangeCountDown(CountDownHolderBinding CountDown, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the child dirty. For example, flags of 0x4 become 0x5 and true
            // asks for a rebind. Other field ids return false and leave the flags alone.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeCountDown2(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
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
            // Flags are cleared before the children run, so a change reported while they bind sets
            // a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(countDown);
        executeBindingsOn(countDown2);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
