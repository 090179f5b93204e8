/*
 * Concrete binding for a match detail screen built on EventListBinding. mapBindings collects 82
 * view slots, and the constructor passes 70 of them to the base class. A single lazily created
 * click listener forwards clicks on 17 views to the bound ViewCallback. As in the other bindings,
 * bindViewModel sets dirty bit 0x1 and invalidateAll sets 0x2. executeBindings snapshots and
 * clears those bits, then attaches the listener to every clickable view, or a null listener when
 * no view model is bound.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvenia.v9.R;

import app.ui.callback.ViewCallback;

@SuppressWarnings("unchecked")
public final class MatchDetailBinding extends EventListBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps 66 view ids to slots 16 to 81. Slots 0 to 15 are absent from this table and are
        // located through their layout tags during mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clMain, 16);
        sViewsWithIds.put(R.id.givHighlightLobby, 17);
        sViewsWithIds.put(R.id.clVideoContainer, 18);
        sViewsWithIds.put(R.id.clMediaHeader, 19);
        sViewsWithIds.put(R.id.llTeamInfo, 20);
        sViewsWithIds.put(R.id.llMediaHomeCard, 21);
        sViewsWithIds.put(R.id.tvMediaHomeYellowCard, 22);
        sViewsWithIds.put(R.id.tvMediaHomeRedCard, 23);
        sViewsWithIds.put(R.id.ivMediaHomeTeamBadge, 24);
        sViewsWithIds.put(R.id.clDetails, 25);
        sViewsWithIds.put(R.id.tvMediaTime, 26);
        sViewsWithIds.put(R.id.tvMediaHomeScore, 27);
        sViewsWithIds.put(R.id.tvMediaVS, 28);
        sViewsWithIds.put(R.id.tvMediaAwayScore, 29);
        sViewsWithIds.put(R.id.ivMediaAwayTeamBadge, 30);
        sViewsWithIds.put(R.id.llMediaAwayCard, 31);
        sViewsWithIds.put(R.id.tvMediaAwayYellowCard, 32);
        sViewsWithIds.put(R.id.tvMediaAwayRedCard, 33);
        sViewsWithIds.put(R.id.ivMediaOrientation, 34);
        sViewsWithIds.put(R.id.llMediaBuffer, 35);
        sViewsWithIds.put(R.id.llMediaControls, 36);
        sViewsWithIds.put(R.id.spinnerMedia, 37);
        sViewsWithIds.put(R.id.clSportDetailHeader, 38);
        sViewsWithIds.put(R.id.clAppBar, 39);
        sViewsWithIds.put(R.id.ivClose, 40);
        sViewsWithIds.put(R.id.clTeamDetails, 41);
        sViewsWithIds.put(R.id.clTeamDetailsHeader, 42);
        sViewsWithIds.put(R.id.tvVersus, 43);
        sViewsWithIds.put(R.id.ivHomeTeam, 44);
        sViewsWithIds.put(R.id.tvHomeTeamName, 45);
        sViewsWithIds.put(R.id.ivAwayTeam, 46);
        sViewsWithIds.put(R.id.tvAwayTeamName, 47);
        sViewsWithIds.put(R.id.clHomeTeam, 48);
        sViewsWithIds.put(R.id.tvHomeTeamRedCardCount, 49);
        sViewsWithIds.put(R.id.tvHomeTeamYellowCardCount, 50);
        sViewsWithIds.put(R.id.clAwayTeam, 51);
        sViewsWithIds.put(R.id.tvAwayTeamRedCardCount, 52);
        sViewsWithIds.put(R.id.tvAwayTeamYellowCardCount, 53);
        sViewsWithIds.put(R.id.tvGameTime, 54);
        sViewsWithIds.put(R.id.tvHomeTeamScore, 55);
        sViewsWithIds.put(R.id.tvAwayTeamScore, 56);
        sViewsWithIds.put(R.id.cvScores, 57);
        sViewsWithIds.put(R.id.rvScores, 58);
        sViewsWithIds.put(R.id.clFT, 59);
        sViewsWithIds.put(R.id.tvFT, 60);
        sViewsWithIds.put(R.id.tvFTHome, 61);
        sViewsWithIds.put(R.id.tvFTAway, 62);
        sViewsWithIds.put(R.id.clHT, 63);
        sViewsWithIds.put(R.id.tvHT, 64);
        sViewsWithIds.put(R.id.tvHTHome, 65);
        sViewsWithIds.put(R.id.tvHTAway, 66);
        sViewsWithIds.put(R.id.clCorner, 67);
        sViewsWithIds.put(R.id.tvCorner, 68);
        sViewsWithIds.put(R.id.tvCornerHome, 69);
        sViewsWithIds.put(R.id.tvCornerAway, 70);
        sViewsWithIds.put(R.id.clPanel, 71);
        sViewsWithIds.put(R.id.llPanel, 72);
        sViewsWithIds.put(R.id.ivGround, 73);
        sViewsWithIds.put(R.id.clMarkets, 74);
        sViewsWithIds.put(R.id.ivCollapseDetails, 75);
        sViewsWithIds.put(R.id.rvBetType, 76);
        sViewsWithIds.put(R.id.sflMarkets, 77);
        sViewsWithIds.put(R.id.rvMarkets, 78);
        sViewsWithIds.put(R.id.progressBar, 79);
        sViewsWithIds.put(R.id.tvLoading, 80);
        sViewsWithIds.put(R.id.tvNoData, 81);
    }
    /**
     * Shared by all 17 clickable views and created on the first pass that has a non-null view
     * model. After that, only its handler is updated.
     */
    @Nullable
    public MatchDetailClickListener mClickListener;

    public MatchDetailBinding(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The 82 slots cover indices 0 to 81, matching the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 82, null, sViewsWithIds));
    }
    private MatchDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts and their order must match the EventListBinding constructor parameters and the
        // layout's actual view types. A mismatch throws ClassCastException when the binding is
        // built. Some mapped slots, such as 21, 25 and 28, are not passed on.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[67]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[59]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[63]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[71]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[57]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[75]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[73]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[72]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (com.airbnb.lottie.LottieAnimationView) bindings[79]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[76]
            , (androidx.recyclerview.widget.RecyclerView) bindings[78]
            , (androidx.recyclerview.widget.RecyclerView) bindings[58]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[77]
            , (android.widget.Spinner) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[47]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[52]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[56]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[53]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[70]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[69]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[60]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[62]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[61]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[54]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[64]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[66]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[65]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[45]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[49]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[55]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[50]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[80]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (com.n8.sbk.view.common.N8TextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[81]
            );
        // These views were located through binding tags, which are cleared here, together with the
        // root container's tag, once mapping has finished.
        this.headerLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.resultLayout.setTag(null);
        this.eventLayout.setTag(null);
        this.oddsLayout.setTag(null);
        this.backButton.setTag(null);
        this.closeButton.setTag(null);
        this.iconEnd.setTag(null);
        this.iconSecond.setTag(null);
        this.iconEighth.setTag(null);
        this.iconNinth.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.secondPlayerView.setTag(null);
        this.resultText.setTag(null);
        this.footerText.setTag(null);
        this.tipText.setTag(null);
        setRootTag(root);
        // This schedules the first pass. Because no view model is bound yet, that pass sets null
        // listeners on all 17 views.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate bit with no variable behind it. Assigning it discards
                // any pending 0x1, which is fine because executeBindings checks both bits with the
                // mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Pending whenever any bit is set. The result goes false only after executeBindings
            // has cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is handled, and it is cast to ViewCallback. Other ids leave the
        // binding untouched and return false.
        if (1 == variableId) {
            bindViewModel((ViewCallback) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void bindViewModel(@Nullable ViewCallback ViewModel) {
        // Writes mViewModel, a field inherited from EventListBinding, before marking it dirty, so
        // the pass that follows reads the new value.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property 1 is reported changed to observers of this binding, and a rebind is then
        // requested so executeBindings runs.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock. A bindViewModel call during this pass sets a new bit
        // and causes another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewCallback viewModel = this.mViewModel;
        MatchDetailClickListener clickListenerJavaAppUiCallbackViewCallback = null;

        // Example: bindViewModel(vm) sets 0x1, and 0x1 & 0x3 is nonzero. With vm non-null, the
        // listener is created on first use and its handler is set to vm.
        if (((dirtyFlags & 0x3L) != 0) && viewModel != null) {
            clickListenerJavaAppUiCallbackViewCallback = mClickListener;

            if (clickListenerJavaAppUiCallbackViewCallback == null) {
                clickListenerJavaAppUiCallbackViewCallback = new MatchDetailClickListener();
                mClickListener = clickListenerJavaAppUiCallbackViewCallback;
            }
            clickListenerJavaAppUiCallbackViewCallback.handler = viewModel;
        }
        // The listener goes on 17 views, including noticeText and rateText, whose tags are not
        // cleared in the constructor. When the view model is null, every one of these views gets a
        // null listener, while mClickListener keeps its previous handler.
        if ((dirtyFlags & 0x3L) != 0) {
            this.headerLayout.setOnClickListener(clickListenerJavaAppUiCallbackViewCallback);
            this.contentLayout.setOnClickListener(clickListenerJavaAppUiCallbackViewCallback);
            this.resultLayout.setOnClickListener(clickListenerJavaAppUiCallbackViewCallback);
            this.eventLayout.setOnClickListener(clickListenerJavaAppUiCallbackViewCallback);
            this.noticeText.setOnClickListener(clickListenerJavaAppUiCallbackViewCallback);
            this.oddsLayout.setOnClickListener(clickListenerJavaAppUiCallbackViewCallback);
            this.backButton.setOnClickListener(clickListenerJavaAppUiCallbackViewCallback);
            this.closeButton.setOnClickListener(clickListenerJavaAppUiCallbackViewCallback);
            this.iconEnd.setOnClickListener(clickListenerJavaAppUiCallbackViewCallback);
            this.iconSecond.setOnClickListener(clickListenerJavaAppUiCallbackViewCallback);
            this.iconEighth.setOnClickListener(clickListenerJavaAppUiCallbackViewCallback);
            this.iconNinth.setOnClickListener(clickListenerJavaAppUiCallbackViewCallback);
            this.secondPlayerView.setOnClickListener(clickListenerJavaAppUiCallbackViewCallback);
            this.resultText.setOnClickListener(clickListenerJavaAppUiCallbackViewCallback);
            this.footerText.setOnClickListener(clickListenerJavaAppUiCallbackViewCallback);
            this.tipText.setOnClickListener(clickListenerJavaAppUiCallbackViewCallback);
            this.rateText.setOnClickListener(clickListenerJavaAppUiCallbackViewCallback);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
