package com.dortaria.diffusion.utils.tuple;

import net.jcip.annotations.Immutable;

/**
 * Useful for picking out specific types, but not really applicable for doing
 * in getters and setters as it's immutable and also messes up javadoc by
 * returning just two unnamed types!.
 * 
 * It exposes all its generic types allowing for specific sub typing.
 * 
 * @param <F> type of first pair member
 * @param <S> type of second pair member
 */
@Immutable
public final class Pair<F, S> implements Comparable<Pair<F, S>> {
    /**
     * Fields are final, but the pair is only as immutable as the objects it holds.
     */
    private final F first;

    private final S second;

    /**
     * Convenience factory method that exposes the generics. It ensures that one
     * can set the resulting variable with an unchecked cast on the left.
     * 
     * @param first
     * @param second
     * @return Pair
     */
    public static <P, F extends P, Q, S extends Q> Pair<P, Q> of(
            F first, S second) {
        // Lets arguments of subtypes produce a pair of wider types. For example, Integer and
        // String can give a Pair<Number, CharSequence> without a cast.
        return new Pair<P, Q>(first, second);
    }

    private Pair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    /**
     * @return the first
     */
    public F getFirst() {
        return first;
    }

    /**
     * @return the second
     */
    public S getSecond() {
        return second;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // A null member hashes as 0, matching equals, which treats two nulls as equal.
        result = prime * result + ((first == null) ? 0 : first.hashCode());
        result = prime * result + ((second == null) ? 0 : second.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class match; combined with the null checks below, members are compared with their
        // own equals.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Pair<?,?> other = (Pair<?,?>) obj;
        if (first == null) {
            if (other.first != null) {
                return false;
            }
        } else if (!first.equals(other.first)) {
            return false;
        }
        if (second == null) {
            if (other.second != null) {
                return false;
            }
        } else if (!second.equals(other.second)) {
            return false;
        }
        return true;
    }
    
    @Override
    @SuppressWarnings("unchecked")
    public int compareTo(Pair<F,S> pair) {
        // Orders by first, then by second. A member that is not Comparable throws
        // ClassCastException, and a null first or second throws NullPointerException.
        int result = ((Comparable<F>)first).compareTo(pair.getFirst());
        if(result != 0) {
            return result;
        }
        return ((Comparable<S>)second).compareTo(pair.getSecond());
    }
    
    @Override
    public String toString() {
        // For example "[a,1]"; null members print as null.
        return String.format("[%s,%s]", first, second);
    }

}
