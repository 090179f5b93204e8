/*
 * Immutable WildcardType with exactly one upper bound and at most one lower bound, validated in
 * the constructor so it can only be "?", "? extends X" or "? super X". Bounds are returned in
 * fresh arrays, and equality goes through typesEqual, so it matches any WildcardType with the same
 * bounds.
 */
package converters;

import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

import app.util3.LiveDataExtensions;

public final class WildcardTypeImpl implements WildcardType {
    public final Type lowerBound;
    public final Type upperBound;

    public WildcardTypeImpl(Type[] upperBounds, Type[] lowerBounds) {
        // Rejects more than one lower bound or anything but one upper bound; a lower bound also
        // forces the upper bound to be Object, as in "? super Integer".
        if (lowerBounds.length > 1) {
            throw new IllegalArgumentException();
        }
        if (upperBounds.length != 1) {
            throw new IllegalArgumentException();
        }
        if (lowerBounds.length == 1) {
            Type type = lowerBounds[0];
            // getClass throws NullPointerException for a null bound before the argument check
            // runs.
            type.getClass();
            LiveDataExtensions.checkTypeArgument(type);
            if (upperBounds[0] != Object.class) {
                throw new IllegalArgumentException();
            }
            this.lowerBound = lowerBounds[0];
            this.upperBound = Object.class;
            return;
        }
        Type bound = upperBounds[0];
        bound.getClass();
        LiveDataExtensions.checkTypeArgument(bound);
        this.lowerBound = null;
        this.upperBound = upperBounds[0];
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof WildcardType && LiveDataExtensions.typesEqual(this, (WildcardType) obj);
    }

    @Override
    public final Type[] getLowerBounds() {
        Type lowerBound = this.lowerBound;
        if (lowerBound != null) {
            return new Type[]{lowerBound};
        } else {
            return LiveDataExtensions.EMPTY_TYPES;
        }
    }

    @Override
    public final Type[] getUpperBounds() {
        return new Type[]{this.upperBound};
    }

    @Override
    public final int hashCode() {
        Type type = this.lowerBound;
        // Precedence makes this (upper hash + 31) XOR (lower hash + 31, or 1 without a lower
        // bound); "? extends Number" hashes as (Number's hash + 31) ^ 1.
        return this.upperBound.hashCode() + 31 ^ (type != null ? type.hashCode() + 31 : 1);
    }

    @Override
    public final String toString() {
        Type type = this.lowerBound;
        if (type != null) {
            return "? super " + LiveDataExtensions.typeToString(type);
        }
        Type upper = this.upperBound;
        // An Object upper bound with no lower bound is the unbounded wildcard, printed as "?"
        // rather than "? extends Object".
        if (upper == Object.class) {
            return "?";
        }
        return "? extends " + LiveDataExtensions.typeToString(upper);
    }
}
