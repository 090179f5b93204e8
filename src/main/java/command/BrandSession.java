/*
 * Resolves per-brand connection details for one brandId: pinning keys, consumer id, pusher domain
 * and auth type name. Each getter first asks the AppComponent's account or queue data. When that
 * gives nothing, it falls back to the consumer held by AppSingleton's ConsumerManager or to
 * PreferenceStore. The instance holds only the controller and brandId, and every lookup is redone
 * on each call.
 */
package command;

import com.evdedex.messaging.controller.AccountsController;


import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.chat.dialog.AccountInfo;
import controller.AppComponent;
import app.misc.CommonUtils2;
import kotlin.jvm.internal.Intrinsics;

import auth.AccountRecord;
import auth.AuthType;

import infra.AppSingleton;

import java.util.List;

import message.Consumer;

import app.auth3.ConsumerManager;

public final class BrandSession {
    @NonNull
    public final AppComponent messagingController;
    public final String brandId;
    public final static RequestStateCache COMPANION = new RequestStateCache();

    /**
     * Returns the account's certificate pinning keys. When that list is null or empty and a
     * consumer is stored, the result becomes the consumer's record keys, or null when the consumer
     * or record is missing. With no stored consumer, an empty list comes back unchanged.
     */
    @Nullable
    public final List getStoredMessages() {
        List list = this.messagingController.accounts.getCertificatePinningKeys(this.brandId);
        if (list != null && !list.isEmpty() ? false : AppSingleton.instance.consumerManager.hasConsumer()) {
            ConsumerManager store = AppSingleton.instance.consumerManager;
            Consumer consumer = store.getConsumer();
            AccountRecord record = consumer != null ? consumer.lpAuthenticationParams : null;
            if (record != null) {
                list = record.pinningKeys;
            } else {
                list = null;
            }
        }

        return list;
    }

    @Nullable
    public final String getConsumerId() {
        // An empty queue id counts as missing; with no stored consumer, the empty string or null
        // is returned as is.
        String id = this.messagingController.queue.getConsumerId(this.brandId);
        if (id == null || id.length() == 0) {
            ConsumerManager store = AppSingleton.instance.consumerManager;
            if (store.hasConsumer()) {
                Consumer consumer = store.getConsumer();
                if (consumer != null) {
                    id = consumer.consumerId;
                } else {
                    id = null;
                }
            }
        }

        return id;
    }

    @Nullable
    public final String getPusherDomain() {
        String domain = this.messagingController.accounts.getServiceUrl(this.brandId, "pusher");

        if(domain == null || domain.length() == 0) {
            // Preference fallback keyed by "pusher" and brandId, defaulting to null.
            domain = app.auth3.PreferenceStore.getString("pusher", this.brandId,  null);
        }

        return domain;
    }

    @Nullable
    public final String getEnvironmentName() {
        ConsumerManager sessionStore = AppSingleton.instance.consumerManager;
        AccountsController accounts = this.messagingController.accounts;
        String name = null;
        AccountInfo info;
        AccountRecord record;
        // Short-circuit order matters here: accounts is checked before getAccount runs, and record
        // is assigned only when info is non-null.
        if (accounts == null || (info = accounts.getAccount(this.brandId)) == null || (record = info.connectorAuth) == null) {
            // Fall back to the stored consumer when the account has no record
            if (!sessionStore.hasConsumer()) {
                sessionStore = null;
            }
            if (sessionStore != null) {
                Consumer consumer = sessionStore.getConsumer();
                if (consumer != null) {
                    record = consumer.lpAuthenticationParams;
                } else {
                    record = null;
                }
            } else {
                record = null;
            }
        }

        // Yields the enum constant name of the record's AuthType, or null when no record or auth
        // type is found.
        if (record != null) {
            AuthType authType = record.authType;
            if (authType != null) {
                name = authType.name();
            }
        }

        return name;
    }

    public BrandSession(@NonNull AppComponent messagingController, @NonNull String brandId) {
        // Throws when brandId is null; messagingController is not checked here.
        Intrinsics.checkNotNullParameter(brandId, "brandId");
        this.brandId = brandId;
        this.messagingController = messagingController;
    }

}
