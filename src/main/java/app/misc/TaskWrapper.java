/*
 * Bundles many unrelated deferred UI and bet-data actions into one zero-argument callable. The int
 * kind picks a switch branch in execute(), and that branch casts target and payload to the types
 * it expects. invoke() runs the branch and returns kotlin.Unit, so an instance can be passed
 * wherever a Function0 is taken. Kinds with no branch, such as 0 or 5, fall off the switch and do
 * nothing. A kind paired with objects of the wrong types throws ClassCastException, which only
 * kinds 6, 8 and 13 catch and log.
 */
package app.misc;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DiffUtil;

import app.databinding2.MediaPlayerBase;
import app.databinding2.ProfileCompletionBinding;
import app.databinding2.SportLobbyPipBinding;
import app.mail.NotificationFragment;
import app.mail.NotificationViewModel;
import app.profile.DobFullNameHandler;
import app.jalroto.CancelWithdrawalDialogHandler;
import app.live.GoalState;
import app.live.SoundToastSettingBottomSheet;
import app.sbk.util.SbkUtils;
import app.lobby.events.BetMarketAdapter;
import app.lobby.events.JalveDorAdapter2;
import app.util.BetErrorCode;
import app.util.BetPreferences;
import app.util.ProductCategory;

import jalvedor.DelayedJalveDorTask;
import jalvedor.JalveDorDialog;

import com.n8.sbk.model.sbkmodel.GeneralBetOptionData;
import com.n8.sbk.model.sbkmodel.bb.BBMatchBetData;
import com.n8.sbk.model.sbkmodel.bb.BBMatchDetailDataModel;
import com.n8.sbk.model.sbkmodel.bb.responses.BBResponse;
import com.n8.sbk.model.sbkmodel.bb.responses.ResponseBBMatchBetBatch;
import com.n8.sbk.model.sbkmodel.jalvedor.JalveDorInfo;
import com.n8.sbk.model.sbkmodel.jalvedor.JalveDorOption;
import com.n8.sbk.model.sbkmodel.im.GetBetInfoModel;
import com.n8.sbk.model.sbkmodel.im.responses.ResponseGetFavEventsModel;
import com.n8.sbk.model.sbkmodel.im.responses.ResponseWagerSelectionInfo;
import com.n8.sbk.view.sportbook.general.GeneralSportDetailsFragment;
import com.v9.app.data.services.model.response.statement.GetAccountJalroToResponse;
import com.v9.app.domain.entity.Notification;
import com.v9.app.ui.memberprofile.EditPersonalInformationFragment;
import com.v9.app.ui.jalroto.JalroToFragment;
import com.selvenia.v9.R;


import mapping.BBEventMapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.util.Alerts;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import app.picker.DatePickers;



import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * Extends Lambda so the Kotlin runtime sees a callable of arity zero; the three fields are final
 * and are set once in the constructor.
 */
public final class TaskWrapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    // selects which bundled action this instance runs
    public final int kind;

    /**
     * The object the chosen action reads or changes, such as a Context, a response model, an
     * adapter or a fragment; its type depends on kind.
     */
    public final Object target;
    /**
     * The second input of the action; for kind 9 it is a Ref.ObjectRef that the action writes its
     * result into.
     */
    public final Object payload;

    /**
     * Every kind runs execute() and returns the unit value.
     */
    @Override
    public final Object invoke() {
        final kotlin.Unit unit = kotlin.Unit.INSTANCE;
        execute();
        return unit;
    }

    /**
     * Each branch ends in return, so branches never fall through into one another; a kind without
     * a case leaves the method with no effect.
     */
    public final void execute() {
        switch (kind) {
            // Shows the sound-toast bottom sheet only when the context is an AppCompatActivity,
            // whose support fragment manager it needs; any other context does nothing.
            case 4:
                Context context = (Context) target;
                FragmentActivity hostActivity = null;
                if (context instanceof AppCompatActivity) {
                    hostActivity = (AppCompatActivity) context;
                }
                if (hostActivity != null) {
                    // The sheet takes its toggle callback from the GoalState payload and is shown
                    // under a fixed tag.
                    GoalState toastGoalState = (GoalState) payload;
                    new SoundToastSettingBottomSheet(toastGoalState.getOnSoundToastPushToggled()).show(
                            hostActivity.getSupportFragmentManager(), "SoundToastSettingBottomSheetDialog");
                }
                return;
            // Refreshes a parlay dialog from an IM bet-info response held in target, with the
            // JalveDorDialog as payload.
            case 6:
                try {
                    JalveDorDialog generalBetParlayDialog = (JalveDorDialog) payload;
                    // Status code 100 skips the per-selection check; for any other code, the
                    // selections decide whether the dialog is updated at all.
                    if (((GetBetInfoModel) target).getStatusCode() != 100) {
                        List<ResponseWagerSelectionInfo> wagerSelectionInfos = ((GetBetInfoModel) target).getWagerSelectionInfos();
                        // null when there are no selections, false when any selection has status 381
                        Boolean noneRejected;
                        // Example: statuses [0, 381] set allClear to false and stop the loop at
                        // the second entry; statuses [0, 0] leave it true.
                        if (wagerSelectionInfos != null) {
                            boolean allClear = true;
                            for (ResponseWagerSelectionInfo selectionInfo : wagerSelectionInfos) {
                                if (selectionInfo.getStatus() == 381) {
                                    allClear = false;
                                    break;
                                }
                            }
                            noneRejected = allClear;
                        } else {
                            noneRejected = null;
                        }
                        // Only an explicit false stops here; a null list (noneRejected null) and
                        // an all-clear list both go on to build and apply the info.
                        if (noneRejected != null && !Intrinsics.areEqual(noneRejected, Boolean.TRUE)) {
                            return;
                        }
                    }
                    // Built from the response and the dialog's current option list before the
                    // market flags below are set.
                    JalveDorInfo jalveDorInfo = SbkUtils.buildJalveDorInfo(((GetBetInfoModel) target),
                            generalBetParlayDialog.betOptions);
                    // Turns the two enum constants into their int codes so they can be compared
                    // with each selection's status.
                    Iterable errorCodes = CollectionsKt.listOf(new BetErrorCode[]{BetErrorCode.MARKET_NOT_AVAILABLE,
                            BetErrorCode.ODDS_HANDICAP_IS_DIFFERENT_FROM_SUBMITTED_VALUE});
                    ArrayList errorCodeValues = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(errorCodes, 10));
                    Iterator codeIterator = errorCodes.iterator();
                    while (codeIterator.hasNext()) {
                        errorCodeValues.add(Integer.valueOf(((BetErrorCode) codeIterator.next()).code));
                    }
                    // Each selection is matched to the first bet option with the same event ID by
                    // a linear search; a selection with no matching option is skipped.
                    Iterable selectionInfos = ((GetBetInfoModel) target).getWagerSelectionInfos();
                    if (selectionInfos != null) {
                        Iterator selectionIterator = selectionInfos.iterator();
                        while (selectionIterator.hasNext()) {
                            ResponseWagerSelectionInfo responseWagerSelectionInfo = (ResponseWagerSelectionInfo) selectionIterator.next();
                            Iterator optionIterator = generalBetParlayDialog.betOptions.iterator();
                            Object matched;
                            while (true) {
                                if (!optionIterator.hasNext()) {
                                    matched = null;
                                    break;
                                }
                                Object next = optionIterator.next();
                                if (((GeneralBetOptionData) next).getEventId() == responseWagerSelectionInfo.getEventId()) {
                                    matched = next;
                                    break;
                                }
                            }
                            GeneralBetOptionData generalBetOptionData = (GeneralBetOptionData) matched;
                            if (generalBetOptionData != null) {
                                // The flag is written on every matched option, so an option whose
                                // status is neither code is set to false. Example: a status equal
                                // to MARKET_NOT_AVAILABLE's code gives true.
                                generalBetOptionData.setIsMarketDiffed(errorCodeValues.contains(responseWagerSelectionInfo.getStatus()));
                            }
                        }
                    }
                    JalveDorDialog.applyJalveDorInfo((JalveDorDialog) payload, jalveDorInfo);
                } catch (Throwable error) {
                    Log.e("err onIMBetInfoParlay", String.valueOf(error.getMessage()));
                }
                return;
            // Merges a BB match-detail response into the parlay dialog, then saves and reschedules
            // whether or not the response had data.
            case 7:
                BBMatchDetailDataModel matchDetail = (BBMatchDetailDataModel) ((BBResponse) target).getData();
                if (matchDetail != null) {
                    JalveDorDialog parlayDialog = (JalveDorDialog) payload;
                    // A null result from the mapper leaves the option list as it is.
                    GeneralBetOptionData updatedOption = BBEventMapper.findBetOptionData(matchDetail, parlayDialog.betOptions, false);
                    if (updatedOption != null) {
                        Iterable currentOptions = parlayDialog.betOptions;
                        ArrayList replacedOptions = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(currentOptions, 10));
                        // Every option that shares the updated option's event ID is replaced.
                        // Example: event IDs [5, 7, 5] with an update for 5 give [updated, the
                        // option for 7, updated].
                        for (Object option : currentOptions) {
                            replacedOptions.add(
                                    ((GeneralBetOptionData) option).getEventId() == updatedOption.getEventId() ? updatedOption : (GeneralBetOptionData) option);
                        }
                        // Assigns a new list rather than changing the old one in place.
                        parlayDialog.betOptions = new java.util.ArrayList(replacedOptions);
                    }
                }
                JalveDorDialog dialog = (JalveDorDialog) payload;
                int dialogFlag = JalveDorDialog.NO_STATE;
                // The options are saved with the dialog's provider before the refresh is
                // rescheduled.
                dialog.getJalveDorRepository().saveBetDataList(dialog.betOptions, dialog.sbkProvider);
                Handler handler = dialog.handler;
                if (handler != null) {
                    // A null token removes every pending callback and message on this handler, so
                    // repeated calls leave only the one task posted below instead of stacking
                    // refreshes.
                    handler.removeCallbacksAndMessages(null);
                }
                Handler delayedHandler = dialog.handler;
                if (delayedHandler != null) {
                    // Posts DelayedJalveDorTask(dialog, 3) to run after 3000 ms; a null handler
                    // means nothing is scheduled.
                    delayedHandler.postDelayed(new DelayedJalveDorTask(dialog, 3), 3000L);
                }
                return;
            // Applies a BB batch response to the dialog only when success is true, code is 0 and
            // data is present; any other response leaves the dialog unchanged, and mapping errors
            // are only logged.
            case 8:
                try {
                    if (((ResponseBBMatchBetBatch) target).getSuccess() && ((ResponseBBMatchBetBatch) target).getCode() == 0 && ((ResponseBBMatchBetBatch) target).getData() != null) {
                        JalveDorInfo info = BBJalveDorMapper.toJalveDorInfo(((ResponseBBMatchBetBatch) target).getData());
                        JalveDorDialog.applyJalveDorInfo((JalveDorDialog) payload, info);
                    }
                } catch (Throwable error) {
                    Log.e("Failed setupBetDataBB", String.valueOf(error.getMessage()));
                }
                return;
            // Writes the first mapped bet option into the ObjectRef payload, or null when the
            // mapped list is empty; when the response has no data, the ref keeps its earlier
            // value.
            case 9:
                BBMatchBetData data = ((ResponseBBMatchBetBatch) target).getData();
                if (data != null) {
                    ((ObjectRef) payload).element = kotlin.collections.CollectionsKt.firstOrNull(BBJalveDorMapper.toJalveDorInfo(data).getBetOptions());
                }
                return;
            // If the ObjectRef target holds null, the adapter payload gets no updates; otherwise
            // the diff's changes are dispatched to it.
            case 10:
                DiffUtil.DiffResult recyclerTarget = (DiffUtil.DiffResult) ((ObjectRef) target).element;
                if (recyclerTarget != null) {
                    recyclerTarget.dispatchUpdatesTo((JalveDorAdapter2) payload);
                }
                return;
            // Toggles the payload key in the adapter's collapsedItems: a present key is removed
            // and an absent one added, so two calls restore the original state. No notify call is
            // made here.
            case 11:
                BetMarketAdapter betMarketAdapter = (BetMarketAdapter) target;
                if (betMarketAdapter.collapsedItems.contains((String) payload)) {
                    betMarketAdapter.collapsedItems.remove((String) payload);
                } else {
                    betMarketAdapter.collapsedItems.add((String) payload);
                }
                return;
            // Stores the sports list from the favourite-events payload through the fragment's bet
            // preferences.
            case 12:
                GeneralSportDetailsFragment generalSportDetailsFragment = (GeneralSportDetailsFragment) target;
                int sportDetailsFlag = GeneralSportDetailsFragment.DEFAULT_STATE;
                generalSportDetailsFragment.getBetPreferences().saveSportFavEvents(((ResponseGetFavEventsModel) payload).getSports());
                return;
            // Applies market changes from a BB batch response to the details fragment's stored
            // options, then saves them.
            case 13:
                try {
                    // Any response without success true and code 0 ends here with nothing saved.
                    if (!(((ResponseBBMatchBetBatch) target).getSuccess() && ((ResponseBBMatchBetBatch) target).getCode() == 0)) {
                        return;
                    }
                    BBMatchBetData batchData = ((ResponseBBMatchBetBatch) target).getData();
                    // A null data field throws here; the catch logs it and nothing is saved.
                    Intrinsics.checkNotNull(batchData);
                    Iterable betOptions = BBJalveDorMapper.toJalveDorInfo(batchData).getBetOptions();
                    ArrayList changedOptions = new ArrayList();
                    Iterator changedIterator = betOptions.iterator();
                    while (changedIterator.hasNext()) {
                        Object candidate = changedIterator.next();
                        // Only options with a non-null old market ID are kept for the update
                        // below.
                        if (((JalveDorOption) candidate).getOldMarketId() != null) {
                            changedOptions.add(candidate);
                        }
                    }
                    GeneralSportDetailsFragment detailsFragment = (GeneralSportDetailsFragment) payload;
                    Iterator changedOptionIterator = changedOptions.iterator();
                    while (changedOptionIterator.hasNext()) {
                        JalveDorOption jalveDorOption = (JalveDorOption) changedOptionIterator.next();
                        Number oldMarketId = jalveDorOption.getOldMarketId();
                        if (oldMarketId != null) {
                            // The Number is narrowed with intValue() so it can be compared with
                            // the stored market IDs.
                            int intValue = oldMarketId.intValue();
                            Iterator storedIterator = detailsFragment.betOptions.iterator();
                            Object matched;
                            while (true) {
                                if (!storedIterator.hasNext()) {
                                    matched = null;
                                    break;
                                }
                                Object candidateOption = storedIterator.next();
                                GeneralBetOptionData generalBetOptionData = (GeneralBetOptionData) candidateOption;
                                // A stored option matches when its event ID equals the fragment's
                                // own eventId, not the option's, and its market ID equals the old
                                // one; only the first match is changed.
                                if (generalBetOptionData.getEventId() == detailsFragment.eventId && generalBetOptionData.getMarketId() == intValue) {
                                    matched = candidateOption;
                                    break;
                                }
                            }
                            GeneralBetOptionData storedOption = (GeneralBetOptionData) matched;
                            if (storedOption != null) {
                                // Example: old market 12 with new market 15 turns the stored
                                // option (fragment event, market 12) into market 15 with the new
                                // handicap and odds. Changes are applied in list order, so a later
                                // old ID can match an option already updated in this loop.
                                storedOption.setMarketId(jalveDorOption.getMarketId());
                            }
                            if (storedOption != null) {
                                storedOption.setHandicap(jalveDorOption.getHandicap());
                            }
                            if (storedOption != null) {
                                storedOption.setOdds(jalveDorOption.getOdds());
                            }
                        }
                    }
                    GeneralSportDetailsFragment refreshFragment = (GeneralSportDetailsFragment) payload;
                    int refreshFlag = GeneralSportDetailsFragment.DEFAULT_STATE;
                    BetPreferences betPreferences = refreshFragment.getBetPreferences();
                    List storedOptions = ((GeneralSportDetailsFragment) payload).betOptions;
                    ProductCategory productCategory = ((GeneralSportDetailsFragment) payload).productCategory;
                    Intrinsics.checkNotNull(productCategory);
                    // Saves every stored option, changed or not; a null productCategory throws
                    // before the save, and the catch logs it.
                    betPreferences.saveBetDataList(storedOptions, productCategory);
                } catch (Throwable error) {
                    Log.e("Error refreshParlayData", String.valueOf(error.getMessage()));
                }
                return;
            // Makes the PiP card transparent, resolving the colour with the context of the payload
            // binding's root view.
            case 15:
                ((SportLobbyPipBinding) target).cvSportLobbyPIP.setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(
                        ((MediaPlayerBase) payload).getRoot().getContext(), R.color.transparent));
                return;
            // Opens a date picker only while the view model's full name is empty, starting from
            // its selectedDate; a non-empty name does nothing.
            case 16:
                EditPersonalInformationFragment editPersonalInformationFragment = (EditPersonalInformationFragment) target;
                if (editPersonalInformationFragment.getViewModel().getFullName().length() == 0) {
                    DatePickers.showDatePicker(editPersonalInformationFragment,
                            new DobFullNameHandler((ProfileCompletionBinding) payload, editPersonalInformationFragment),
                            editPersonalInformationFragment.getViewModel().selectedDate);
                }
                return;
            // Records the announcement ID of an unread notification; a notification that is
            // already read is ignored.
            case 17:
                Notification notification = (Notification) target;
                if (!notification.isRead()) {
                    NotificationFragment notificationFragment = (NotificationFragment) payload;
                    NotificationViewModel notificationViewModel = notificationFragment.getViewModel();
                    notificationViewModel.getClass();
                    ArrayList announcementIds;
                    // Type 1 goes to selectedItems and every other type to pendingItems; an ID
                    // already in its list returns early, so this path adds no duplicates.
                    if (notification.getAnnouncementType() == 1) {
                        announcementIds = notificationViewModel.selectedItems;
                        if (announcementIds.contains(notification.getAnnouncementId())) {
                            return;
                        }
                    } else {
                        announcementIds = notificationViewModel.pendingItems;
                        if (announcementIds.contains(notification.getAnnouncementId())) {
                            return;
                        }
                    }
                    announcementIds.add(notification.getAnnouncementId());
                }
                return;
            // Shows the cancel-withdrawal alert built from four string resources, with a
            // CancelWithdrawalDialogHandler bound to the fragment and the payload response.
            case 19:
                JalroToFragment jalroToFragment = (JalroToFragment) target;
                String cancelDesc = jalroToFragment.getResources().getString(R.string.statement_cancel_withdrawal_desc);
                String cancelTitle = jalroToFragment.getResources().getString(R.string.statement_cancel_withdrawal);
                String keepLabel = jalroToFragment.getResources().getString(R.string.keep);
                String cancelLabel = jalroToFragment.getResources().getString(R.string.alert_btn_cancel);
                // Throws NullPointerException if either string is null; this branch has no catch.
                Intrinsics.checkNotNullExpressionValue(cancelDesc, "getString(R.string.state\u2026t_cancel_withdrawal_desc)");
                Intrinsics.checkNotNullExpressionValue(cancelTitle, "getString(R.string.statement_cancel_withdrawal)");
                Alerts.showAlertDialog(jalroToFragment, cancelDesc, cancelTitle, cancelLabel,
                        new CancelWithdrawalDialogHandler(jalroToFragment, (GetAccountJalroToResponse) payload), keepLabel, null, true);
                return;
        }
    }

    /**
     * super(0) sets the lambda's arity to zero to match Function0; kind is not checked, so an
     * unhandled value builds an instance that does nothing.
     */
    public TaskWrapper(Object target, int kind, Object payload) {
        super(0);
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
}
