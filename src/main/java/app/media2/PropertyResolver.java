/*
 * Contract for resolving a property's format and inclusion values against a LeagueViewHolder, and
 * for reaching its raw type and annotation source. Loading the interface runs initialize, which
 * reads InclusionValue.EMPTY and so initializes that class first.
 */
package app.media2;

import annotated.AnnotatedItem;
import app.util3.FormatValue;
import app.util3.InclusionValue;

public interface PropertyResolver {
    static final boolean initialized = initialize();
    public static final FormatValue defaultValue = new FormatValue();

    static boolean initialize() {
        InclusionValue empty = InclusionValue.EMPTY;
        return true;
    }

    AnnotatedItem getAnnotationCollector();

    JavaType getRawType();

    InclusionValue resolveAnnotated(LeagueViewHolder leagueViewHolder, Class<?> cls);

    FormatValue resolveSimple(LeagueViewHolder leagueViewHolder, Class<?> cls);
}
