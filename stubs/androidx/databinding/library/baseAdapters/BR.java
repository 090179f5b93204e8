// Stand-in for androidx.databinding's runtime (databinding-runtime is not on Maven Central): BR of the base adapters library.
package androidx.databinding.library.baseAdapters;

/** Binding property ids of the base adapters library. */
public class BR {
    /** "Every property": a change notice with this id covers all properties of the sender. */
    public static final int _all = 0;
}
