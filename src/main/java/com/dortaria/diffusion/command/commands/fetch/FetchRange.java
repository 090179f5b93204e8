package com.dortaria.diffusion.command.commands.fetch;

import java8.util.Objects;

import net.jcip.annotations.Immutable;

/**
 * A lexicographic range of topic paths.
 * <p>
 * The {@link #UNBOUNDED} range has no limits.
 */
public final class FetchRange {

    /**
     * A single limit of the range.
     */
    @Immutable
    public static final class Limit {

        /**
         * The path must not be null, since hashCode and equals dereference it.
         */
        private final String path;
        private final boolean includesPath;

        /**
         * Constructor.
         *
         * @param path the topic path
         * @param includesPath {@code true} if the range should match the path itself, and not just children
         */
        public Limit(String path, boolean includesPath) {
            this.path = path;
            this.includesPath = includesPath;
        }

        /**
         * @return the path
         */
        public String path() {
            return this.path;
        }

        /**
         *
         * @return the includesPath
         */
        public boolean includesPath() {
            return this.includesPath;
        }

        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + (this.includesPath ? 1231 : 1237);
            // This combines includesPath and path with the same 31-based scheme as FetchQuery.
            return prime * result + this.path.hashCode();
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            Limit other = (Limit) obj;
            return this.includesPath == other.includesPath &&
                    this.path.equals(other.path);
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder(50);
            builder.append("[path=").append(this.path)
                   .append(", includesPath=").append(this.includesPath)
                   .append(']');
            return builder.toString();
        }
    }

    /**
     * The unbounded range which includes everything.
     *
     */
    public static final FetchRange UNBOUNDED = new FetchRange(null, null);

    private final Limit from;
    private final Limit to;

    /**
     * Constructor.
     *
     * @param from the from limit or {@code null} for unbounded
     * @param to the to limit or {@code null} for unbounded
     */
    public FetchRange(Limit from, Limit to) {
        this.from = from;
        this.to = to;
    }

    /**
     * @return the from limit
     */
    public Limit from() {
        return from;
    }

    /**
     * @return the to limit
     */
    public Limit to() {
        return to;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // A null limit means that end of the range is open. It is hashed as 0 and compared with
        // the null-safe Objects.equals.
        result = prime * result + (this.from == null ? 0 : this.from.hashCode());
        return prime * result + (this.to == null ? 0 : this.to.hashCode());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        FetchRange other = (FetchRange) obj;
        return Objects.equals(this.from, other.from) &&
               Objects.equals(this.to, other.to);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(100);
        builder.append("[from=");
        if (this.from == null) {
            builder.append("start");
        } else {
            builder.append(this.from);
        }
        builder.append(", to=");
        if (this.to == null) {
            builder.append("end");
        } else {
            builder.append(this.to);
        }
        builder.append(']');
        return builder.toString();
    }
}
