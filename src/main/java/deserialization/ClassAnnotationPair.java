/*
 * Holds either a class with its annotation or an ignore set with an include set, using the same
 * two fields for both. The constructor used decides which methods may be called, because each
 * method casts the fields to one kind only.
 */
package deserialization;

import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.Set;

import app.messaging.util.FetchProductUrlContinuation;

public final class ClassAnnotationPair implements Serializable, FetchProductUrlContinuation {
    public final Object key;
    public final Object value;

    public ClassAnnotationPair(Class type, Annotation annotation) {
        this.key = type;
        this.value = annotation;
    }

    public ClassAnnotationPair(Set ignored, Set included) {
        if (ignored == null) {
            // A null ignore set becomes empty, so isIncluded can always query the key.
            ignored = Collections.emptySet();
        }

        this.key = ignored;
        // A null include set is kept and means there is no include filter.
        this.value = included;
    }

    @Override
    public final Annotation getAnnotation(Class type) {
        // Compares by identity, so only the exact stored class matches; on a set-based pair the
        // cast to Class fails.
        return (Class)this.key == type ? (Annotation)this.value : null;
    }

    @Override
    public final boolean hasAnyOf(Class[] types) {
        for(Class type : types) {
            if (type == (Class)this.key) {
                return true;
            }
        }

        return false;
    }

    // True when the value is outside a non-null include set or inside the ignore set.
    public final boolean isIncluded(Object item) {
        // Example with ignored {a} and included {b}: b gives false, while c and a both give true.
        return (Set)this.value != null && !((Set)this.value).contains(item) || ((Set)this.key).contains(item);
    }

    @Override
    public final int size() {
        return 1;
    }
}
