/*
 * Resolves a property's format and inclusion settings by starting from the LeagueViewHolder's
 * values for a class and layering on values found for the stored annotated member. The
 * four-argument constructor stores the JavaType and member that getRawType, resolveSimple and
 * resolveAnnotated read. The no-argument constructor stores the strings "set", "get" and "is" and
 * no member.
 */
package app.media2;

import java.io.Serializable;

import annotated.AnnotatedItem;
import app.util3.FormatValue;
import app.util3.InclusionValue;

public final class PropertyAccessors implements PropertyResolver, Serializable {
    public final Object annotation;
    public final Serializable getPrefix;
    public final Serializable setPrefix;
    public final Serializable isPrefix;

    /**
     * getPrefix holds the JavaType here; getRawType and resolveAnnotated cast it back, so they
     * need an instance made by this constructor.
     */
    public PropertyAccessors(InsufficientBalanceDialog insufficientBalanceDialog, JavaType javaType, AnnotatedItem member, TrustAllManager trustAllManager) {
        this.setPrefix = insufficientBalanceDialog;
        this.getPrefix = javaType;
        this.isPrefix = trustAllManager;
        this.annotation = member;
    }

    public PropertyAccessors() {
        this.setPrefix = "set";
        this.getPrefix = "get";
        this.isPrefix = "is";
        this.annotation = null;
    }

    @Override
    public final JavaType getRawType() {
        return (JavaType) this.getPrefix;
    }

    @Override
    public final FormatValue resolveSimple(LeagueViewHolder leagueViewHolder, Class<?> cls) {
        // The member's format overrides the default only when the holder has an inspector and a
        // member is stored; a null member format keeps the default.
        FormatValue format = leagueViewHolder.defaultFormat(cls);
        AnimatorEndListener animatorEndListener = leagueViewHolder.inspector();
        if (animatorEndListener != null) {
            AnnotatedItem member = (AnnotatedItem) this.annotation;
            if (member != null) {
                FormatValue memberFormat = animatorEndListener.findFormat(member);
                return memberFormat == null ? format : format.withOverrides(memberFormat);
            }
        }
        return format;
    }

    @Override
    public final AnnotatedItem getAnnotationCollector() {
        return (AnnotatedItem) this.annotation;
    }

    @Override
    public final InclusionValue resolveAnnotated(LeagueViewHolder leagueViewHolder, Class<?> cls) {
        leagueViewHolder.findOverride(((JavaType) this.getPrefix).rawClass);
        leagueViewHolder.findOverride(cls);
        // The base inclusion comes from the holder's overrides table and may be null.
        InclusionValue defaultInclusion = leagueViewHolder.overrides.inclusion;
        if (defaultInclusion == null) {
            defaultInclusion = null;
        }
        InclusionValue inclusion = defaultInclusion != null ? defaultInclusion : null;
        AnimatorEndListener animatorEndListener = leagueViewHolder.inspector();
        if (animatorEndListener != null) {
            AnnotatedItem member = (AnnotatedItem) this.annotation;
            if (member != null) {
                // Merge rule: with no member value the holder's inclusion is kept, with no holder
                // inclusion the member's is used, and with both the member's values override it
                // via withOverrides.
                InclusionValue memberInclusion = animatorEndListener.findInclusion(member);
                if (memberInclusion == null) {
                    return inclusion;
                }
                return inclusion == null ? memberInclusion : inclusion.withOverrides(memberInclusion);
            }
        }
        return inclusion;
    }
}
