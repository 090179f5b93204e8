package message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

import auth.AccountRecord;


/**
 * Consumer identity for a brand; equality rests on consumerId alone.
 */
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
        // The token is appended last, and the helper closes the text with ")".
        return builder.append(this.lpToken).append(")").toString();

    }

    public Consumer(@Nullable AccountRecord lpAuthenticationParams, @NonNull String brandId, @NonNull String consumerId, @NonNull String originalConsumerId, @Nullable String lpToken) {
        this.lpAuthenticationParams = lpAuthenticationParams;
        this.brandId = brandId;
        this.consumerId = consumerId;
        this.originalConsumerId = originalConsumerId;
        this.lpToken = lpToken;
    }

    /**
     * Two consumers are equal when their consumerId values match, whatever the other fields hold.
     */
    @Override
    public final boolean equals(Object other) {
        boolean result;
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
     * Hashes every field, so two equal consumers whose other fields differ can get different hash
     * codes.
     */
    @Override
    public final int hashCode() {
        int result = this.lpAuthenticationParams != null ? this.lpAuthenticationParams.hashCode() : 0;
        result = result * 31 + (this.brandId != null ? this.brandId.hashCode() : 0);
        result = result * 31 + (this.consumerId != null ? this.consumerId.hashCode() : 0);
        result = result * 31 + (this.originalConsumerId != null ? this.originalConsumerId.hashCode() : 0);
        result = result * 31 + (this.lpToken != null ? this.lpToken.hashCode() : 0);
        return result;
    }
}
