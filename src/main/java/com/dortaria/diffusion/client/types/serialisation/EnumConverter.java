package com.dortaria.diffusion.client.types.serialisation;

import java.lang.reflect.Array;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import java8.util.Objects;

/**
 * A converter between a set of enum constants and their mapping to one-byte
 * values.
 * <p>
 * All enum values that are mapped must be represented by instances created from
 * {@link Builder}, and must have a reverse mapping.
 *
 * @param <E> the Enum type
 */
public final class EnumConverter<E extends Enum<E>> {

    private final Class<E> type;
    private final EnumMap<E, Byte> theValues;

    /**
     * Indexed by byte value, and sized to the highest byte seen plus one; slots with no
     * byte-to-constant mapping hold null.
     */
    private final E[] theConstants;

    /**
     * Create a {@code EnumConverter} instance.
     * <p>
     * Assumes that {@code values} and {@code constants} are inter-consistent,
     * and that {@code values} contains no duplicates.
     *
     * @param type the type of enum
     * @param values mapping from enum instance to internal {@code byte}
     * @param constants mapping from {@code byte} to enum instance
     */
    private EnumConverter(Class<E> type,
        EnumMap<E, Byte> values,
        E[] constants) {
        this.type = type;
        theValues = values;
        theConstants = constants;
    }

    /**
     * Convert to enum value.
     *
     * @param value the value
     * @return the enum constant
     * @throws IllegalArgumentException if there is no constant for {@code value}
     */
    public E fromByte(byte value) {
        try {
            // A negative byte raises ArrayIndexOutOfBoundsException, and an in-range slot with no
            // mapping holds null. Both are reported as IllegalArgumentException: with codes 0 to
            // 2, both 5 and -1 are rejected.
            E e = theConstants[value];
            if (e == null) {
                throw new IllegalArgumentException(
                    "No constant for " + value);
            }
            return e;
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new IllegalArgumentException(
                "No constant for " + value,
                e);
        }
    }

    /**
     * Convert to enum value or {@code null}.
     *
     * @param value the value
     * @return the constant if one exists, otherwise {@code null}
     */
    public E fromByteOrNull(byte value) {
        // Bounds are checked explicitly here instead of catching the exception. An unmapped slot
        // inside the range also yields null.
        if (value < theConstants.length && value >= 0) {
            return theConstants[value];
        } else {
            return null;
        }
    }

    /**
     * Convert to byte value.
     *
     * @param e the enum value
     * @return the byte value
     * @throws IllegalArgumentException if there is no value for {@code e}
     */
    public byte toByte(E e) {
        // A null constant fails here with NullPointerException; a constant marked unmapped reaches
        // the null check below.
        Byte result = theValues.get(Objects.requireNonNull(e));
        if (result == null) {
            throw new IllegalArgumentException(
                "No mapping for " + e);
        }
        return result;
    }

    /**
     * Determine if a constant is mapped.
     *
     * @param e the enum value
     * @return {@code true} if {@code e} has a mapping
     */
    public boolean isMapped(E e) {
        return theValues.containsKey(e);
    }

    /**
     * Convert to a long set, where each element maps to 1 bit.
     *
     * @param set the set to convert
     * @return the long value
     * @throws IllegalArgumentException if a constant in {@code set} has no
     * mapped value, or if the mapped value is > 63
     */
    public long setToLong(Set<E> set) {
        long res = 0;
        for (E e : set) {
            byte value = toByte(e);
            // Only bit positions 0 to 63 fit in a long. A shift by 64 or more would wrap around
            // silently instead of failing.
            if (value >= Long.SIZE) {
                throw new IllegalArgumentException(
                    "Cannot encode " + e + " in long, " + value + " >= " + Long.SIZE);
            }
            // Every encoded bit must decode again in longToSet; a constant with only a one-way
            // mapping is refused.
            if (theConstants[value] == null) {
                throw new IllegalArgumentException(
                    e + "->" + value + " has no reverse mapping");
            }
            // Codes 0 and 2 give binary 101, which is 5.
            res |= 1l << value;
        }
        return res;
    }

    /**
     * Convert from a long to a set, where each bit is converted to its enum
     * constant.
     *
     * @param value the long value
     * @return the set
     */
    public Set<E> longToSet(long value) {
        // An EnumSet iterates in declaration order, whatever order the bits are visited in.
        Set<E> set = EnumSet.noneOf(type);
        long remaining = value;
        for (;;) {
            // Visits set bits from the highest down. For 5, there are 61 leading zeros, giving bit
            // 2, then bit 0. A value of zero has 64 leading zeros, which ends the loop.
            int next = Long.numberOfLeadingZeros(remaining);
            if (next == Long.SIZE) {
                break;
            }
            byte b = (byte) (Long.SIZE - 1 - next);
            // Clears the bit just handled, so the loop ends once no bits remain.
            remaining ^= 1l << b;
            // A set bit with no constant makes fromByte throw, so the whole conversion fails.
            set.add(fromByte(b));
        }
        return set;
    }

    /**
     * {@code EnumConverter} builder.
     *
     * @param <E> the Enum type
     */
    public static final class Builder<E extends Enum<E>> {

        private final Class<E> type;
        private final Map<Byte, E> forward = new HashMap<>();
        private final EnumMap<E, Byte> reverse;
        private final Set<E> unmapped = new HashSet<>();
        /**
         * Starts at 0, so the lookup table always has at least one slot. Negative values never
         * raise it.
         */
        private int highestByte;

        /**
         * Create the builder.
         *
         * @param type the enum type
         */
        public Builder(Class<E> type) {
            this.type = type;
            reverse = new EnumMap<>(type);
        }

        /**
         * Build the {@link EnumConverter}.
         *
         * @return the {@link EnumConverter}
         * @throws IllegalStateException if the forward and reverse mappings are
         * not consistent
         */
        public EnumConverter<E> build() {
            // Reverse coverage
            for (E e : type.getEnumConstants()) {
                // Every constant must either have a constant-to-byte mapping or be marked unmapped
                // explicitly, so a newly added enum constant is caught when the converter is
                // built.
                if (reverse.get(e) == null
                    && !unmapped.contains(e)) {
                    throw new IllegalStateException(
                        "No mapping for " + e);
                }
            }

            // Lookup table from byte value to constant
            E[] constants = allocateConstants(type, highestByte + 1);
            for (Map.Entry<Byte, E> entry : forward.entrySet()) {
                // Byte values with no forward mapping leave their slots null, which fromByte
                // rejects.
                constants[entry.getKey()] = entry.getValue();
            }

            // The reverse map is copied, so later calls on this builder do not change a converter
            // already built.
            return new EnumConverter<>(
                type,
                new EnumMap<>(reverse),
                constants);
        }

        /**
         * Bidirectional byte<->constant mapping.
         *
         * @param value the byte value
         * @param e the constant
         * @return this builder
         */
        public Builder<E> bimap(int value, E e) {
            // Registers both directions. A duplicate in either direction throws, and a failure in
            // the second step leaves the first already recorded.
            map(value, e);
            return map(e, value);
        }

        /**
         * Unidirectional byte->constant mapping.
         *
         * @param value the byte value
         * @param e the constant
         * @return this builder
         */
        public Builder<E> map(int value, E e) {
            // Each byte value may decode to only one constant; a second mapping for the same byte
            // throws.
            if (forward.put(addByte(value), e) != null) {
                throw new IllegalStateException(
                    "Duplicate mapping for " + e);
            }
            return this;
        }

        /**
         * Unidirectional constant->byte mapping.
         *
         * @param e the constant
         * @param value the byte value
         * @return this builder
         */
        public Builder<E> map(E e, int value) {
            // Each constant may encode to only one byte, but different constants may share a byte
            // in this direction.
            if (reverse.put(e, addByte(value)) != null) {
                throw new IllegalStateException(
                    "Duplicate mapping for " + e);
            }
            return this;
        }

        /**
         * Mark a constant as unmapped.
         *
         * @param e the constant
         * @return this builder
         */
        public Builder<E> unmapped(E e) {
            // Removing any existing mapping makes toByte reject the constant, while build still
            // accepts it because it is listed here.
            unmapped.add(e);
            reverse.remove(e);
            return this;
        }

        private byte addByte(int value) {
            // Accepts only -128 to 127; for example, 200 throws rather than being truncated.
            if (value > Byte.MAX_VALUE
                || value < Byte.MIN_VALUE) {
                throw new IllegalArgumentException(
                    "Illegal byte: " + value);
            }
            highestByte = Math.max(highestByte, value);
            return (byte) value;
        }

        @SuppressWarnings("unchecked")
        private static <E extends Enum<E>> E[] allocateConstants(
            Class<E> type,
            int length) {
            // A generic array cannot be created directly, so reflection gives an array whose
            // runtime component type is the enum class.
            return (E[]) Array.newInstance(type, length);
        }
    }
}
