/*
 * Property reference singleton returning a MailCategoryType name; ComposeResultLambda compares its
 * string form with incoming request keys.
 */
package app.compose;

import kotlin.jvm.internal.PropertyReference1;

import com.v9.app.domain.type.MailCategoryType;

public final class MailCategoryNameGetterOther extends PropertyReference1 {
    public static final MailCategoryNameGetterOther INSTANCE = new MailCategoryNameGetterOther();

    @Override // kotlin.jvm.internal.PropertyReference1, kotlin.reflect.KProperty1
    public final Object get(Object obj) {
        return ((MailCategoryType) obj).name();
    }
}
