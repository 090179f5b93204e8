/*
 * Pairs a continuation key with a Feature so the pair can be compared, hashed and printed as one
 * value. Equality and hashing both use exactly these two fields, so the class can serve as a map
 * or set key.
 */
package app.core;

import app.support.MixedTaskHelper;
import common.Feature;
import util.LinkUtils;
import java.util.Arrays;

public final class FeatureKey {
    public final FetchProductUrlContinuation key;

    public final Feature feature;

    public FeatureKey(FetchProductUrlContinuation fetchProductUrlContinuation, Feature feature) {
        this.key = fetchProductUrlContinuation;
        this.feature = feature;
    }

    @Override
    public final boolean equals(Object obj) {
        // A null argument or an object of any other type is never equal; instanceof alone would
        // already reject null.
        if (obj != null && (obj instanceof FeatureKey)) {
            FeatureKey featureKey = (FeatureKey) obj;
            if (LinkUtils.objectsEqual(this.key, featureKey.key)
                    && LinkUtils.objectsEqual(this.feature, featureKey.feature)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the two fields in the same order that equals compares them, so keys with equal
        // fields produce equal hashes when Feature's own hashCode agrees with its equals.
        return Arrays.hashCode(new Object[]{key, feature});
    }

    @Override
    public final String toString() {
        // Appends key before feature, so the text lists them in that order.
        MixedTaskHelper toStringHelper = new MixedTaskHelper(this);
        toStringHelper.appendEntry(this.key, "key");
        toStringHelper.appendEntry(this.feature, "feature");
        return toStringHelper.toString();
    }
}
