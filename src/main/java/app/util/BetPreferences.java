package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.n8.sbk.model.sbkmodel.GeneralBetOptionData;
import com.n8.sbk.model.sbkmodel.GeneralFavCount;
import com.n8.sbk.model.sbkmodel.PIPModel;
import com.n8.sbk.model.sbkmodel.StreamVideoGroup;
import com.n8.sbk.model.sbkmodel.im.Event;
import com.n8.sbk.model.sbkmodel.im.IMSport;
import com.n8.sbk.model.sbkmodel.im.SelectedParley;
import com.n8.sbk.model.sbkmodel.im.StreamVideo;
import com.n8.sbk.model.sbkmodel.im.WagerSelection;
import com.n8.sbk.model.sbkmodel.im.WagerSelectionInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import helper.BetOptionHelper;

/**
 * The sportsbook's own preferences (the "globalValue" file the sportsbook screens read): IM token, login name,
 * floating-player state and the like.
 */
public final class BetPreferences {
    public final SharedPreferences prefs;

    public BetPreferences(Context context) {
        this.prefs = context.getSharedPreferences("globalValue", Context.MODE_PRIVATE);
    }

    public final SharedPreferences getPrefs() {
        return this.prefs;
    }

    public final void putString(String key, String value) {
        this.prefs.edit().putString(key, value).apply();
    }

    public final boolean hasKey(String key) {
        return this.prefs.contains(key);
    }

    public final void removeKey(String key) {
        this.prefs.edit().remove(key).apply();
    }

    /** Callers pass the value first: putInt(value, key). */
    public final void putInt(int value, String key) {
        this.prefs.edit().putInt(key, value).apply();
    }

    public final int getInt(int defaultValue, String key) {
        return this.prefs.getInt(key, defaultValue);
    }

    public final void putBoolean(String key, boolean value) {
        this.prefs.edit().putBoolean(key, value).apply();
    }

    public final boolean getBoolean(String key, boolean defaultValue) {
        return this.prefs.getBoolean(key, defaultValue);
    }

    /** The member's odds format: the settings screen keeps its code under "currentOdds"; HK until one is chosen. */
    public final OddsFormat getCurrentOddsOption() {
        int code = this.prefs.getInt("currentOdds", OddsFormat.HK.code);
        for (OddsFormat format : OddsFormat.values()) {
            if (format.code == code) {
                return format;
            }
        }
        return OddsFormat.HK;
    }

    /** The member's odds-change option (a MarketFlag id); 0, which no flag has, until one is chosen. */
    public final int getOddsChangeOption() {
        return this.prefs.getInt("currentIMOddsOption", 0);
    }

    /** The IM parlay's legs; the key is there (parlay mode is on) from the first leg until the parlay is cleared. */
    public final List<SelectedParley> getSelectedParleys() {
        return readList(BetOptionHelper.getParlayKey(ProductCategory.IM), new TypeToken<List<SelectedParley>>() { });
    }

    /**
     * Puts the leg into the IM parlay: one leg per event, so a new pick of an event already in it takes that leg's
     * place. With no parlay open it is only started when open is set; returns false when the leg was not added.
     */
    public final boolean addParley(SelectedParley parley, boolean open) {
        String key = BetOptionHelper.getParlayKey(ProductCategory.IM);
        if (!hasKey(key) && !open) {
            return false;
        }
        List<SelectedParley> parleys = getSelectedParleys();
        int index = parleys.size();
        for (int i = 0; i < parleys.size(); i++) {
            if (parleys.get(i).getEvent().getEventId() == parley.getEvent().getEventId()) {
                index = i;
                parleys.remove(i);
                break;
            }
        }
        parleys.add(index, parley);
        putString(key, new Gson().toJson(parleys));
        return true;
    }

    /** Takes an IM leg (by its event) out of the parlay; the key stays, the caller ends an emptied parlay. */
    public final void removeSelectedParley(SelectedParley parley) {
        List<SelectedParley> parleys = getSelectedParleys();
        for (int i = 0; i < parleys.size(); i++) {
            if (parleys.get(i).getEvent().getEventId() == parley.getEvent().getEventId()) {
                parleys.remove(i);
                break;
            }
        }
        putString(BetOptionHelper.getParlayKey(ProductCategory.IM), new Gson().toJson(parleys));
    }

    /**
     * Toggles a bet option in a product's open parlay slip: the same selection picked again leaves it, any other takes
     * its event's leg (one leg per event). Returns whether the option is in the slip now.
     */
    public final boolean toggleParlayBet(GeneralBetOptionData betOption, ProductCategory provider) {
        List<GeneralBetOptionData> legs = getParleysByProvider(provider);
        int index = legs.size();
        boolean removed = false;
        for (int i = 0; i < legs.size(); i++) {
            if (legs.get(i).getEventId() == betOption.getEventId()) {
                removed = legs.get(i).getSelectionId() == betOption.getSelectionId();
                index = i;
                legs.remove(i);
                break;
            }
        }
        if (!removed) {
            legs.add(index, betOption);
        }
        saveBetDataList(legs, provider);
        return !removed;
    }

    /** The bet options of a product's parlay slip. */
    public final List<GeneralBetOptionData> getParleysByProvider(ProductCategory provider) {
        return readList(BetOptionHelper.getParlayKey(provider), new TypeToken<List<GeneralBetOptionData>>() { });
    }

    /** Keeps a product's parlay slip as it now stands. */
    public final void saveBetDataList(List<GeneralBetOptionData> betOptions, ProductCategory provider) {
        putString(BetOptionHelper.getParlayKey(provider), new Gson().toJson(betOptions));
    }

    /** Ends a product's parlay: its legs and its key go. */
    public final void clearParleys(ProductCategory provider) {
        removeKey(BetOptionHelper.getParlayKey(provider));
    }

    /** Keeps the member's favourite events as the favourites answer gives them, by sport id. */
    public final void saveSportFavEvents(List<IMSport> sports) {
        Map<Integer, List<Event>> bySport = new LinkedHashMap<>();
        for (IMSport sport : sports) {
            bySport.put(sport.getSportId(), sport.getEvents());
        }
        putString("sportFavEvents", new Gson().toJson(bySport));
    }

    /** The favourite events by sport id (empty before the first favourites answer). */
    public final Map<Integer, List<Event>> getSportFavEvents() {
        String json = this.prefs.getString("sportFavEvents", null);
        Map<Integer, List<Event>> bySport = json == null ? null
                : new Gson().fromJson(json, new TypeToken<LinkedHashMap<Integer, List<Event>>>() { }.getType());
        return bySport == null ? new LinkedHashMap<>() : bySport;
    }

    /** The ids of the wagers placed in a dangerous moment that still wait for the book's confirmation. */
    public final List<String> getDangerousBalls() {
        return readList("dangerousBall", new TypeToken<List<String>>() { });
    }

    public final void addDangerousBall(String wagerId) {
        addDangerousBalls(Collections.singletonList(wagerId));
    }

    public final void addDangerousBalls(List<String> wagerIds) {
        List<String> stored = getDangerousBalls();
        stored.addAll(wagerIds);
        putString("dangerousBall", new Gson().toJson(stored));
    }

    /** Drops a confirmed or rejected wager; the key goes with the last one. */
    public final void removeDangerousBall(String wagerId) {
        List<String> wagerIds = getDangerousBalls();
        wagerIds.remove(wagerId);
        if (wagerIds.isEmpty()) {
            removeKey("dangerousBall");
        } else {
            putString("dangerousBall", new Gson().toJson(wagerIds));
        }
    }

    /** Keeps the stream a row's stream icon picked: the floating player's model, and its event id for the details screen. */
    public final void saveFloatingStream(PIPModel model) {
        putString("sbkFloatingArguments", new Gson().toJson(model));
        putInt(model.getCurrentEventID(), "sbkFloatingID");
    }

    /** Keeps a product's live-stream sources (StreamVideoGroup per event) for the screens that play them. */
    public final void saveLiveStreamUrls(List<?> streamGroups, ProductCategory provider) {
        putString("liveStream" + provider.name(), new Gson().toJson(streamGroups));
    }

    /** A product's saved live-stream sources; none saved is empty. */
    public final List<StreamVideoGroup> productsFor(ProductCategory provider) {
        return readList("liveStream" + provider.name(), new TypeToken<List<StreamVideoGroup>>() { });
    }

    /** A product's saved live-stream sources by sport id, then by event id. */
    public final Map<Integer, Map<Integer, List<StreamVideo>>> getLiveStreams(ProductCategory provider) {
        Map<Integer, Map<Integer, List<StreamVideo>>> bySport = new LinkedHashMap<>();
        for (StreamVideoGroup group : productsFor(provider)) {
            Map<Integer, List<StreamVideo>> byEvent = bySport.get(group.getSportId());
            if (byEvent == null) {
                bySport.put(group.getSportId(), byEvent = new LinkedHashMap<>());
            }
            byEvent.put(group.getEventId(), group.getSources());
        }
        return bySport;
    }

    /** Gives the open IM parlay's legs the odds of the event's current selections (matched by wager selection id). */
    public final void updateWagerSelections(List<WagerSelection> selections) {
        String key = BetOptionHelper.getParlayKey(ProductCategory.IM);
        if (!hasKey(key)) {
            return;
        }
        List<SelectedParley> parleys = getSelectedParleys();
        for (SelectedParley parley : parleys) {
            WagerSelectionInfo info = parley.getWagerSelectionInfo();
            for (WagerSelection selection : selections) {
                if (selection.getWagerSelectionId().equals(info.getWagerSelectionId())) {
                    info.setOdds(selection.getOdds());
                    info.setOddsType(selection.getOddsType());
                }
            }
        }
        putString(key, new Gson().toJson(parleys));
    }

    private <T> List<T> readList(String key, TypeToken<List<T>> type) {
        String json = this.prefs.getString(key, null);
        List<T> list = json == null ? null : new Gson().fromJson(json, type.getType());
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /** A product's favourite events per sport (kept as JSON under "fav" + the product's name); none stored is empty. */
    public final List<GeneralFavCount> getFavCounts(ProductCategory category) {
        return readList("fav" + category.name(), new TypeToken<List<GeneralFavCount>>() { });
    }

    public final void saveFavCounts(List<GeneralFavCount> counts, ProductCategory category) {
        putString("fav" + category.name(), new Gson().toJson(counts));
    }

    /**
     * The odds type a product's requests carry for the odds format the member chose ("currentOdds", an OddsFormat
     * code; none stored is HK, as OddsFormatter.getCurrentOddsFormat reads it): IM's OddsType value; the Euro/HK-only
     * provider shows no codes, so its type is counted from 1 in BbOddsType's order.
     */
    public final int getOddsValue(ProductCategory category) {
        OddsFormat format = getCurrentOddsOption();
        return category == ProductCategory.IM ? format.oddsStyle.value : format.oddsType.ordinal() + 1;
    }

    /** lost: not in the tree: no product's single bet type id is known, the server gets -1. */
    public static final int NO_BET_TYPE_ID = -1;

    /** A product's single bet type id (the BB single slip's BBPlaceBetSingleModel); lost, so NO_BET_TYPE_ID. */
    public final int getBetTypeId(ProductCategory category) {
        return NO_BET_TYPE_ID;
    }
}
