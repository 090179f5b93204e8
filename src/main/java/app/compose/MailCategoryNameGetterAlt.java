/*
 * Property reference singleton returning a MailCategoryType name; its string form is the bundle
 * key for the category index read in ComposeResultLambda.
 */
package app.compose;

import kotlin.jvm.internal.PropertyReference1;

import com.v9.app.domain.type.MailCategoryType;

public final class MailCategoryNameGetterAlt extends PropertyReference1 {
    public static final MailCategoryNameGetterAlt INSTANCE = new MailCategoryNameGetterAlt();

    @Override // kotlin.jvm.internal.PropertyReference1, kotlin.reflect.KProperty1
    public final Object get(Object obj) {
        return ((MailCategoryType) obj).name();
    }
}
