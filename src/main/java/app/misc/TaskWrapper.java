package app.misc;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.e1_2;
import androidx.recyclerview.widget.v_2;

import app.databinding.MainPageBinding;
import app.databinding2.MediaPlayerBase;
import app.databinding2.ProfileCompletionBinding;
import app.databinding2.SportLobbyPipBinding;
import app.common.base.FragmentHostBottomSheet;
import app.mail.NotificationFragment;
import app.mail.NotificationViewModel;
import app.profile.DobFullNameHandler;
import app.profile.PersonalInfoViewModel;
import app.jalroto.CancelWithdrawalDialogHandler;
import app.live.GoalState;
import app.live.GoalTracker;
import app.live.SoundToastSettingBottomSheet;
import app.sbk.util.SbkUtils;
import app.lobby.events.BetMarketAdapter;
import app.lobby.events.JalveDorAdapter2;
import app.jalvedor.JalveDorController;
import app.util.BetErrorCode;
import app.util.BetPreferences;
import app.util.ProductCategory;
import app.util.UiHelper;

import jalvedor.DelayedJalveDorTask;
import jalvedor.GeneralBetParlayDialog;

import com.n8.sbk.model.sbkmodel.GeneralBetOptionData;
import com.n8.sbk.model.sbkmodel.GeneralSportCount;
import com.n8.sbk.model.sbkmodel.bb.BBMatchBetData;
import com.n8.sbk.model.sbkmodel.bb.BBMatchDetailDataModel;
import com.n8.sbk.model.sbkmodel.bb.responses.BBResponse;
import com.n8.sbk.model.sbkmodel.bb.responses.ResponseBBMatchBetBatch;
import com.n8.sbk.model.sbkmodel.jalvedor.JalveDorInfo;
import com.n8.sbk.model.sbkmodel.jalvedor.JalveDorOption;
import com.n8.sbk.model.sbkmodel.im.GetBetInfoModel;
import com.n8.sbk.model.sbkmodel.im.responses.ResponseGetFavEventsModel;
import com.n8.sbk.model.sbkmodel.im.responses.ResponseWagerSelectionInfo;
import com.n8.sbk.view.sportbook.SportBookLobbyFragment;
import com.n8.sbk.view.sportbook.general.GeneralSportDetailsFragment;
import com.v9.app.data.services.model.response.statement.GetAccountJalroToResponse;
import com.v9.app.domain.entity.Notification;
import com.v9.app.domain.entity.ParticipateGame;
import com.v9.app.ui.memberprofile.EditPersonalInformationFragment;
import com.v9.app.ui.promotion.PromotionDetailFragment;
import com.v9.app.ui.jalroto.JalroToFragment;
import com.selvenia.v9.R;

import deviceinfo.DeviceInfoProvider;

import app.util3.FileTypeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import app.util.Views;
import app.util.Alerts;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import prompt.Decryptor;

import textstyle.AppointmentFontStyler;

import viewext.ViewUtils;

import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * Each instance binds one of several bundled actions to a target and payload; kind picks the
 * action, and target and payload are cast to the types that action expects, so a mismatched pair
 * fails with a ClassCastException at run time.
 */
public final class TaskWrapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    // selects which bundled action this instance runs
    public final int kind;

    public final Object target;
    public final Object payload;

    /**
     * Kinds 0, 1, 2 and 20 return a computed value; every other kind falls through to execute()
     * and returns the unit value.
     */
    @Override
    public final Object invoke() {
        final kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (kind) {
            case 0:
                Context applicationContext = (Context) target;
                Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                String name = ((SessionSettingsStore) payload).settingsFileName;
                Intrinsics.checkNotNullParameter(name, "name");
                // The settings name gets the ".preferences_pb" suffix, e.g.
                // "firebase_session_settings" becomes "firebase_session_settings.preferences_pb".
                String fileName = (name + ".preferences_pb");
                Intrinsics.checkNotNullParameter(fileName, "fileName");
                // The file sits under "datastore/" in the app's files directory, resolved from the
                // application context so it does not depend on the caller's context.
                return new File(applicationContext.getApplicationContext().getFilesDir(), ("datastore/" + fileName));
            case 1:
                DeviceInfoProvider deviceInfoProvider = (DeviceInfoProvider) payload;
                Context context = (Context) target;
                deviceInfoProvider.getClass();
                ContentResolver contentResolver = context.getContentResolver();
                // The id is read from the Google services content provider; on devices without it
                // the query returns null or throws, and this kind returns null.
                Uri uri = Uri.parse("content://com.google.android.gsf.gservices");
                String[] selectionArgs = {"android_id"};
                try {
                    Cursor cursor = contentResolver.query(uri, null, null, selectionArgs, null);
                    if (cursor != null) {
                        // The value is taken from the second column, so a row with fewer than two
                        // columns is treated as no result.
                        if (cursor.moveToFirst() && cursor.getColumnCount() >= 2) {
                            try {
                                String rawId = cursor.getString(1);
                                Intrinsics.checkNotNullExpressionValue(rawId, "cursor.getString(1)");
                                // The stored value is a decimal number and is returned as hex,
                                // e.g. "255" becomes "ff"; a non-numeric value falls through to
                                // return null.
                                String androidId = Long.toHexString(Long.parseLong(rawId));
                                // The cursor is closed on both the success path and the
                                // fallthrough path, but not if an exception other than
                                // NumberFormatException escapes mid-read.
                                cursor.close();
                                return androidId;
                            } catch (NumberFormatException ignored) {
                            }
                        }
                        cursor.close();
                    }
                } catch (Exception ignored) {
                }
                return null;
            case 2:
                SpannableString headline = (SpannableString) target;
                // Builds two lines: the headline styled with 13 and a newline, then the payload
                // wrapped in parentheses styled with 10, e.g. "(text)".
                return AppointmentFontStyler.append(
                        new SpannableString(TextUtils.concat(AppointmentFontStyler.applyStyle(13,
                                new SpannableString(headline)), "\n")), AppointmentFontStyler.applyStyle(10,
                        new SpannableString(CommonUtils2.formatChecked(new Object[]{(SpannableString) payload}, 1, "(%s)",
                                "format(format, *args)"))));
            case 20:
                // The target is a provider invoked for a fresh parameters holder; the payload is
                // appended to its list and the same holder is returned.
                yq.a_2 parametersHolder = (yq.a_2) ((kotlin.jvm.functions.Function0) target).invoke();
                e1_2 value = (e1_2) payload;
                parametersHolder.getClass();
                Intrinsics.checkNotNullParameter(value, "value");
                parametersHolder.a.add(value);
                return parametersHolder;
        }
        execute();
        return unit;
    }

    public final void execute() {
        switch (kind) {
            case 3:
                GoalState goalState = (GoalState) target;
                GoalTracker goalTracker = (GoalTracker) payload;
                int goalStateFlag = GoalState.REQUEST_CODE;
                goalState.getClass();
                // The listener fires at most once while enabled; notified stays true afterwards,
                // so later calls do nothing until it is reset elsewhere.
                if (goalTracker.enabled && !goalTracker.notified) {
                    goalTracker.listener.onGoalScored();
                    goalTracker.notified = true;
                }
                return;
            case 4:
                Context context = (Context) target;
                FragmentActivity hostActivity = null;
                // The sheet needs a fragment manager, so it is shown only when the context is an
                // AppCompatActivity; any other context silently skips it.
                if (context instanceof AppCompatActivity) {
                    hostActivity = (AppCompatActivity) context;
                }
                if (hostActivity != null) {
                    GoalState toastGoalState = (GoalState) payload;
                    new SoundToastSettingBottomSheet(toastGoalState.getOnSoundToastPushToggled()).show(
                            hostActivity.getSupportFragmentManager(), "SoundToastSettingBottomSheetDialog");
                }
                return;
            case 5:
                SportBookLobbyFragment sportBookLobbyFragment = (SportBookLobbyFragment) target;
                int lobbyFlag = SportBookLobbyFragment.ZERO;
                // Switching sport resets the lobby to a fresh state: loading shown, favorites and
                // filter cleared, counters and queries reset, before groups are rebuilt.
                sportBookLobbyFragment.showLoading(true);
                sportBookLobbyFragment.clearLobbyState();
                GeneralSportCount generalSportCount = (GeneralSportCount) payload;
                sportBookLobbyFragment.sportSelectionId = generalSportCount.getSportId();
                // The competition id is the absolute value of the sport id, so a negative sport id
                // still gives a non-negative competition id.
                sportBookLobbyFragment.competitionId = Math.abs(generalSportCount.getSportId());
                if (sportBookLobbyFragment.favoritesOnly) {
                    sportBookLobbyFragment.favoritesOnly = false;
                    sportBookLobbyFragment.favoriteLeagueIds = kotlin.collections.CollectionsKt.emptyList();
                }
                // Events are refreshed here only when a filter was on; otherwise the group rebuild
                // below reloads them.
                if (sportBookLobbyFragment.isFilterOn) {
                    sportBookLobbyFragment.isFilterOn = false;
                    sportBookLobbyFragment.refreshEvents2();
                }
                MainPageBinding headerBinding = (MainPageBinding) sportBookLobbyFragment.binding;
                if (headerBinding != null) {
                    ConstraintLayout headerLayout = headerBinding.headerLayout;
                    if (headerLayout != null) {
                        ViewUtils.hide(headerLayout);
                    }
                }
                sportBookLobbyFragment.currentCount = 1;
                sportBookLobbyFragment.adapterReady = false;
                sportBookLobbyFragment.isLive = false;
                MainPageBinding mainPageBinding = (MainPageBinding) sportBookLobbyFragment.binding;
                TextView textView = mainPageBinding != null ? mainPageBinding.descText : null;
                if (textView != null) {
                    textView.setText(UiHelper.INSTANCE.getString(R.string.n8sbk_all_selection));
                }
                sportBookLobbyFragment.refreshCount = 0;
                sportBookLobbyFragment.dateFilter = "";
                sportBookLobbyFragment.lastQuery = "";
                sportBookLobbyFragment.maxDisplayCount = 1;
                sportBookLobbyFragment.allLeagueIds = new ArrayList();
                sportBookLobbyFragment.resetParlayState();
                // Without the adapter group this throws, reporting the "leagueIMAdapter" property
                // as uninitialized.
                JalveDorController jalveDorController = sportBookLobbyFragment.adapterGroup;
                if (jalveDorController != null) {
                    jalveDorController.items = new ArrayList();
                    sportBookLobbyFragment.cancelPendingCallbacks();
                    sportBookLobbyFragment.resetFilteredEvents();
                    sportBookLobbyFragment.expandedGroups = new ArrayList();
                    sportBookLobbyFragment.collapsedGroups = new LinkedHashMap();
                    sportBookLobbyFragment.applyGroups(sportBookLobbyFragment.expandedGroups);
                    sportBookLobbyFragment.updateRefreshIntervals();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("leagueIMAdapter");
                throw null;
            case 6:
                try {
                    GeneralBetParlayDialog generalBetParlayDialog = (GeneralBetParlayDialog) payload;
                    // Status code 100 skips the rejection check; otherwise any selection with
                    // status 381 stops the update, while a null selection list lets it continue.
                    if (((GetBetInfoModel) target).getStatusCode() != 100) {
                        List<ResponseWagerSelectionInfo> wagerSelectionInfos = ((GetBetInfoModel) target).getWagerSelectionInfos();
                        // null when there are no selections, false when any selection has status 381
                        Boolean noneRejected;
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
                        if (noneRejected != null && !Intrinsics.areEqual(noneRejected, Boolean.TRUE)) {
                            return;
                        }
                    }
                    JalveDorInfo jalveDorInfo = SbkUtils.buildJalveDorInfo2(((GetBetInfoModel) target),
                            generalBetParlayDialog.betOptions);
                    // Selections whose status is one of these two error codes are flagged as
                    // market-changed on the matching option.
                    Iterable errorCodes = CollectionsKt.listOf(new BetErrorCode[]{BetErrorCode.MARKET_NOT_AVAILABLE,
                            BetErrorCode.ODDS_HANDICAP_IS_DIFFERENT_FROM_SUBMITTED_VALUE});
                    ArrayList errorCodeValues = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(errorCodes));
                    Iterator codeIterator = errorCodes.iterator();
                    while (codeIterator.hasNext()) {
                        errorCodeValues.add(Integer.valueOf(((BetErrorCode) codeIterator.next()).code));
                    }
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
                                // Options are matched to selections by event id; only the first
                                // option with that event id is flagged.
                                if (((GeneralBetOptionData) next).getEventId() == responseWagerSelectionInfo.getEventId()) {
                                    matched = next;
                                    break;
                                }
                            }
                            GeneralBetOptionData generalBetOptionData = (GeneralBetOptionData) matched;
                            if (generalBetOptionData != null) {
                                generalBetOptionData.setIsMarketDiffed(errorCodeValues.contains(responseWagerSelectionInfo.getStatus()));
                            }
                        }
                    }
                    // Errors while applying bet info are logged and swallowed so the dialog stays
                    // open.
                    GeneralBetParlayDialog.applyJalveDorInfo((GeneralBetParlayDialog) payload, jalveDorInfo);
                } catch (Throwable error) {
                    Log.e("err onIMBetInfoParlay", String.valueOf(error.getMessage()));
                }
                return;
            case 7:
                BBMatchDetailDataModel matchDetail = (BBMatchDetailDataModel) ((BBResponse) target).getData();
                if (matchDetail != null) {
                    GeneralBetParlayDialog parlayDialog = (GeneralBetParlayDialog) payload;
                    GeneralBetOptionData updatedOption = FileTypeUtils.findBetOptionData(matchDetail, parlayDialog.betOptions, false);
                    if (updatedOption != null) {
                        Iterable currentOptions = parlayDialog.betOptions;
                        // The option with the same event id is replaced by the updated one,
                        // keeping list order.
                        ArrayList replacedOptions = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(currentOptions));
                        for (Object option : currentOptions) {
                            replacedOptions.add(
                                    ((GeneralBetOptionData) option).getEventId() == updatedOption.getEventId() ? updatedOption : (GeneralBetOptionData) option);
                        }
                        parlayDialog.betOptions = new java.util.ArrayList(replacedOptions);
                    }
                }
                GeneralBetParlayDialog dialog = (GeneralBetParlayDialog) payload;
                int dialogFlag = GeneralBetParlayDialog.NO_STATE;
                dialog.getJalveDorRepository().saveBetDataList(dialog.betOptions, dialog.sbkProvider);
                Handler handler = dialog.handler;
                if (handler != null) {
                    // Pending callbacks are cleared before posting, so only one delayed bet slip
                    // task is queued at a time; it runs after 3000 ms.
                    handler.removeCallbacksAndMessages(null);
                }
                Handler delayedHandler = dialog.handler;
                if (delayedHandler != null) {
                    delayedHandler.postDelayed(new DelayedJalveDorTask(dialog, 3), 3000L);
                }
                return;
            case 8:
                try {
                    // Bet slip info is applied only when the response succeeded, has code 0 and
                    // carries data.
                    if (((ResponseBBMatchBetBatch) target).getSuccess() && ((ResponseBBMatchBetBatch) target).getCode() == 0 && ((ResponseBBMatchBetBatch) target).getData() != null) {
                        JalveDorInfo info = FileTypeUtils.toJalveDorInfo(((ResponseBBMatchBetBatch) target).getData());
                        GeneralBetParlayDialog.applyJalveDorInfo((GeneralBetParlayDialog) payload, info);
                    }
                } catch (Throwable error) {
                    Log.e("Failed setupBetDataBB", String.valueOf(error.getMessage()));
                }
                return;
            case 9:
                BBMatchBetData data = ((ResponseBBMatchBetBatch) target).getData();
                if (data != null) {
                    ((ObjectRef) payload).a = kotlin.collections.CollectionsKt.firstOrNull(FileTypeUtils.toJalveDorInfo(data).getBetOptions());
                }
                return;
            case 10:
                v_2 recyclerTarget = (v_2) ((ObjectRef) target).a;
                if (recyclerTarget != null) {
                    recyclerTarget.b((JalveDorAdapter2) payload);
                }
                return;
            case 11:
                BetMarketAdapter betMarketAdapter = (BetMarketAdapter) target;
                // Toggles the key: present means collapsed, so a second tap expands it again.
                if (betMarketAdapter.collapsedItems.contains((String) payload)) {
                    betMarketAdapter.collapsedItems.remove((String) payload);
                } else {
                    betMarketAdapter.collapsedItems.add((String) payload);
                }
                return;
            case 12:
                GeneralSportDetailsFragment generalSportDetailsFragment = (GeneralSportDetailsFragment) target;
                int sportDetailsFlag = GeneralSportDetailsFragment.DEFAULT_STATE;
                generalSportDetailsFragment.getBetPreferences().saveSportFavEvents(((ResponseGetFavEventsModel) payload).getSports());
                return;
            case 13:
                try {
                    if (((ResponseBBMatchBetBatch) target).getSuccess() && ((ResponseBBMatchBetBatch) target).getCode() == 0) {
                        ((ResponseBBMatchBetBatch) target).getData();
                    }
                    BBMatchBetData batchData = ((ResponseBBMatchBetBatch) target).getData();
                    // Data is required here; a null batch fails this check and is caught and
                    // logged below.
                    Intrinsics.checkNotNull(batchData);
                    Iterable betOptions = FileTypeUtils.toJalveDorInfo(batchData).getBetOptions();
                    ArrayList changedOptions = new ArrayList();
                    Iterator changedIterator = betOptions.iterator();
                    while (changedIterator.hasNext()) {
                        Object candidate = changedIterator.next();
                        // Only options whose market was replaced carry an old market id; they are
                        // matched to stored options by event id and old market id.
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
                                if (generalBetOptionData.getEventId() == detailsFragment.eventId && generalBetOptionData.getMarketId() == intValue) {
                                    matched = candidateOption;
                                    break;
                                }
                            }
                            GeneralBetOptionData storedOption = (GeneralBetOptionData) matched;
                            if (storedOption != null) {
                                // The stored option takes the new market id, handicap and odds so
                                // the saved parlay follows the replacement market.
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
                    ProductCategory productCategory = ((GeneralSportDetailsFragment) payload).category;
                    // A null category fails here and is logged, so nothing is saved.
                    Intrinsics.checkNotNull(productCategory);
                    betPreferences.saveBetDataList(storedOptions, productCategory);
                } catch (Throwable error) {
                    Log.e("Error refreshParlayData", String.valueOf(error.getMessage()));
                }
                return;
            case 14:
                ViewGroup.LayoutParams layoutParams = ((FrameLayout) target).getLayoutParams();
                int height = 0;
                Activity activity = ((FragmentHostBottomSheet) payload).getActivity();
                if (activity != null) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        View decorView = window.getDecorView();
                        if (decorView != null) {
                            // The sheet height is the window height minus 130 converted units;
                            // with no activity, window or decor view the height becomes 0.
                            height = decorView.getMeasuredHeight() - Views.dpToPx(130);
                        }
                    }
                }
                layoutParams.height = height;
                return;
            case 15:
                ((SportLobbyPipBinding) target).cardView.setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(
                        ((MediaPlayerBase) payload).getRoot().getContext(), R.color.transparent));
                return;
            case 16:
                EditPersonalInformationFragment editPersonalInformationFragment = (EditPersonalInformationFragment) target;
                // The prompt opens only while the full name is still empty.
                if (EditPersonalInformationFragment.viewModelOf(editPersonalInformationFragment).getFullName().length() == 0) {
                    Decryptor.launchPrompt(editPersonalInformationFragment,
                            new DobFullNameHandler((ProfileCompletionBinding) payload, editPersonalInformationFragment),
                            ((PersonalInfoViewModel) editPersonalInformationFragment.getViewModel()).selectedDate);
                }
                return;
            case 17:
                Notification notification = (Notification) target;
                if (!notification.isRead()) {
                    NotificationFragment notificationFragment = (NotificationFragment) payload;
                    int notificationFlag = NotificationFragment.initialValue;
                    NotificationViewModel notificationViewModel = (NotificationViewModel) notificationFragment.getViewModel();
                    notificationViewModel.getClass();
                    ArrayList announcementIds;
                    // Type 1 announcement ids go to the selected list, all others to the pending
                    // list; an id already present is not added twice, and read notifications are
                    // skipped.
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
            case 18:
                PromotionDetailFragment promotionDetailFragment = (PromotionDetailFragment) target;
                m9.i_2 promotionDialog = promotionDetailFragment.callback;
                if (promotionDialog != null) {
                    // The dialog is dismissed before participating so it does not stay over the
                    // result.
                    promotionDialog.dismiss();
                }
                promotionDetailFragment.getViewModel().participate((ParticipateGame) payload);
                return;
            case 19:
                JalroToFragment jalroToFragment = (JalroToFragment) target;
                String cancelDesc = jalroToFragment.getResources().getString(R.string.statement_cancel_withdrawal_desc);
                String cancelTitle = jalroToFragment.getResources().getString(R.string.statement_cancel_withdrawal);
                String keepLabel = jalroToFragment.getResources().getString(R.string.keep);
                String cancelLabel = jalroToFragment.getResources().getString(R.string.alert_btn_cancel);
                Intrinsics.checkNotNullExpressionValue(cancelDesc, "getString(R.string.state\u2026t_cancel_withdrawal_desc)");
                Intrinsics.checkNotNullExpressionValue(cancelTitle, "getString(R.string.statement_cancel_withdrawal)");
                // The cancel-withdrawal dialog gets the cancel label with the handler and the keep
                // label as the second button.
                Alerts.showAlertDialog(jalroToFragment, cancelDesc, cancelTitle, cancelLabel,
                        new CancelWithdrawalDialogHandler(jalroToFragment, (GetAccountJalroToResponse) payload), keepLabel, null, true);
                return;
            case 21:
                qq.b_2 dispatcher = (qq.b_2) target;
                List items = (List) payload;
                dispatcher.a.a(items, dispatcher.b);
                return;
            default:
                vq.c_2 holder = (vq.c_2) target;
                // The holder value is created lazily once and reused on later calls.
                if (holder.b == null) {
                    holder.b = holder.a((yd.e_2) payload);
                }
                return;
        }
    }

    public TaskWrapper(Object target, int kind, Object payload) {
        super(0);
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Shortcut for the device id lookup; it always selects kind 1.
     */
    public TaskWrapper(DeviceInfoProvider deviceInfoProvider, Context context) {
        super(0);
        this.kind = 1;
        this.payload = deviceInfoProvider;
        this.target = context;
    }
}
