package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.n8.sbk.model.sbkmodel.GeneralFavCount;

import java.util.ArrayList;
import java.util.List;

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

    /** A product's favourite events per sport (kept as JSON under "fav" + the product's name); none stored is empty. */
    public final List<GeneralFavCount> getFavCounts(ProductCategory category) {
        String json = this.prefs.getString("fav" + category.name(), null);
        List<GeneralFavCount> counts = json == null ? null
                : new Gson().fromJson(json, new TypeToken<List<GeneralFavCount>>() {}.getType());
        return counts == null ? new ArrayList<>() : counts;
    }

    public final void saveFavCounts(List<GeneralFavCount> counts, ProductCategory category) {
        this.prefs.edit().putString("fav" + category.name(), new Gson().toJson(counts)).apply();
    }

    /**
     * The odds type a product's requests carry for the odds format the member chose ("currentOdds", an OddsFormat
     * code; none stored is HK, as OddsFormatter.getCurrentOddsFormat reads it): IM's OddsType value; the Euro/HK-only
     * provider shows no codes, so its type is counted from 1 in BbOddsType's order.
     */
    public final int getOddsValue(ProductCategory category) {
        OddsFormat format = OddsFormat.HK;
        for (OddsFormat candidate : OddsFormat.values()) {
            if (candidate.code == this.prefs.getInt("currentOdds", 0)) {
                format = candidate;
                break;
            }
        }
        return category == ProductCategory.IM ? format.oddsStyle.value : format.oddsType.ordinal() + 1;
    }
}
