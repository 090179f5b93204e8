/*
 * Writes each item of an iterator into a StringBuilder with the separator only between items. For
 * example, a, b, c with ", " becomes "a, b, c", and an empty iterator appends nothing.
 */
package app.request;

import java.io.IOException;
import java.util.Iterator;
import java.util.Objects;

/** Joins the items of an iterator into a builder, separated by a string. */
public final class ListJoiner {
    public String separator;

    public ListJoiner(String toString) {
        // Throws NullPointerException on a null separator before it is stored.
        toString.getClass();
        this.separator = toString;
    }

    public final void appendJoined(StringBuilder stringBuilder, Iterator it) {
        try {
            if (it.hasNext()) {
                ((Appendable) stringBuilder).append(joinerOnNext(it.next()));
                while (it.hasNext()) {
                    ((Appendable) stringBuilder).append(this.separator);
                    ((Appendable) stringBuilder).append(joinerOnNext(it.next()));
                }
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private CharSequence joinerOnNext(Object obj) {
        Objects.requireNonNull(obj);
        // A null item throws; an item that is not text is converted with toString.
        return obj instanceof CharSequence ? (CharSequence) obj : obj.toString();
    }

    public ListJoiner() {}
}
