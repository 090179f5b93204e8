/*
 * Performs the refresh work of a JalveDorDialog as Kotlin Function0 actions, with mode picking the
 * step: fetching, attaching a pre-draw hook, syncing selected bet options with the latest market
 * data, rebuilding the list UI, or marking pending market checks as failed. Sync and rebuild share
 * the dialog's betOptions list and the isMarketClosed and isMarketDiffed flags on each option.
 * Case 2 raises the diffed flag for closed markets, case 3 asks the provider presenter for fresh
 * event details on those options and schedules onBetOptionsChanged three seconds later, and case 4
 * turns still-diffed options into failed ones so case 2 stops raising them.
 */
package jalvedor;

import android.os.Looper;
import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.JalveDorBaseBinding2;
import app.lobby.events.JalveDorAdapter;
import app.lobby.events.JalveDorAdapter2;
import app.lobby.events.DeferredTaskAction;
import app.misc.TaskWrapper;
import app.util.BetOptionStatus;
import androidx.core.view.OneShotPreDrawListener;
import app.betting.BbSessionController;
import com.n8.sbk.model.sbkmodel.GeneralBetOptionData;
import com.n8.sbk.model.sbkmodel.jalvedor.JalveDorOption;
import com.n8.sbk.model.sbkmodel.jalvedor.JalveDorSetting;
import jalvedor.ParlayListPreDrawAction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class JalveDorUpdateAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Chosen at construction; 0 and any value above 4 both call fetchJalveDor.
     */
    public final int mode;
    public final JalveDorDialog fragment;

    public JalveDorUpdateAction(JalveDorDialog fragment, int mode) {
        super(0);
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every mode delegates to execute and returns Unit, so the action fits callers that take a
        // Kotlin Function0, such as BackgroundTasks.runInBackground.
        switch (this.mode) {
            case 0:
                execute();
                return kotlin.Unit.INSTANCE;
            case 1:
                execute();
                return kotlin.Unit.INSTANCE;
            case 2:
                execute();
                return kotlin.Unit.INSTANCE;
            case 3:
                execute();
                return kotlin.Unit.INSTANCE;
            case 4:
                execute();
                return kotlin.Unit.INSTANCE;
            default:
                execute();
                return kotlin.Unit.INSTANCE;
        }
    }

    public final void execute() {
        switch (this.mode) {
            case 0:
                this.fragment.fetchJalveDor();
                return;
            case 1:
                RecyclerView recyclerView = this.fragment.getBinding().rvParlayDetails;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvParlayDetails");
                // OneShotPreDrawListener runs ParlayListPreDrawAction once, just before the list's
                // next draw, and then removes itself.
                OneShotPreDrawListener.add(recyclerView, new ParlayListPreDrawAction(recyclerView));
                return;
            case 2:
                JalveDorDialog generalBetParlayDialog = this.fragment;
                try {
                    // For each selected option, finds the first entry in currentOptions with the
                    // same market id and a non-null selection id equal to the option's; a null
                    // selection id never matches.
                    for (GeneralBetOptionData generalBetOptionData : generalBetParlayDialog.betOptions) {
                        Object obj;
                        Iterator it = generalBetParlayDialog.currentOptions.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                obj = null;
                                break;
                            }
                            obj = it.next();
                            JalveDorOption jalveDorOption = (JalveDorOption) obj;
                            boolean z = jalveDorOption.getMarketId() == generalBetOptionData.getMarketId();
                            if (z) {
                                Integer selectionId = jalveDorOption.getSelectionId();
                                z = selectionId != null && selectionId.intValue() == generalBetOptionData.getSelectionId();
                            }
                            if (z) {
                                break;
                            }
                        }
                        JalveDorOption jalveDorOption2 = (JalveDorOption) obj;
                        // An option with no match counts as closed, as does a match whose status
                        // is in CLOSED_STATUSES.
                        generalBetOptionData.setIsMarketClosed(jalveDorOption2 == null || kotlin.collections.CollectionsKt.listOf(BetOptionStatus.CLOSED_STATUSES).contains(jalveDorOption2.getStatus()));
                        // The diffed flag copies the closed flag only while the option is not yet
                        // diffed and has no earlier failure, so once raised it stays until case 4
                        // clears it.
                        if (!generalBetOptionData.getIsMarketDiffed() && !generalBetOptionData.getMarketDiffFailed()) {
                            generalBetOptionData.setIsMarketDiffed(generalBetOptionData.getIsMarketClosed());
                        }
                        Integer statusId;
                        if (jalveDorOption2 != null) {
                            generalBetOptionData.setOdds(jalveDorOption2.getOdds());
                            generalBetOptionData.setHandicap(jalveDorOption2.getHandicap());
                            generalBetOptionData.setDisplayOdds(jalveDorOption2.getDisplayOdds());
                            generalBetOptionData.setIMBetData(jalveDorOption2.getIMBetData());
                            statusId = jalveDorOption2.getStatusId();
                        } else {
                            // Without a match, odds, handicap, display odds and bet data keep
                            // their previous values, while the status becomes -1, in-play false
                            // and the score an empty string.
                            statusId = -1;
                        }
                        generalBetOptionData.setStatusId(statusId);
                        generalBetOptionData.setInPlay(jalveDorOption2 != null && jalveDorOption2.getInPlay());
                        generalBetOptionData.setTeamsScore(jalveDorOption2 != null ? jalveDorOption2.getSoccerScore() : "");
                    }
                    return;
                } catch (Throwable unused) {
                    return;
                }
            case 3:
                JalveDorDialog generalBetParlayDialog2 = this.fragment;
                JalveDorAdapter jalveDorAdapter = generalBetParlayDialog2.jalveDorAdapter;
                List<GeneralBetOptionData> betOptions = generalBetParlayDialog2.betOptions;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(betOptions, "betOptionDataList");
                jalveDorAdapter.setViewPoolOrListener(generalBetParlayDialog2);
                // The adapter gets its own copy of the list; the previous-items list is filled
                // only while it is empty, so it keeps the first snapshot across later refreshes.
                jalveDorAdapter.setCollapsedIdsOrItems(new java.util.ArrayList(betOptions));
                if (((List) jalveDorAdapter.getSelectedIdOrPreviousItems()).isEmpty()) {
                    jalveDorAdapter.setSelectedIdOrPreviousItems(new java.util.ArrayList(betOptions));
                }
                // Rebinds every row in place without a structural change, so row positions stay as
                // they are.
                jalveDorAdapter.notifyItemRangeChanged(0, jalveDorAdapter.getItemCount());
                JalveDorAdapter2 jalveDorAdapter2 = this.fragment.jalveDorController;
                List<JalveDorSetting> list = generalBetParlayDialog2.betSettings;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "betSettingList");
                kotlin.jvm.internal.Ref.ObjectRef ref = new kotlin.jvm.internal.Ref.ObjectRef();
                // Both background steps get the same ObjectRef holder, which is the only value the
                // two share in this call.
                BackgroundTasks.runInBackground(new DeferredTaskAction(jalveDorAdapter2, list, ref, generalBetParlayDialog2, 0), new TaskWrapper(ref, 10, jalveDorAdapter2));
                if (this.fragment.isFirstLoad) {
                    JalveDorDialog generalBetParlayDialog3 = this.fragment;
                    // The flag is cleared before posting, so only the first rebuild schedules the
                    // 100 ms delayed mode 0 task.
                    generalBetParlayDialog3.isFirstLoad = false;
                    new Handler(Looper.getMainLooper()).postDelayed(new DelayedJalveDorTask(generalBetParlayDialog3, 0), 100L);
                }
                JalveDorBaseBinding2 jalveDorBaseBinding2 = this.fragment.getBinding();
                JalveDorDialog generalBetParlayDialog4 = this.fragment;
                jalveDorBaseBinding2.tvSelectionCount.setText(String.valueOf(generalBetParlayDialog4.betOptions.size()));
                // The ConcatAdapter and vertical layout manager are attached only while the list
                // has no adapter; it shows jalveDorAdapter rows first, then the controller's rows,
                // and later rebuilds reuse it.
                if (generalBetParlayDialog4.getBinding().rvParlayDetails.getAdapter() == null) {
                    generalBetParlayDialog4.adapter = new androidx.recyclerview.widget.ConcatAdapter(generalBetParlayDialog4.jalveDorAdapter, jalveDorAdapter2);
                    JalveDorBaseBinding2 jalveDorBaseBinding22 = generalBetParlayDialog4.getBinding();
                    generalBetParlayDialog4.getActivity();
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(generalBetParlayDialog4.getActivity(), LinearLayoutManager.VERTICAL, false);
                    RecyclerView recyclerView2 = jalveDorBaseBinding22.rvParlayDetails;
                    recyclerView2.setLayoutManager(linearLayoutManager);
                    recyclerView2.setAdapter(generalBetParlayDialog4.adapter);
                }
                // Removing the item animator means the range change above redraws rows without
                // change animations.
                this.fragment.getBinding().rvParlayDetails.setItemAnimator(null);
                JalveDorBaseBinding2 jalveDorBaseBinding23 = this.fragment.getBinding();
                DelayedJalveDorTask delayedJalveDorTask = new DelayedJalveDorTask(this.fragment, 1);
                // Posting to the view queues updateTotals to run on the main thread after this
                // method returns, rather than during it.
                jalveDorBaseBinding23.rvParlayDetails.post(delayedJalveDorTask);
                boolean z2 = false;
                List<GeneralBetOptionData> list2 = this.fragment.betOptions;
                // Sets z2 when any selected option is closed; an empty list leaves it false and
                // skips the detail requests.
                if (!(list2 instanceof Collection) || !list2.isEmpty()) {
                    Iterator<GeneralBetOptionData> it2 = list2.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            break;
                        } else if (it2.next().getIsMarketClosed()) {
                            z2 = true;
                            break;
                        }
                    }
                }
                if (z2) {
                    JalveDorDialog generalBetParlayDialog5 = this.fragment;
                    Iterable options = generalBetParlayDialog5.betOptions;
                    ArrayList<GeneralBetOptionData> arrayList = new ArrayList();
                    for (Object element : options) {
                        GeneralBetOptionData betOption = (GeneralBetOptionData) element;
                        boolean z3 = false;
                        // Both closed and diffed options are re-requested, so an option diffed in
                        // an earlier sync is asked for again even if it now reads open.
                        if (betOption.getIsMarketClosed() || betOption.getIsMarketDiffed()) {
                            z3 = true;
                        }
                        if (z3) {
                            arrayList.add((GeneralBetOptionData) element);
                        }
                    }
                    for (GeneralBetOptionData option : arrayList) {
                        // The provider ordinal picks the presenter: 0 uses bbPresenter with the
                        // event id, 1 uses imPresenter with the sport id and a one-item event
                        // list, any other ordinal sends nothing, and a null presenter is skipped.
                        int ordinal = generalBetParlayDialog5.sbkProvider.ordinal();
                        if (ordinal == 0) {
                            BbSessionController accountsController = generalBetParlayDialog5.bbPresenter;
                            if (accountsController != null) {
                                accountsController.requestEventDetails(option.getEventId());
                            }
                        } else if (ordinal == 1) {
                            SbkBetPresenter betPresenter = generalBetParlayDialog5.imPresenter;
                            if (betPresenter != null) {
                                SbkBetPresenter.requestEventDetails(betPresenter, option.getSportId(), kotlin.collections.CollectionsKt.listOf(option.getEventId()), null, 60);
                            }
                        }
                    }
                }
                Handler handler = this.fragment.handler;
                if (handler != null) {
                    // Without a handler no follow-up runs; otherwise mode 2 calls
                    // onBetOptionsChanged after 3000 ms.
                    handler.postDelayed(new DelayedJalveDorTask(this.fragment, 2), 3000L);
                    return;
                }
                return;
            case 4:
                JalveDorDialog generalBetParlayDialog6 = this.fragment;
                Iterable options2 = generalBetParlayDialog6.betOptions;
                ArrayList<GeneralBetOptionData> arrayList2 = new ArrayList();
                for (Object element2 : options2) {
                    // Every option still diffed is marked failed and un-diffed, which blocks case
                    // 2 from raising the flag again for it.
                    if (((GeneralBetOptionData) element2).getIsMarketDiffed()) {
                        arrayList2.add((GeneralBetOptionData) element2);
                    }
                }
                for (GeneralBetOptionData betOption2 : arrayList2) {
                    betOption2.setIsMarketDiffed(false);
                    betOption2.setMarketDiffFailed(true);
                }
                return;
            default:
                this.fragment.fetchJalveDor();
                return;
        }
    }
}
