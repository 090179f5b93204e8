/*
 * A String-keyed HashMap that can be passed as a Parcelable, built through the Companion from one
 * pair or from a copied map. Each Object-keyed override hands String keys to a String overload
 * that calls HashMap, and answers any other key type without touching the map. Across a parcel the
 * type survives but its entries do not, since the Creator rebuilds an empty map.
 */
package com.v9.app.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AnalyticMap
extends HashMap<String, Object>
implements Parcelable {
    public static final Parcelable.Creator<AnalyticMap> CREATOR = new Creator();
    public static final Companion Companion = new Companion(null);

    // The Kotlin callers' companion form (AnalyticMap.build(...))
    public static AnalyticMap build(String key, Object value) { return Companion.build(key, value); }
    public static AnalyticMap build(Map<String, ? extends Object> map) { return Companion.build(map); }

    @Override
    public final boolean containsKey(Object key) {
        // A non-String key, such as the Integer 1, gives false without a lookup.
        return key instanceof String ? this.containsKey((String)key) : false;
    }

    public boolean containsKey(String key) {
        return super.containsKey(key);
    }

    @Override
    public final Object get(Object key) {
        return key instanceof String ? this.get((String)key) : null;
    }

    public Object get(String key) {
        return super.get(key);
    }

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        // A non-String key returns defaultValue as passed.
        return key instanceof String ? this.getOrDefault((String)key, defaultValue) : defaultValue;
    }

    public Object getOrDefault(String key, Object defaultValue) {
        return super.getOrDefault(key, defaultValue);
    }

    @Override
    public final Object remove(Object key) {
        return key instanceof String ? this.remove((String)key) : null;
    }

    public Object remove(String key) {
        return super.remove(key);
    }

    @Override
    public final boolean remove(Object key, Object value) {
        if (key instanceof String) {
            // A null value returns false and leaves the map unchanged, even for a key that maps to
            // null.
            if (value == null) {
                return false;
            }
            return this.remove((String)key, value);
        }
        return false;
    }

    public boolean remove(String key, Object value) {
        return super.remove(key, value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public final Set<Map.Entry<String, Object>> entrySet() {
        // The entry, key and value views and the size all come from HashMap itself, so they
        // reflect later puts and removes.
        return this.getEntries();
    }

    public Set<Map.Entry<String, Object>> getEntries() {
        return super.entrySet();
    }

    public Set<String> getKeys() {
        return super.keySet();
    }

    public int getSize() {
        return super.size();
    }

    public Collection<Object> getValues() {
        return super.values();
    }

    @Override
    public final Set<String> keySet() {
        return this.getKeys();
    }

    @Override
    public final int size() {
        return this.getSize();
    }

    @Override
    public final Collection<Object> values() {
        return this.getValues();
    }

    // Only a marker is written; entries are not carried across the parcel.
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(1);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultArgsMarker) {
            this();
        }

        /**
         * Starts from an empty map, so the result holds exactly this one pair.
         */
        public final AnalyticMap build(String key, Object value) {
            AnalyticMap analyticMap = new AnalyticMap();
            analyticMap.put(key, value);
            return analyticMap;
        }

        public final AnalyticMap build(Map<String, ? extends Object> map) {
            AnalyticMap analyticMap = new AnalyticMap();
            // Copies each entry of the given map; the source must not be null, since its entrySet
            // is called directly.
            for (Map.Entry<String, ? extends Object> entry : map.entrySet()) {
                analyticMap.put(entry.getKey(), entry.getValue());
            }
            return analyticMap;
        }
    }

    public static final class Creator
    implements Parcelable.Creator<AnalyticMap> {
        @Override
        public final AnalyticMap createFromParcel(Parcel parcel) {
            // Consumes the marker int so the parcel position matches what writeToParcel wrote; the
            // returned map is always empty.
            parcel.readInt();
            return new AnalyticMap();
        }

        @Override
        public final AnalyticMap[] newArray(int size) {
            return new AnalyticMap[size];
        }
    }
}
