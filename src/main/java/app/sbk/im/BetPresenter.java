/*
 * Builds sportsbook requests, logs network frames, manages header lists, tracks connection state,
 * computes list padding and parses JSON responses, with the int type choosing which of these roles
 * an instance plays. Every role keeps its two collaborators in the untyped fields ref and extra,
 * and each method casts them to the types it needs. Calling a method on an instance built for
 * another role therefore fails with a ClassCastException or a NullPointerException. The
 * constructor picks the role, and the methods for that role then reuse the same pair of objects on
 * each call.
 */
package app.sbk.im;

import android.graphics.Point;

import androidx.recyclerview.widget.RecyclerView;

import app.betting.SbkIMViewModel;

import app.misc.CommonUtils2;

import app.lordeto.LordeToCoroutineKt;
import app.lordeto.ProductViewModel;

import app.sbk.util.SbkUtils;

import kotlin.collections.CollectionsKt;

import app.util.AppConfig;
import app.util.BetPreferences;
import app.util.OddsFormat;
import app.util.ProductCategory;
import app.util.UiHelper;

import balancer.ForwardingState;
import balancer.StateRef;
import balancer.SubchannelManager;

import bytes.CertificatePins;
import bytes.DataBuffer;

import channel.Attrs;
import channel.DialogSaveTask;
import channel.GetMemberUseCase;
import channel.LiveStreamBridge;
import channel.MarketDetailState;
import channel.ParlayListener;
import channel.StateInfo;
import app.view.ViewUtils;

import kotlin.collections.EmptyList;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.n8.sbk.model.appmodel.product.BodySbkLordeToReq;
import com.n8.sbk.model.appmodel.product.SbkLordeToReqModel;
import com.n8.sbk.model.sbkmodel.GeneralBetOptionData;
import com.n8.sbk.model.sbkmodel.GeneralFavCount;
import com.n8.sbk.model.sbkmodel.IMBetData;
import com.n8.sbk.model.sbkmodel.im.WagerSelectionInfo;
import com.n8.sbk.model.sbkmodel.im.requests.RequestBetInfoModel;
import com.n8.sbk.model.sbkmodel.im.requests.RequestFavEventModel;
import com.n8.sbk.model.sbkmodel.im.requests.RequestSelectedEventInfoModel;
import com.selvenia.v9.R;

import convert.ResponseConverter;

import framing.FrameError;

import kotlin.jvm.internal.Intrinsics;


import indexing.AlphabetIndexAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import layout.RequestParams;

import okhttp3.ResponseBody;

import request.RequestUrl;

import scroll.ScrollDirection;

import app.connection.ConversationStore;

import transport.FrameHandler;
import transport.SettingKey;

public final class BetPresenter {

    // Selects which role this instance plays; ref and extra hold that role's collaborators.
    public int type;
    /**
     * Each constructor sets extra exactly once; ref is left null for type 8 and for the
     * unrecognised codes of the int constructor.
     */
    public Object ref;
    public final Object extra;

    /**
     * Type 8 gets an empty header store for addHeader, type 10 gets two zeroed counters for
     * resetCounters, and any other code leaves both collaborators null until nothing uses them.
     */
    public BetPresenter(int type) {
        this.type = type;
        if (type == 8) {
            this.extra = new AlphabetIndexAdapter(1);
        } else if (type == 10) {
            this.ref = new AtomicLong();
            this.extra = new AtomicLong();
        } else {
            this.extra = null;
        }
    }

    /**
     * Type 0: the IM view model in ref receives the requests built by placeBet,
     * submitSelectedEvent$default and toggleFavorite, which read tokens and odds settings from the
     * preferences in extra.
     */
    public BetPresenter(SbkIMViewModel sbkIMViewModel, BetPreferences prefUtils) {
        this.type = 0;

        Intrinsics.checkNotNullParameter(sbkIMViewModel, "sbkIMViewModel");
        Intrinsics.checkNotNullParameter(prefUtils, "prefUtils");
        this.ref = sbkIMViewModel;
        this.extra = prefUtils;
    }

    /**
     * Type 1: used by sendLordeTo, which launches its request in this view model's scope using the
     * SSO token from the preferences.
     */
    public BetPresenter(ProductViewModel productViewModel, BetPreferences prefUtils) {
        this.type = 1;

        Intrinsics.checkNotNullParameter(productViewModel, "productViewModel");
        Intrinsics.checkNotNullParameter(prefUtils, "prefUtils");
        this.ref = productViewModel;
        this.extra = prefUtils;
    }

    /**
     * Logs under the logger named after FrameHandler, so level configuration for that name
     * controls all frame logging here.
     */
    public BetPresenter(Level level) {
        this(level, Logger.getLogger(FrameHandler.class.getName()));
    }

    /**
     * Type 6: pairs a state with its scheduled task for cancel2; only the future is null-checked.
     */
    public BetPresenter(MarketDetailState marketDetailState, ScheduledFuture scheduledFuture) {
        this.type = 6;

        this.ref = marketDetailState;
        Intrinsics.checkNotNull(scheduledFuture, "future");
        this.extra = scheduledFuture;
    }

    public BetPresenter(MarketDetailState marketDetailState, ScheduledFuture scheduledFuture, int flags) {
        this(marketDetailState, scheduledFuture);
    }

    /**
     * Type 7: every log method first asks isLoggable2 whether this logger accepts this level.
     */
    public BetPresenter(Level level, Logger logger) {
        this.type = 7;

        Intrinsics.checkNotNull(level, "level");
        this.extra = level;
        Intrinsics.checkNotNull(logger, "logger");
        this.ref = logger;
    }

    /**
     * Type 9: the source must hold a RequestUrl in ref and a header store in extra, as a type 8
     * instance does; the headers are wrapped in a new ConversationStore rather than shared as the
     * same list.
     */
    public BetPresenter(BetPresenter betPresenter) {
        this.type = 9;

        this.ref = (RequestUrl) betPresenter.ref;
        AlphabetIndexAdapter headers = (AlphabetIndexAdapter) betPresenter.extra;
        this.extra = new ConversationStore(headers, 0);
    }

    public BetPresenter(BetPresenter betPresenter, int flags) {
        this(betPresenter);
    }

    public BetPresenter(CommonUtils2 direction) {
        this(10);
    }

    /**
     * Generic form for roles without a dedicated constructor, such as 3, 11, JSON parsing and list
     * padding; note the argument order differs from the next constructor.
     */
    public BetPresenter(Object ref, int type, Object extra) {
        this.type = type;
        this.ref = ref;
        this.extra = extra;
    }

    /**
     * Same as the previous constructor but takes extra first, so callers must match the order or
     * the casts in the methods fail.
     */
    public BetPresenter(Object extra, Object ref, int type) {
        this.type = type;
        this.extra = extra;
        this.ref = ref;
    }

    /**
     * Type 11 records the latest state and forwards it unless forwarding is suppressed; every
     * other type treats ref as a subchannel listener and extra as its manager.
     */
    public final void onStateChange(final StateInfo stateInfo) {
        switch (this.type) {
            case 11:
                ForwardingState forwardingState = (ForwardingState) this.extra;
                // The state is stored even while suppressed, so the last value is available once
                // forwarding resumes.
                forwardingState.lastState = stateInfo;
                if (!forwardingState.suppressed) {
                    ((LiveStreamBridge) this.ref).onStateChange(stateInfo);
                }

                break;
            default:
                final SubchannelManager manager = (SubchannelManager) this.extra;
                final ParlayListener callback = (ParlayListener) this.ref;
                final HashMap pickerStates = manager.subchannels;
                final DialogSaveTask key = callback.getAddresses();
                // Updates from a listener that the manager no longer maps to its addresses,
                // compared by identity and keyed with empty attributes, are ignored as stale.
                if (pickerStates.get(new DialogSaveTask(key.addresses, Attrs.EMPTY)) == callback) {
                    final GetMemberUseCase newState = stateInfo.state;
                    // Both failure and idle ask the helper to refresh; idle additionally requests
                    // a new connection below.
                    if ((newState == GetMemberUseCase.TRANSIENT_FAILURE) || (newState == GetMemberUseCase.IDLE)) {
                        manager.helper.refresh();
                    }

                    if (newState == GetMemberUseCase.IDLE) {
                        callback.requestConnection();
                    }

                    final StateRef listenerState = SubchannelManager.getStateRef(callback);
                    // A stored TRANSIENT_FAILURE is kept when the new state is CONNECTING or IDLE,
                    // so the picker keeps seeing the failure during retries; for example stored
                    // IDLE then CONNECTING is stored, but stored TRANSIENT_FAILURE then CONNECTING
                    // is dropped.
                    if (!((StateInfo) listenerState.value).state.equals(GetMemberUseCase.TRANSIENT_FAILURE) || (!newState.equals(GetMemberUseCase.CONNECTING) && !newState.equals(GetMemberUseCase.IDLE))) {
                        listenerState.value = stateInfo;
                        manager.updatePicker();
                    }
                }

                break;
        }
    }

    /**
     * Converts selected options into wager entries, adjusts odds for Hong Kong parlays, and sends
     * one bet info request, choosing the parlay or single call on the view model.
     */
    public final void placeBet(List betOptions, boolean isParlay) {
        Intrinsics.checkNotNullParameter(betOptions, "betOptions");
        List filteredOptions = new ArrayList();

        Iterator iterator = betOptions.iterator();

        boolean canAddToFilteredOptions;

        while(iterator.hasNext()) {
            GeneralBetOptionData option = (GeneralBetOptionData)iterator.next();
            // For a parlay, options that disallow parlays are dropped; for a single bet every
            // option is kept, so three options with one disallowing parlay yield two wagers for a
            // parlay and three otherwise.
            canAddToFilteredOptions = option.getAllowParlay();
            if (!canAddToFilteredOptions && isParlay) {
                canAddToFilteredOptions = false;
            } else {
                canAddToFilteredOptions = true;
            }

            if (canAddToFilteredOptions) {
                filteredOptions.add(option);
            }
        }

        List<WagerSelectionInfo> allWagers = new ArrayList();

        iterator = ((ArrayList)filteredOptions).iterator();

        while(iterator.hasNext()) {
            GeneralBetOptionData filteredOption = (GeneralBetOptionData) iterator.next();
            IMBetData imBetData = filteredOption.getIMBetData();
            // Options without IM bet data are skipped silently, so the request can hold fewer
            // wagers than were passed in.
            if (imBetData != null) {
                // The last argument marks the wager as closed when its market is closed or its
                // odds fail the validity check; the fixed 0, empty string and false fill
                // positional fields.
                WagerSelectionInfo wagerInfo = new WagerSelectionInfo(
                        imBetData.getBetTypeId(),
                        filteredOption.getSelectionId(),
                        filteredOption.getEventId(),
                        imBetData.getHandicap(),
                        imBetData.getMarket(),
                        filteredOption.getMarketId(),
                        filteredOption.getOdds(),
                        imBetData.getOddsType(),
                        0,
                        imBetData.getPeriodId(),
                        "",
                        false,

                        imBetData.getSpecifiers(),
                        filteredOption.getSportId(),
                        imBetData.getWagerSelectionId(),
                        filteredOption.getIsMarketClosed() || !ViewUtils.isValidOdds(filteredOption.getOdds()));

                allWagers.add(wagerInfo);

            }
        }

        // With no wagers left nothing is sent and neither view model call happens.
        if (allWagers.isEmpty()) return;

        final BetPreferences betPreferences = (BetPreferences) this.extra;

        boolean oddsFormat;
        // The odds rewrite applies only when the user's format is HK and the bet is a parlay;
        // singles keep their odds unchanged.
        if (betPreferences.getCurrentOddsOption() == OddsFormat.HK && isParlay) {
            oddsFormat = true;
        } else {
            oddsFormat = false;
        }

        if (oddsFormat) {
            List hkWagers = new ArrayList();

            for (WagerSelectionInfo wager : allWagers) {
                // Only wagers with odds type 2 are collected, so wagers of other types pass
                // through unchanged; the entries are modified in place, so the request sees the
                // new values.
                if (wager.getOddsType() == 2) {
                    hkWagers.add(wager);
                }
            }

            iterator = hkWagers.iterator();

            // Parlays send odds type 2 selections with odds raised by one as odds type 3
            while(iterator.hasNext()) {
                WagerSelectionInfo element = (WagerSelectionInfo) iterator.next();
                element.setOdds(element.getOdds() + 1);
                element.setOddsType(3);
            }
        }


        String locale = AppConfig.getLangCode();
        // Missing login name and IM token are sent as empty strings rather than null.
        String loginName = betPreferences.prefs.getString("loginName", (String) null);
        if (loginName == null) {
            loginName = "";
        }

        String locey = SbkUtils.buildEncryptedToken();

        String token = betPreferences.prefs.getString("tokenIM", null);

        if (token == null) {
            token = "";
        }

        // The final argument is 2 for a parlay and 1 for a single, matching the call chosen below.
        RequestBetInfoModel requestBetInfoModel = new RequestBetInfoModel(locale, loginName, locey, token, allWagers, isParlay ? 2 : 1);
        if (isParlay) {
            ((SbkIMViewModel) this.ref).loadBetInfo(requestBetInfoModel);
        } else {
            ((SbkIMViewModel) this.ref).fetchBetInfo(requestBetInfoModel);
        }

    }

    /**
     * Marks the state cancelled before cancelling the future; cancel(false) does not interrupt a
     * run that has already started.
     */
    public final void cancel2() {
        ((MarketDetailState) this.ref).cancelled = true;
        ((ScheduledFuture) this.extra).cancel(false);
    }

    /**
     * Type 3 holds its text in ref, type 9 prints its URL, and other types fall back to the
     * default identity form.
     */
    @Override
    public final String toString() {
        switch (this.type) {
            case 3:
                return (String) this.ref;
            case 9:
                RequestUrl requestWrapper = (RequestUrl) this.ref;
                return "Request{url=" + requestWrapper + "}";
            default:
                return super.toString();
        }

    }

    /**
     * Requires extra to be a header store, as in type 8; a null name throws a NullPointerException
     * at isEmpty before any check here.
     */
    public final void addHeader(final String name, final String value) {
        final AlphabetIndexAdapter adapter = (AlphabetIndexAdapter) this.extra;

        if (name.isEmpty()) {
            throw new IllegalArgumentException("name is empty");
        } else {
            int pos = 0;

            for (int nameLength = name.length(); pos < nameLength; ++pos) {
                char ch = name.charAt(pos);
                // Only characters from 0x20 to 0x7e pass, so tabs, other control characters, DEL
                // and any non-ASCII character such as 0xe9 are rejected with their position.
                if (!(ch <= '\u001f') && !(ch >= '\u007f')) {
                } else {
                    throw new IllegalArgumentException(
                            String.format(Locale.US, "Unexpected char %#04x at %d in header name: %s", new Object[]{Integer.valueOf(ch), Integer.valueOf(pos), name}));
                }
            }


            // The value is validated untrimmed, so surrounding tabs are rejected rather than
            // trimmed away.
            if (value == null) {
                throw new IllegalArgumentException("value == null");
            } else {
                pos = 0;

                for (int valueLength = value.length(); pos < valueLength; ++pos) {
                    char ch = value.charAt(pos);
                    if (!(ch <= '\u001f') && !(ch >= '\u007f')) {
                    } else {
                        throw new IllegalArgumentException(
                                String.format(Locale.US, "Unexpected char %#04x at %d in header value: %s", new Object[]{Integer.valueOf(ch), Integer.valueOf(pos), value}));
                    }
                }

                ArrayList strings = adapter.entries;

                // Entries are stored as name/value pairs; drop existing ones with the same name
                for (int index = 0; index < strings.size(); index += 2) {
                    if (name.equalsIgnoreCase((String) strings.get(index))) {
                        strings.remove(index);
                        strings.remove(index);
                        // Removing a pair shifts the next pair into this index, so stepping back
                        // two keeps it from being skipped; with [Accept, a, X, b] and name accept
                        // the list becomes [X, b] before the new pair is appended.
                        index -= 2;
                    }
                }

                strings.add(name);
                // The new pair is appended last, keeping the name as given and the value trimmed
                // of surrounding whitespace.
                strings.add(value.trim());
            }
        }
    }

    // Fills in the defaults for the arguments selected by mask.
    public static void submitSelectedEvent$default(BetPresenter presenter, int requestType, List eventIds, Boolean flag, int mask) {
        // Bit 4 gives betTypeIds the empty list and bit 8 does the same for periodIds; without
        // them the null checks below throw, so callers must set both, for example mask 12.
        EmptyList periodIds = EmptyList.INSTANCE;
        EmptyList betTypeIds;
        if ((mask & 4) != 0) {
            betTypeIds = periodIds;
        } else {
            betTypeIds = null;
        }

        if ((mask & 8) == 0) {
            periodIds = null;
        }

        // Bit 16 sets this flag true and bit 32 replaces the caller's flag with null; mask 12
        // therefore sends false and keeps the flag.
        boolean leagueId = (mask & 16) != 0;
        Boolean selectedFlag = (mask & 32) != 0 ? null : flag;

        Intrinsics.checkNotNullParameter(betTypeIds, "betTypeIds");
        Intrinsics.checkNotNullParameter(periodIds, "periodIds");

        String locale = AppConfig.getLangCode();
        BetPreferences betPreferences = ((BetPreferences) presenter.extra);

        String imToken = betPreferences.prefs.getString("tokenIM", null);
        if (imToken == null) {
            imToken = "";
        }

        String locey = SbkUtils.buildEncryptedToken();

        // The odds format comes from the stored IM preference, not from the request arguments.
        int oddsFormat = betPreferences.getOddsValue(ProductCategory.IM);

        RequestSelectedEventInfoModel requestSelectedEventInfoModel = new
                RequestSelectedEventInfoModel(eventIds, leagueId, "",
                oddsFormat,
                requestType,
                selectedFlag, locey, imToken, locale, betTypeIds,
                periodIds);

        ((SbkIMViewModel) presenter.ref).fetchSelectedEventInfo(requestSelectedEventInfoModel);
    }

    /**
     * Decides between add and remove from the locally cached favourite counts, then sends a
     * single-event request and shows a matching message.
     */
    public final void toggleFavorite(int eventId, int sportId) {
        BetPreferences betPreferences = (BetPreferences) this.extra;
        List currentFavorites = betPreferences.getFavCounts(ProductCategory.IM);
        String loginName = betPreferences.prefs.getString("loginName", (String) null);
        if (loginName == null) {
            loginName = "";
        }

        String imToken = betPreferences.prefs.getString("tokenIM", (String) null);
        if (imToken == null) {
            imToken = "";
        }

        String locey = SbkUtils.buildEncryptedToken();
        String locale = AppConfig.getLangCode();

        List list = CollectionsKt.listOf(eventId);
        RequestFavEventModel requestFavEventModel = new RequestFavEventModel(list, locale, loginName, sportId, locey, imToken);

        UiHelper helper;
        int stringRes;
        boolean isFavorite = false;

        if (!currentFavorites.isEmpty()) {
            Iterator iterator = currentFavorites.iterator();

            while(iterator.hasNext()) {
                GeneralFavCount favCount = (GeneralFavCount) iterator.next();
                // An event counts as a favourite only under the same sport id; the same event id
                // listed under another sport leads to an add.
                if (favCount.getSportId() == sportId && favCount.getEventMatchIds().contains(Integer.valueOf(eventId))) {
                    isFavorite = true;
                    break;
                }
            }
        }

        if (isFavorite) {
            ((SbkIMViewModel) this.ref).removeFavEvent(requestFavEventModel);
            helper = UiHelper.INSTANCE;
            stringRes = R.string.n8sbk_sport_event_fav_removed;
        } else {
            ((SbkIMViewModel) this.ref).addFavEvent(requestFavEventModel);
            helper = UiHelper.INSTANCE;
            stringRes = R.string.n8sbk_sport_event_fav_added;
        }

        // The message is shown as soon as the view model call returns and reflects the chosen
        // action, not a server result.
        String message = helper.getString(stringRes);
        UiHelper.showToast(helper, message, 1, 38);
    }


    /**
     * A matching positive index on the parent returns true at once; otherwise the parent's scroll
     * direction picks which bound is tested.
     */
    public static boolean isBeyondEdge(int start, int length, int lowerBound, int upperBound, RequestParams params) {
        RequestParams parent = (RequestParams) params.data;
        if (parent.index > 0 && params.index == parent.index) {
            return true;
        }

        if (((ScrollDirection) parent.data).ordinal() != 1) {
            // For example start 100, length 30 and upperBound 120 gives 130 > 120, so true;
            // direction ordinal 1 instead checks start - length against lowerBound.
            return start + length > upperBound;
        }
        return start - length < lowerBound;
    }

    // Hex preview of at most 64 bytes of the buffer.
    public static String previewBytes(DataBuffer buffer) {
        long size = buffer.size;
        if (size <= 64L) {
            return buffer.readAllBytes().hex();
        }
        return buffer.readBytes((int) Math.min(size, 64L)).hex() + "...";
    }


    /**
     * The reported length is the full debug data size, while the preview is capped at 64 bytes;
     * the data is copied so the caller's bytes stay untouched.
     */
    public final void logGoAway(int direction, int lastStreamId, FrameError errorCode, CertificatePins debugData) {
        if (this.isLoggable2()) {
            Logger logger = (Logger) this.ref;
            Level level = (Level) this.extra;
            String dir = CommonUtils2.directionName(direction);
            String errorStr = String.valueOf(errorCode);
            int len = debugData.size();
            DataBuffer buffer = new DataBuffer();
            buffer.write(debugData);
            logger.log(level, dir + " GO_AWAY: "
                    + "lastStreamId=" + lastStreamId
                    + " errorCode=" + errorStr
                    + " length=" + len
                    + " bytes=" + previewBytes(buffer));
        }
    }

    /**
     * The message always reports ack=false and prints the payload as a decimal number.
     */
    public final void logPing(int direction, long payload) {
        if (this.isLoggable2()) {
            ((Logger) this.ref)
                    .log((Level) this.extra,
                            CommonUtils2.directionName(direction) + " PING: ack=false bytes=" + payload);
        }
    }

    /**
     * The logged length is the length argument, which can differ from the bytes currently in the
     * buffer.
     */
    public final void logData(int direction, int streamId, DataBuffer data, int length, boolean endStream) {
        if (this.isLoggable2()) {
            String dir = CommonUtils2.directionName(direction);
            // The payload is read out and written back, so the preview works on a copy.
            CertificatePins payload = data.readAllBytes();
            // Writing the bytes back restores the caller's buffer after readAllBytes took them
            // out.
            data.write(payload);
            DataBuffer copy = new DataBuffer();
            copy.write(payload);
            String buffer = previewBytes(copy);
            ((Logger) this.ref).log((Level) this.extra,
                    dir + " DATA: streamId=" + streamId + " endStream=" + endStream + " length=" + length + " bytes=" + buffer);
        }


    }

    public final void logWindowUpdate(int direction, int streamId, long windowSizeIncrement) {
        if (this.isLoggable2()) {
            ((Logger) this.ref).log((Level) this.extra,
                    CommonUtils2.directionName(direction) + " WINDOW_UPDATE: " + "streamId=" + streamId + " windowSizeIncrement=" + windowSizeIncrement);
        }
    }

    public final void logRstStream(int direction, int streamId, FrameError errorCode) {
        if (this.isLoggable2()) {
            ((Logger) this.ref)
                    .log((Level) this.extra,
                            CommonUtils2.directionName(direction) + " RST_STREAM: streamId=" + streamId + " errorCode=" + errorCode);
        }
    }

    /**
     * For example width 1080, right padding 16 on the layout manager and left padding 24 on the
     * list gives 1040.
     */
    public final int getContentWidth() {
        return (((RecyclerView.LayoutManager) this.ref).getWidth() - ((RecyclerView.LayoutManager) this.ref).getPaddingRight()) - ((RecyclerView) this.extra).getPaddingLeft();
    }


    /**
     * Direction ordinal 1 anchors at the right inner edge, width minus right padding; other
     * directions use the list's left padding, both at the top padding.
     */
    public final Point getPaddingPoint(RequestParams requestParams) {
        return ((ScrollDirection) ((RequestParams) requestParams.data).data).ordinal() != 1
                ? new Point(((RecyclerView) this.extra).getPaddingLeft(),
                ((RecyclerView.LayoutManager) this.ref).getPaddingTop())
                : new Point(((RecyclerView.LayoutManager) this.ref).getWidth()
                - ((RecyclerView.LayoutManager) this.ref).getPaddingRight(),
                ((RecyclerView.LayoutManager) this.ref).getPaddingTop());
    }


    /**
     * Guards every log method so messages are built only when this level is enabled.
     */
    public final boolean isLoggable2() {
        return ((Logger) this.ref).isLoggable((Level) this.extra);
    }

    public final void logSettings(int direction, androidx.datastore.preferences.protobuf.k_2 settings) {
        if (this.isLoggable2()) {
            Logger logger = (Logger) this.ref;
            Level level = (Level) this.extra;
            String dir = CommonUtils2.directionName(direction);
            // An EnumMap lists entries in SettingKey declaration order, so the logged settings
            // appear in a stable order.
            EnumMap<SettingKey, Integer> values = new EnumMap<>(SettingKey.class);

            for (SettingKey key : SettingKey.values()) {
                if (settings.Q(key.id)) {
                    values.put(key, Integer.valueOf(((int[]) settings.e)[key.id]));
                }
            }

            logger.log(level, dir + " SETTINGS: ack=" + false + " settings=" + values.toString());
        }

    }

    /**
     * Type 10 only: zeroes both counters, one set after the other rather than together.
     */
    public final void resetCounters() {
        ((AtomicLong) this.ref).set(0L);
        ((AtomicLong) this.extra).set(0L);
    }

    /**
     * Uses the type 1 preferences and view model; a missing SSO token is sent as an empty string.
     */
    public final void sendLordeTo(String logPayload) {
        String ssoToken = ((BetPreferences) this.extra).prefs.getString("ssoToken", null);
        if (ssoToken == null) {
            ssoToken = "";
        }

        BodySbkLordeToReq bodyLordeTo = new BodySbkLordeToReq(logPayload, 3, ssoToken);
        // The current time in milliseconds is sent as a decimal string alongside the body.
        String timestamp = String.valueOf(System.currentTimeMillis());
        SbkLordeToReqModel lordeToReq = new SbkLordeToReqModel(bodyLordeTo, timestamp);

        ProductViewModel viewModel = (ProductViewModel) this.ref;

        // Runs on the IO dispatcher in the view model's scope and returns without waiting, so
        // clearing the view model cancels an unfinished send.
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> LordeToCoroutineKt.LordeToCoroutine(viewModel, lordeToReq, continuation));
    }


    /**
     * Reads one value with the adapter in extra, using a reader from the Gson in ref.
     */
    public final Object parseResponse(Object value) throws IOException {
        ResponseBody body = (ResponseBody) value;
        Gson gson = (Gson) this.ref;
        JsonReader reader = gson.newJsonReader(body.charStream());
        Object result;

        try {
            TypeAdapter adapter = (TypeAdapter) this.extra;
            result = adapter.read(reader);
            // Trailing content after the value, such as a second object, raises JsonIOException
            // instead of being ignored.
            if (reader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
        } finally {
            // The body is closed whether reading succeeds or throws.
            body.close();
        }
        return result;
    }
}
