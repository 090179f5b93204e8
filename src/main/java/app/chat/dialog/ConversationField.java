/*
 * Value object holding four strings, field, type, userId and role, with equality over all of them.
 * The constructor rejects a null in any of the four through Kotlin's null checks. equals and
 * hashCode both use all four fields, so instances built from the same strings are interchangeable
 * as map or set keys.
 */
package app.chat.dialog;

import kotlin.jvm.internal.Intrinsics;

public final class ConversationField {
    public final String field;
    public final String type;
    public final String userId;
    public final String role;

    public final String toString() {
        return "ConversationField(field=" + this.field + ", type=" + this.type + ", userId=" + this.userId + ", role=" + this.role + ")";
    }

    public ConversationField(String field, String type, String userId, String role) {
        // Each check throws before any assignment, so a null argument means no object is created.
        Intrinsics.checkNotNullParameter(field, "field");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(role, "role");
        this.field = field;
        this.type = type;
        this.userId = userId;
        this.role = role;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ConversationField) {
                ConversationField other = (ConversationField) obj;
                if (Intrinsics.areEqual(this.field, other.field) && Intrinsics.areEqual(this.type, other.type)
                        && Intrinsics.areEqual(this.userId, other.userId) && Intrinsics.areEqual(this.role, other.role)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        String str = this.field;
        // This is the usual multiply-by-31 chain over the four fields in declaration order. The
        // null guards never fire, because the constructor rejects nulls.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.type;
        int hashCode2 = ((str2 != null ? str2.hashCode() : 0) + hashCode) * 31;
        String str3 = this.userId;
        hashCode2 = ((str3 != null ? str3.hashCode() : 0) + hashCode2) * 31;
        String str4 = this.role;
        return hashCode2 + (str4 != null ? str4.hashCode() : 0);
    }
}
