/*
 * Value object for a stored consumer: its authentication record, brand, ids and token. Equality
 * and hashing use consumerId alone, so two instances with the same consumerId match even if brand,
 * token or record differ. toString prints all five fields.
 */
package message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

import auth.AccountRecord;


public final class Consumer {
    public final AccountRecord lpAuthenticationParams;
    public final String       brandId;
    public final String       consumerId;
    public final String       originalConsumerId;
    public final String       lpToken;


    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Consumer(lpAuthenticationParams=");
        builder.append(this.lpAuthenticationParams);
        builder.append(", brandId=");
        builder.append(this.brandId);
        builder.append(", consumerId=");
        builder.append(this.consumerId);
        builder.append(", originalConsumerId=");
        builder.append(this.originalConsumerId);
        builder.append(", lpToken=");
        return builder.append(this.lpToken).append(")").toString();

    }

    /**
     * Only the record and token are annotated as optional; nothing is checked at runtime here.
     */
    public Consumer(@Nullable AccountRecord lpAuthenticationParams, @NonNull String brandId, @NonNull String consumerId, @NonNull String originalConsumerId, @Nullable String lpToken) {
        this.lpAuthenticationParams = lpAuthenticationParams;
        this.brandId = brandId;
        this.consumerId = consumerId;
        this.originalConsumerId = originalConsumerId;
        this.lpToken = lpToken;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        // Any non-Consumer, including null, is unequal, and Intrinsics.areEqual also treats two
        // null ids as equal.
        if (other instanceof  Consumer) {
            Consumer consumer = (Consumer)other;
            if (Intrinsics.areEqual(this.consumerId, consumer.consumerId)) {
                result = true;
                return result;
            }
        }

        result = false;
        return result;
    }

    /**
     * Hashes consumerId alone, so two equal consumers always get the same hash code.
     */
    @Override
    public final int hashCode() {
        return this.consumerId != null ? this.consumerId.hashCode() : 0;
    }
}
