/*
 * Property reference singleton whose get returns a MailCategoryType constant's name; an argument
 * of any other type fails with ClassCastException.
 */
package app.compose;

import kotlin.jvm.internal.PropertyReference1;

import com.v9.app.domain.type.MailCategoryType;

public final class MailCategoryNameGetter extends PropertyReference1 {
    public static final MailCategoryNameGetter INSTANCE = new MailCategoryNameGetter();

    @Override // kotlin.jvm.internal.PropertyReference1, kotlin.reflect.KProperty1
    public final Object get(Object obj) {
        return ((MailCategoryType) obj).name();
    }
}
