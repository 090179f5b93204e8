/*
 * Binds a match card layout to fixed view references for its live score, team, like and button
 * areas. The id table places 33 views into slots 1 to 33 of a 34-slot array, with the root card at
 * slot 0. The constructor casts 25 of them into the superclass's fields and casts the other eight
 * containers. It then clears the root's tag and marks the binding dirty. With no observed fields
 * or included layouts, the dirty flag is the only state, and running the bindings only clears it.
 */
package app.databinding2;

import android.view.View;

public final class MatchLiveInfoBinding extends EuroMatchItemBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry gives a view id its fixed slot. An id missing from the layout leaves its slot
        // null, and the matching field null.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selvenia.v9.R.id.clInfo, 1);
        sViewsWithIds.put(com.selvenia.v9.R.id.clLiveInfo, 2);
        sViewsWithIds.put(com.selvenia.v9.R.id.clPlayTime, 3);
        sViewsWithIds.put(com.selvenia.v9.R.id.tvPlayTime, 4);
        sViewsWithIds.put(com.selvenia.v9.R.id.tvScoreHome, 5);
        sViewsWithIds.put(com.selvenia.v9.R.id.tvScoreAway, 6);
        sViewsWithIds.put(com.selvenia.v9.R.id.tvStartingSoon, 7);
        sViewsWithIds.put(com.selvenia.v9.R.id.tvStartingSoonTimer, 8);
        sViewsWithIds.put(com.selvenia.v9.R.id.tvUpComingDateTime, 9);
        sViewsWithIds.put(com.selvenia.v9.R.id.clHome, 10);
        sViewsWithIds.put(com.selvenia.v9.R.id.llLikeHome, 11);
        sViewsWithIds.put(com.selvenia.v9.R.id.lottieLikeHome, 12);
        sViewsWithIds.put(com.selvenia.v9.R.id.tvLikeHome, 13);
        sViewsWithIds.put(com.selvenia.v9.R.id.llHomeInfo, 14);
        sViewsWithIds.put(com.selvenia.v9.R.id.tvHomeName, 15);
        sViewsWithIds.put(com.selvenia.v9.R.id.clHomeInfoScoring, 16);
        sViewsWithIds.put(com.selvenia.v9.R.id.tvTeamHomeCorner, 17);
        sViewsWithIds.put(com.selvenia.v9.R.id.tvTeamHomeRedCard, 18);
        sViewsWithIds.put(com.selvenia.v9.R.id.llHomePenalty, 19);
        sViewsWithIds.put(com.selvenia.v9.R.id.clAway, 20);
        sViewsWithIds.put(com.selvenia.v9.R.id.llLikeAway, 21);
        sViewsWithIds.put(com.selvenia.v9.R.id.lottieLikeAway, 22);
        sViewsWithIds.put(com.selvenia.v9.R.id.tvLikeAway, 23);
        sViewsWithIds.put(com.selvenia.v9.R.id.llAwayInfo, 24);
        sViewsWithIds.put(com.selvenia.v9.R.id.tvAwayName, 25);
        sViewsWithIds.put(com.selvenia.v9.R.id.clAwayInfoScoring, 26);
        sViewsWithIds.put(com.selvenia.v9.R.id.tvTeamAwayCorner, 27);
        sViewsWithIds.put(com.selvenia.v9.R.id.tvTeamAwayRedCard, 28);
        sViewsWithIds.put(com.selvenia.v9.R.id.llAwayPenalty, 29);
        sViewsWithIds.put(com.selvenia.v9.R.id.clButton, 30);
        sViewsWithIds.put(com.selvenia.v9.R.id.btnState, 31);
        sViewsWithIds.put(com.selvenia.v9.R.id.ivStats, 32);
        // The highest slot here is 33, which is why mapBindings is asked for 34 slots. Adding a
        // view means adding an entry and raising that count.
        sViewsWithIds.put(com.selvenia.v9.R.id.btnBet, 33);
    }

    public MatchLiveInfoBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // The include table is null because the layout has no included layouts; every slot except
        // the root comes from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, null, sViewsWithIds));
    }
    private MatchLiveInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not slot order: slot 33 comes
        // first and slot 9 last. Swapping two slots of the same type would compile but bind the
        // wrong views.
        super(bindingComponent, root
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[33]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[32]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[29]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[19]
            , (com.airbnb.lottie.LottieAnimationView) bindings[22]
            , (com.airbnb.lottie.LottieAnimationView) bindings[12]
            , (com.v9.app.common.view.V9TextView) bindings[25]
            , (com.v9.app.common.view.V9TextView) bindings[15]
            , (com.v9.app.common.view.V9TextView) bindings[23]
            , (com.v9.app.common.view.V9TextView) bindings[13]
            , (com.v9.app.common.view.V9TextView) bindings[4]
            , (com.v9.app.common.view.V9TextView) bindings[6]
            , (com.v9.app.common.view.V9TextView) bindings[5]
            , (com.v9.app.common.view.V9TextView) bindings[7]
            , (com.v9.app.common.view.V9TextView) bindings[8]
            , (com.v9.app.common.view.V9TextView) bindings[27]
            , (com.v9.app.common.view.V9TextView) bindings[28]
            , (com.v9.app.common.view.V9TextView) bindings[17]
            , (com.v9.app.common.view.V9TextView) bindings[18]
            , (com.v9.app.common.view.V9TextView) bindings[9]
            );
        // views without a field only get their type checked
        androidx.constraintlayout.widget.ConstraintLayout awayLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[20];
        androidx.constraintlayout.widget.ConstraintLayout buttonLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[30];
        androidx.constraintlayout.widget.ConstraintLayout homeLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[10];
        androidx.constraintlayout.widget.ConstraintLayout infoLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        androidx.appcompat.widget.LinearLayoutCompat awayInfoLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[24];
        androidx.appcompat.widget.LinearLayoutCompat homeInfoLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[14];
        androidx.appcompat.widget.LinearLayoutCompat likeAwayLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[21];
        androidx.appcompat.widget.LinearLayoutCompat likeHomeLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[11];
        ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
        setRootTag(root);
        // Called last, so the binding is fully built before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag. The assignment overwrites the all-ones value from the
                // field initializer.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that executeBindings uses to clear the flag, so the check
            // and a concurrent reset do not interleave.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so every change report returns false and schedules nothing.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There are no values to apply, so a rebind only resets the flag; hasPendingBindings
            // then stays false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
