package com.dortaria.diffusion.io.serialisation;

import java.io.IOException;

/**
 * An optional value that is either {@link Some} value or {@link None}.
 *
 * @param <T> the value type
 */
public abstract class Option<T> {

    /**
     * Visits the value or its absence, in a way that may throw {@link IOException}.
     *
     * @param <T> the value type
     */
    public interface IOVisitor<T> {
        /**
         * @param some the value
         * @throws IOException on failure
         */
        void some(T some) throws IOException;

        /**
         * @throws IOException on failure
         */
        void none() throws IOException;
    }

    /**
     * @param visitor the visitor
     * @throws IOException if the visitor throws
     */
    public abstract void accept(IOVisitor<T> visitor) throws IOException;

    /**
     * A present value.
     *
     * @param <T> the value type
     */
    public static class Some<T> extends Option<T> {
        private final T value;

        /**
         * @param value the value
         */
        public Some(T value) {
            this.value = value;
        }

        @Override
        public void accept(IOVisitor<T> visitor) throws IOException {
            visitor.some(value);
        }

        @Override
        public int hashCode() {
            return value == null ? 0 : value.hashCode();
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof Some)) {
                return false;
            }
            final Object other = ((Some<?>) obj).value;
            return value == null ? other == null : value.equals(other);
        }

        @Override
        public String toString() {
            return "Some(" + value + ")";
        }
    }

    /**
     * An absent value.
     *
     * @param <T> the value type
     */
    public static class None<T> extends Option<T> {
        @Override
        public void accept(IOVisitor<T> visitor) throws IOException {
            visitor.none();
        }

        @Override
        public int hashCode() {
            return 0;
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof None;
        }

        @Override
        public String toString() {
            return "None";
        }
    }
}
