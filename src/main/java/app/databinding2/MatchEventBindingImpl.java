/*
 * Binds a match-details layout with two included team-info sub-layouts, plus likes, handicap and
 * over/under odds and results for home, draw and away. Views and the two child bindings are mapped
 * once into a 33-slot array. The children are registered as contained, and invalidation, pending
 * checks, execution and the lifecycle owner fan out from here to both. dirtyFlags uses bits 0x1
 * and 0x2 for reported field changes and 0x4 for a full invalidation.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class MatchEventBindingImpl extends EuroMatchDetailsBinding  {

    /* 变量声明__start */
    public static final IncludedLayouts includes;
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;
    /* 变量声明__end */

    static {
        // 33 slots: root at 0, include hosts at 1 and 2, their child bindings at 3 and 4, and ids
        // 5 to 32 below.
        includes = new IncludedLayouts(33);
        // The view at index 1 contains one item_event_euro_match_pc_pattern include, whose binding
        // is stored in slot 3; the include under index 2 goes to slot 4.
        includes.setIncludes(1
                , new String[]{"item_event_euro_match_pc_pattern"}
                , new int[]{3}
                , new int[]{R.layout.item_event_euro_match_pc_pattern});
        includes.setIncludes(2
                , new String[]{"item_event_euro_match_pc_pattern"}
                , new int[]{4}
                , new int[]{R.layout.item_event_euro_match_pc_pattern});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.clTop, 5);
        viewIds.put(R.id.llLottieHome, 6);
        viewIds.put(R.id.lottieLikeHome, 7);
        viewIds.put(R.id.tvLikeHome, 8);
        viewIds.put(R.id.ivImgHomeAh, 9);
        viewIds.put(R.id.ivImgHomeOU, 10);
        viewIds.put(R.id.llHomeBetInfoAh, 11);
        viewIds.put(R.id.tvHomeOver, 12);
        viewIds.put(R.id.tvHomeOddsAh, 13);
        viewIds.put(R.id.llAwayBetInfoAh, 14);
        viewIds.put(R.id.tvAwayUnder, 15);
        viewIds.put(R.id.tvAwayOddsAh, 16);
        viewIds.put(R.id.ivImgAwayOU, 17);
        viewIds.put(R.id.ivImgAwayAh, 18);
        viewIds.put(R.id.ivImgHomeOne, 19);
        viewIds.put(R.id.tvHomeOne, 20);
        viewIds.put(R.id.llLottieDraw, 21);
        viewIds.put(R.id.lottieLikeDraw, 22);
        viewIds.put(R.id.tvLikeDraw, 23);
        viewIds.put(R.id.ivImgAwayTwo, 24);
        viewIds.put(R.id.tvHomeTwo, 25);
        viewIds.put(R.id.llLottieAway, 26);
        viewIds.put(R.id.lottieLikeAway, 27);
        viewIds.put(R.id.tvLikeAway, 28);
        viewIds.put(R.id.vDashedLine, 29);
        viewIds.put(R.id.clBottom, 30);
        viewIds.put(R.id.llHomeResult, 31);
        viewIds.put(R.id.llAwayResult, 32);
    }

    /* 初始化__start */
    public MatchEventBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, includes, viewIds));
    }

    /* 视图只映射一次, 再交给父类 */
    private MatchEventBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: clBottom (30) comes
        // first, and the include bindings are cast from slots 3 and 4 to PatternBinding.
        super(bindingComponent, root, (ConstraintLayout) bindings[30], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[2], (PatternBinding) bindings[3], (PatternBinding) bindings[4], (AppCompatImageView) bindings[18], (AppCompatImageView) bindings[17], (AppCompatImageView) bindings[24], (AppCompatImageView) bindings[9], (AppCompatImageView) bindings[10], (AppCompatImageView) bindings[19], (LinearLayoutCompat) bindings[14], (LinearLayoutCompat) bindings[32], (LinearLayoutCompat) bindings[11], (LinearLayoutCompat) bindings[31], (LottieAnimationView) bindings[27], (LottieAnimationView) bindings[22], (LottieAnimationView) bindings[7], (V9TextView) bindings[16], (V9TextView) bindings[15], (V9TextView) bindings[13], (V9TextView) bindings[12], (V9TextView) bindings[28], (V9TextView) bindings[23], (V9TextView) bindings[8], (View) bindings[29]);
        this.clHomeTeamInfo.setTag(null);
        this.clAwayTeamInfo.setTag(null);
        // Marks each child as contained in this binding, so a rebind a child requests goes through
        // this one.
        super.setContainedBinding(this.includeHomeTeamInfo);
        super.setContainedBinding(this.includeAwayTeamInfo);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Must run after super() has assigned both include fields, because invalidateAll calls
        // into them.
        invalidateAll();

    }
    /* 初始化__end */


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0 and 1 with fieldId 0 change the flags; any other combination returns
        // false.
        switch (localFieldId) {
            case 0: {
                if (fieldId == 0) {
                    synchronized(this) {
                            // ORs in 0x1 and keeps other bits; for example, flags of 0x4 become
                            // 0x5.
                            dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                return onSecondIncludeChange(fieldId);
            }
        }
        return false;
    }

    /**
     * Same rule as slot 0, but it sets bit 0x2, so the two sources stay distinguishable in
     * dirtyFlags.
     */
    public boolean onSecondIncludeChange(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * 变量设置回调: BR ID变量设置方法,setter设置变量的时候回调
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Own flags are cleared before the children run, so a change recorded while they
            // execute leaves this binding pending again.
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.includeHomeTeamInfo);
        ViewDataBinding.executeBindingsOn(this.includeAwayTeamInfo);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is an assignment, not an OR, so any 0x1 or 0x2 bits are replaced by 0x4.
            dirtyFlags = 0x4L;
        }
        // Invalidates both children as well, so their views are rebound along with this one.
        includeHomeTeamInfo.invalidateAll();
        includeAwayTeamInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or either child has work; the children are checked only when the
        // own flags are zero.
        if (includeHomeTeamInfo.hasPendingBindings()) {
            return true;
        }
        if (includeAwayTeamInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to both children, keeping all three bindings on one lifecycle.
        includeHomeTeamInfo.setLifecycleOwner(lifecycleOwner);
        includeAwayTeamInfo.setLifecycleOwner(lifecycleOwner);
    }

}
