/*
 * Binds the main sportsbook page layout, locating the 32 views listed by id plus 11 views found by
 * their binding tags, and passing them to MainPageBinding. Setting a ViewCallback view model marks
 * bit 0x1 dirty and requests a rebind. executeBindings then attaches one shared
 * JalveDorClickListener2 to ten of these views, so any click reaches the view model's onViewShown
 * with the clicked view. The view model tells the views apart only by the View it receives.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.n8.sbk.utils.SegmentController;
import com.n8.sbk.view.common.N8TextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhpan.indicator.IndicatorView;

import app.ui.callback.ViewCallback;

public final class SportBookBinding extends MainPageBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        // Ids start at slot 11 because slots 0 to 10 are taken by views carrying binding tags,
        // which mapBindings places by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selvenia.v9.R.id.userInputBlocker, 11);
        sViewsWithIds.put(com.selvenia.v9.R.id.clLoader, 12);
        sViewsWithIds.put(com.selvenia.v9.R.id.ivSplashAppIcon, 13);
        sViewsWithIds.put(com.selvenia.v9.R.id.scSportBook, 14);
        sViewsWithIds.put(com.selvenia.v9.R.id.mlSportBook, 15);
        sViewsWithIds.put(com.selvenia.v9.R.id.givHighlightLobby, 16);
        sViewsWithIds.put(com.selvenia.v9.R.id.clSportBookHeader, 17);
        sViewsWithIds.put(com.selvenia.v9.R.id.tvBalanceAmount, 18);
        sViewsWithIds.put(com.selvenia.v9.R.id.vpPopular, 19);
        sViewsWithIds.put(com.selvenia.v9.R.id.indicatorPopular, 20);
        sViewsWithIds.put(com.selvenia.v9.R.id.hsvGamePlay, 21);
        sViewsWithIds.put(com.selvenia.v9.R.id.scGamePlay, 22);
        sViewsWithIds.put(com.selvenia.v9.R.id.barrier, 23);
        sViewsWithIds.put(com.selvenia.v9.R.id.constraintLayout4, 24);
        sViewsWithIds.put(com.selvenia.v9.R.id.clSportContainer, 25);
        sViewsWithIds.put(com.selvenia.v9.R.id.rvSportTypes, 26);
        sViewsWithIds.put(com.selvenia.v9.R.id.viewSeparator, 27);
        sViewsWithIds.put(com.selvenia.v9.R.id.clFilterContainer, 28);
        sViewsWithIds.put(com.selvenia.v9.R.id.tvSortTime, 29);
        sViewsWithIds.put(com.selvenia.v9.R.id.ivSortTime, 30);
        sViewsWithIds.put(com.selvenia.v9.R.id.ivSortLeague, 31);
        sViewsWithIds.put(com.selvenia.v9.R.id.tvSortLeague, 32);
        sViewsWithIds.put(com.selvenia.v9.R.id.rvBetTypes, 33);
        sViewsWithIds.put(com.selvenia.v9.R.id.clDateFilter, 34);
        sViewsWithIds.put(com.selvenia.v9.R.id.rvEarlyDateFilter, 35);
        sViewsWithIds.put(com.selvenia.v9.R.id.sflMarkets, 36);
        sViewsWithIds.put(com.selvenia.v9.R.id.rvEvents, 37);
        sViewsWithIds.put(com.selvenia.v9.R.id.progressBar, 38);
        sViewsWithIds.put(com.selvenia.v9.R.id.clNoData, 39);
        sViewsWithIds.put(com.selvenia.v9.R.id.tvNoData, 40);
        sViewsWithIds.put(com.selvenia.v9.R.id.clWebViewLayout, 41);
        sViewsWithIds.put(com.selvenia.v9.R.id.webViewLayout, 42);
    }
    /**
     * Stays null until a rebind sees a non-null view model; a later null view model clears the
     * listeners but keeps this instance.
     */
    public JalveDorClickListener2 mCallback2;

    /**
     * Starts at -1, with all bits set; the constructor's invalidateAll narrows it to 2.
     */
    public long mDirtyFlags = -1L;

    public SportBookBinding(View root, DataBindingComponent bindingComponent) {
        // 43 slots, indices 0 to 42, matching the highest id slot above.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 43, null, sViewsWithIds));
    }

    private SportBookBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Each cast must match the view type at that slot or construction fails with
        // ClassCastException; for example, slot 38, progressBar, is taken as a
        // LottieAnimationView.
        super(bindingComponent, root, (TextView) bindings[3], (ConstraintLayout) bindings[34],
                (ConstraintLayout) bindings[12], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[39],
                (ConstraintLayout) bindings[10], (ConstraintLayout) bindings[17], (PlayerView) bindings[16],
                (IndicatorView) bindings[20], (ImageView) bindings[1], (ConstraintLayout) bindings[9],
                (ImageView) bindings[2], (ImageView) bindings[5], (AppCompatImageView) bindings[4],
                (ImageView) bindings[31], (ImageView) bindings[30], (LinearLayout) bindings[7],
                (MotionLayout) bindings[15], (LottieAnimationView) bindings[38], (RecyclerView) bindings[33],
                (RecyclerView) bindings[35], (RecyclerView) bindings[37], (RecyclerView) bindings[26],
                (SegmentController) bindings[22], (SegmentController) bindings[14],
                (SmartRefreshLayout) bindings[36], (N8TextView) bindings[18], (N8TextView) bindings[6],
                (AppCompatTextView) bindings[40], (N8TextView) bindings[8], (N8TextView) bindings[32],
                (N8TextView) bindings[29], (ViewPager2) bindings[19]);
        // Slot 28 is not among the constructor arguments, so it is stored in filterLayout directly
        // after super returns.
        this.filterLayout = (View) bindings[28];
        // Clears the binding tags on these views now that mapBindings has used them to fill the
        // array.
        this.titleView.setTag(null);
        this.emptyStateLayout.setTag(null);
        this.errorLayout.setTag(null);
        this.backgroundImage.setTag(null);
        this.promoLayout.setTag(null);
        this.iconLeft.setTag(null);
        this.iconRight.setTag(null);
        this.refreshIcon.setTag(null);
        this.actionBar.setTag(null);
        this.descText.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 forces a full rebind; it falls inside the 0x3 mask tested in
            // executeBindings.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 1:
                setViewModel((app.ui.callback.ViewCallback) variable);
                return true;
        }
        // Only variable id 1, the view model, is accepted; other ids return false.
        return false;
    }

    @Override
    public final void setViewModel(ViewCallback viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 bit, so a queued full rebind still happens.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told that variable id 1 changed before the rebind is
        // requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a setViewModel call arriving mid-pass sets
            // fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.ui.callback.ViewCallback viewModel = mViewModel;
        JalveDorClickListener2 clickListener = null;

        // Flags of 0x1 from setViewModel and 0x2 from invalidateAll both pass this test; with
        // flags of 0, nothing is rebound.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // One listener instance is reused and pointed at the current view model
                    clickListener = ((mCallback2 == null) ? (mCallback2 = new JalveDorClickListener2()) : mCallback2);
                    // Because the listener is shared, views already holding it switch to the new
                    // view model as well.
                    clickListener.presenter = viewModel;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null view model, clickListener is null, so these calls remove the listeners;
            // emptyStateLayout gets none in either case.
            this.titleView.setOnClickListener(clickListener);
            this.errorLayout.setOnClickListener(clickListener);
            this.backgroundImage.setOnClickListener(clickListener);
            this.promoLayout.setOnClickListener(clickListener);
            this.iconLeft.setOnClickListener(clickListener);
            this.iconRight.setOnClickListener(clickListener);
            this.refreshIcon.setOnClickListener(clickListener);
            this.actionBar.setOnClickListener(clickListener);
            this.descText.setOnClickListener(clickListener);
            this.priceText.setOnClickListener(clickListener);
        }
    }
}
