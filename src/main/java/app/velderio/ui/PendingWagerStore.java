package app.velderio.ui;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.util.BetPreferences;

/**
 * The IM bets the provider answered as pending ("dangerous" bets, accepted or refused later): their wager ids as
 * JSON under "dangerousBall", which is there only while some are pending, so the details screens poll their status
 * (also after the screen was left and opened again) until the last one is settled.
 */
public final class PendingWagerStore {
    public static final String KEY = "dangerousBall";

    private PendingWagerStore() {
    }

    public static List<String> getPendingWagers(BetPreferences prefs) {
        String json = prefs.prefs.getString(KEY, null);
        List<String> ids = json == null ? null : new Gson().fromJson(json, new TypeToken<List<String>>() { }.getType());
        return ids == null ? new ArrayList<>() : ids;
    }

    public static void add(BetPreferences prefs, String wagerId) {
        List<String> ids = new ArrayList<>();
        ids.add(wagerId);
        addAll(prefs, ids);
    }

    public static void addAll(BetPreferences prefs, Collection<String> wagerIds) {
        List<String> ids = getPendingWagers(prefs);
        for (String id : wagerIds) {
            if (id != null && !ids.contains(id)) {
                ids.add(id);
            }
        }
        prefs.putString(KEY, new Gson().toJson(ids));
    }

    /** A pending bet was settled; with none left the key goes. */
    public static void remove(BetPreferences prefs, String wagerId) {
        List<String> ids = getPendingWagers(prefs);
        ids.remove(wagerId);
        if (ids.isEmpty()) {
            prefs.removeKey(KEY);
        } else {
            prefs.putString(KEY, new Gson().toJson(ids));
        }
    }
}
