/*
 * Immutable ParameterizedType built from an owner, a raw type and type arguments, all checked in
 * the constructor before any field is set. The argument array is copied on the way in and on the
 * way out, so neither the caller's array nor a returned one can change it. Equality accepts any
 * ParameterizedType through typesEqual, and hashCode XORs the raw type, arguments and owner (0
 * without one).
 */
package converters;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Objects;

import app.util3.LiveDataExtensions;

public final class ParameterizedTypeImpl implements ParameterizedType {
    public final Type ownerType;
    public final Type rawType;
    public final Type[] typeArguments;

    public ParameterizedTypeImpl(Type ownerType, Type rawType, Type... typeArguments) {
        // An owner is required exactly when the raw class is nested: Map.Entry needs Map as owner,
        // while String must have none; a mismatch throws IllegalArgumentException.
        if ((rawType instanceof Class)
                && (ownerType == null) != (((Class<?>) rawType).getEnclosingClass() == null)) {
            throw new IllegalArgumentException();
        }
        for (Type typeArgument : typeArguments) {
            // Each argument must be non-null and pass checkTypeArgument, so a failed check leaves
            // no half-built object.
            Objects.requireNonNull(typeArgument, "typeArgument == null");
            LiveDataExtensions.checkTypeArgument(typeArgument);
        }
        this.ownerType = ownerType;
        this.rawType = rawType;
        this.typeArguments = typeArguments.clone();
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof ParameterizedType && LiveDataExtensions.typesEqual(this, (ParameterizedType) obj);
    }

    @Override
    public final Type[] getActualTypeArguments() {
        return this.typeArguments.clone();
    }

    @Override
    public final Type getOwnerType() {
        return this.ownerType;
    }

    @Override
    public final Type getRawType() {
        return this.rawType;
    }

    @Override
    public final int hashCode() {
        int ownerHash;
        int hashCode = this.rawType.hashCode() ^ Arrays.hashCode(this.typeArguments);
        Type owner = this.ownerType;
        if (owner != null) {
            ownerHash = owner.hashCode();
        } else {
            ownerHash = 0;
        }
        return hashCode ^ ownerHash;
    }

    @Override
    public final String toString() {
        Type[] typeArr = this.typeArguments;
        int length = typeArr.length;
        Type type = this.rawType;
        // With no arguments only the raw type is printed; otherwise the arguments follow in angle
        // brackets separated by ", ", as in List<String>, with the builder presized at 30
        // characters per type.
        if (length == 0) {
            return LiveDataExtensions.typeToString(type);
        }
        StringBuilder builder = new StringBuilder((typeArr.length + 1) * 30);
        builder.append(LiveDataExtensions.typeToString(type));
        builder.append("<");
        builder.append(LiveDataExtensions.typeToString(typeArr[0]));
        for (int i = 1; i < typeArr.length; i++) {
            builder.append(", ");
            builder.append(LiveDataExtensions.typeToString(typeArr[i]));
        }
        builder.append(">");
        return builder.toString();
    }
}
