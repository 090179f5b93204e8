/*
 * Holds the authenticated consumer for one brand, restoring it from encrypted preferences at
 * construction and updating it from auth task results. startAuth moves the state to
 * AUTH_IN_PROGRESS, queues the caller's handler and starts an AuthTask whose ConsumerAuthListener
 * later calls onLoginSuccess, swapConsumer or the failure path. Each of those, and expire(),
 * notifies every subscription, then fires and clears the pending completion callbacks, so a queued
 * handler is invoked at most once. State, consumer and the callback sets are guarded by this
 * object's monitor; the expired flag is atomic and is set outside it.
 */
package app.auth3;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.auth.AuthFailure;
import banking.AuthPreferences;
import app.chat.AppServices;
import app.connection.AuthResultHandler;
import app.crypto.Decryptor;
import app.util2.EncryptionVersion;
import app.failure.ConnectionFailure;
import chat.filesharing.UnitAction;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.chat.listeners.AuthCallback;
import app.chat.listeners.ChatUpdateListener;
import logging.Logger;
import message.Consumer;
import auth.AccountRecord;
import auth.AuthType;
import tasks.AuthTask;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ConsumerManager {
	public final Context appContext;
	/**
	 * Names this manager's stored records; an empty value skips restoring any consumer.
	 */
	public final String brandId;
	/** The consumer most recently made available by getConsumer(). */
	public Consumer consumer;
	/** Ensures the expiry action runs only once until the next auth result. */
	public final AtomicBoolean expired;
	/** Callbacks to be invoked on completion (success or failure) of an auth operation. */
	public final Set<AuthCallback> completionCallbacks;

	/** Subscriptions to auth state and consumer changes. */
	public final Set<ChatUpdateListener> subscriptions;
	/**
	 * The task started by the latest startAuth, or null; a replaced task is only flagged
	 * cancelled, not waited for.
	 */
	public AuthTask authTask;
	public final AuthPreferences storage;
	/**
	 * Starts at NOT_AUTHENTICATED; changed by startAuth, onLoginSuccess, swapConsumer and the
	 * listener's onError.
	 */
	public AuthState state;

	public ConsumerManager(Context appContext, String brandId) {
		Intrinsics.checkNotNullParameter(appContext, "appContext");
		Intrinsics.checkNotNullParameter(brandId, "brandId");
		this.appContext = appContext;
		this.brandId = brandId;
		this.state = AuthState.NOT_AUTHENTICATED;
		this.storage = AppServices.getAuthPreferences(appContext);
		// Concurrent-map-backed sets let iteration proceed without ConcurrentModificationException
		// if another thread adds or removes members.
		Set<AuthCallback> auh3Callbacks = Collections.newSetFromMap(new ConcurrentHashMap());
		Intrinsics.checkNotNullExpressionValue(auh3Callbacks, "Collections.newSetFromMap(ConcurrentHashMap())");
		this.completionCallbacks = auh3Callbacks;
		Set<ChatUpdateListener> chatListeners = Collections.newSetFromMap(new ConcurrentHashMap());
		Intrinsics.checkNotNullExpressionValue(chatListeners, "Collections.newSetFromMap(ConcurrentHashMap())");
		this.subscriptions = chatListeners;
		this.expired = new AtomicBoolean(false);
		String aidStored = brandId;
		if (aidStored.length() > 0) {
			boolean blank = StringsKt.isBlank(aidStored);
			Consumer consumer2 = null;
			if (!blank) {
				AccountRecord accountRecord;
				SharedPreferences prefs = this.storage.prefs;
				// Auth parameters are rebuilt only when an auth_type entry exists; otherwise the
				// restored consumer has no AccountRecord.
				if (prefs != null && prefs.contains(AuthPreferences.keyFor("auth_type", aidStored))) {
					AuthType signUp = AuthType.SIGN_UP;
					// The stored int indexes AuthType.byIndex, with 0 used when the entry is
					// absent.
					AuthType authType = AuthType.byIndex.get(prefs.getInt(AuthPreferences.keyFor("auth_type", aidStored), 0));
					accountRecord = new AccountRecord(authType);

					EncryptionVersion eV = EncryptionVersion.VERSION_1;
					// A non-empty stored auth key, host JWT or redirect URI each force the type to
					// AUTH, whatever index was stored.
					if (!TextUtils.isEmpty(accountRecord.authKey = Decryptor.decrypt(eV, prefs.getString(AuthPreferences.keyFor("auth_key", aidStored), "")))) {
						accountRecord.authType = AuthType.AUTH;
					}
					if (!TextUtils.isEmpty(accountRecord.hostAppJwt = Decryptor.decrypt(eV, prefs.getString(AuthPreferences.keyFor("host_app_jwt", aidStored), "")))) {
						accountRecord.authType = AuthType.AUTH;
					}
					if (!TextUtils.isEmpty(accountRecord.hostAppRedirectUri = Decryptor.decrypt(eV, prefs.getString(AuthPreferences.keyFor("host_app_redirect_uri", aidStored), "")))) {
						accountRecord.authType = AuthType.AUTH;
					}
					Set<String> string3 = prefs.getStringSet(AuthPreferences.keyFor("pinning_keys", aidStored), Collections.emptySet());
					Set<String> set = string3 == null ? Collections.<String>emptySet() : string3;

					for (String key : set) {
						String k1 = Decryptor.decrypt(EncryptionVersion.VERSION_1, key);
						if (TextUtils.isEmpty(k1)) {
							Logger.error("LPAuthenticationParams", 62, "Certificate key can't be an empty string");
						} else {
							// Keys are normalised to carry the sha256/ prefix, e.g. a stored abc
							// becomes sha256/abc while sha256/abc stays unchanged; empty decrypted
							// keys are logged and skipped.
							if (!k1.startsWith("sha256/")) {
								k1 = "sha256/".concat(k1);
							}
							accountRecord.pinningKeys.add(k1);
						}
					}
				} else {
					accountRecord = null;
				}
				EncryptionVersion eV2 = EncryptionVersion.VERSION_1;
				String consumerId = Decryptor.decrypt(eV2, prefs != null ? prefs.getString(AuthPreferences.keyFor("consumer_id", aidStored), "") : null);
				if (consumerId == null) {
					consumerId = "";
				}
				String originalConsumerId = Decryptor.decrypt(eV2, prefs != null ? prefs.getString(AuthPreferences.keyFor("original_consumer_id", aidStored), "") : null);
				if (originalConsumerId == null) {
					originalConsumerId = "";
				}
				String lpToken = Decryptor.decrypt(eV2, prefs != null ? prefs.getString(AuthPreferences.keyFor("lp_token", aidStored), "") : null);
				if (lpToken == null) {
					lpToken = "";
				}
				// A consumer is restored only when both consumerId and lpToken are non-empty; a
				// missing originalConsumerId just becomes empty.
				if (consumerId.length() > 0 && lpToken.length() > 0) {
					consumer2 = new Consumer(accountRecord, aidStored, consumerId, originalConsumerId, lpToken);
				}
			}
			this.consumer = consumer2;
		}
	}

	/**
	 * Marks the given consumer as authenticated, stores it and notifies subscriptions and pending callbacks.
	 */
	public static final void onLoginSuccess(ConsumerManager manager, Consumer consumer) {
		Logger.info("ConsumerManager", "Successfully logged in " + Logger.describe(consumer));

		manager.expired.set(false);
		synchronized (manager) {
			AuthState prevState = manager.state;
			Consumer prevConsumer = manager.consumer;
			// Subscribers see the real previous state and consumer, captured before these fields
			// change.
			manager.state = AuthState.AUTHENTICATED;
			manager.consumer = consumer;
			manager.storage.saveConsumer(manager.brandId, consumer);

			for (ChatUpdateListener subManager : manager.subscriptions) {
				subManager.onConversationChanged(prevState, manager.state, prevConsumer, consumer);
			}

			for (AuthCallback auth3Callback : manager.completionCallbacks) {
				// Pending handlers receive the new consumer via onMessageRemoved, then the set is
				// cleared so each is notified once.
				auth3Callback.onMessageRemoved(consumer);
			}

			manager.completionCallbacks.clear();
		}
	}

	/**
	 * Replaces the stored consumer with a different one while keeping the state AUTHENTICATED;
	 * subscriptions get AUTHENTICATED as both old and new state together with the old and new
	 * consumer, and pending handlers get onMessageAdded(old, new) before being cleared.
	 */
	public static final void swapConsumer(ConsumerManager manager, Consumer newConsumer) {
		Logger.info("ConsumerManager", "Encountered unexpected consumerId; performing consumer swap from " + Logger.describe(manager.consumer) + " to " + Logger.describe(newConsumer) + '.');

		manager.expired.set(false);
		synchronized (manager) {
			Consumer oldConsumer = manager.consumer;
			manager.state = AuthState.AUTHENTICATED;
			manager.consumer = newConsumer;
			manager.storage.saveConsumer(manager.brandId, newConsumer);

			for (ChatUpdateListener subscription : manager.subscriptions) {
				AuthState authState2 = AuthState.AUTHENTICATED;
				subscription.onConversationChanged(authState2, authState2, oldConsumer, newConsumer);
			}

			for (AuthCallback auth3Callback : manager.completionCallbacks) {
				if (oldConsumer == null) {
					Intrinsics.throwJavaNpe();
					throw null;
				}
				auth3Callback.onMessageAdded(oldConsumer, newConsumer);
			}

			manager.completionCallbacks.clear();
		}
	}

	/**
	 * True only when the state is AUTHENTICATED and a consumer is present; e.g. a consumer
	 * restored at construction still yields false until a login succeeds, since the state starts
	 * NOT_AUTHENTICATED.
	 */
	public final synchronized boolean isAuthenticated() {
		boolean bl;

		AuthState authState = this.state;
		AuthState authenticated = AuthState.AUTHENTICATED;
		if (authState == authenticated && (this.consumer) != null) bl = true;
		else bl = false;
		return bl;
	}

	/**
	 * Cancels any running auth task and starts a new one with the supplied parameters.
	 */
	public final synchronized void startAuth(AccountRecord params, String apiKey, String appId, List<String> lateinitX, String str, String str2, boolean bl, AuthResultHandler authResultHandler) {
		AuthTask authTask = this.authTask;
		if (authTask != null) {
			authTask.cancelled = true;
			this.authTask = null;
		}
		AuthState prevState = this.state;
		this.state = AuthState.AUTH_IN_PROGRESS;
		// The handler is queued before the task starts so a result cannot arrive before it is
		// registered; results also block on this monitor until startAuth returns.
		this.completionCallbacks.add(authResultHandler);
		ConsumerAuthListener c = new ConsumerAuthListener(this, params);
		AccountRecord accountRecord = params;
		AuthTask task = new AuthTask(this.appContext, this.brandId, apiKey, accountRecord, appId, lateinitX, str, str2, bl, c);

		task.start();
		this.authTask = task;

		for (ChatUpdateListener subscription : this.subscriptions) {
			// The consumer is unchanged here, so subscribers get the same consumer as old and new,
			// with only the state moving to AUTH_IN_PROGRESS.
			subscription.onConversationChanged(prevState, this.state, this.consumer, this.consumer);
		}
	}

	public final synchronized Consumer getConsumer() {
		return this.consumer;
	}

	/** Returns the host app JWT of the consumer's auth parameters, only for the AUTH type. */
	public static final String getHostAppJwt(Consumer consumer) {
		String hostAppJwt = null;
		if (consumer != null) {
			AccountRecord accountRecord = consumer.lpAuthenticationParams;
			if (accountRecord != null) {
				// A non-AUTH record is dropped, so such a consumer yields null whatever its
				// hostAppJwt holds.
				if (accountRecord.authType != AuthType.AUTH) {
					accountRecord = null;
				}
				if (accountRecord != null) {
					hostAppJwt = accountRecord.hostAppJwt;
				}
			}
		}
		return hostAppJwt;
	}

	/**
	 * Reports token expiry: the first call since the flag was last cleared runs unitAction, and
	 * every call notifies subscriptions with EXPIRED as the new state and a null consumer, then
	 * fails pending handlers with a TOKEN_EXPIRED AuthFailure carrying status 401 and clears them.
	 * The state and consumer fields themselves are left unchanged.
	 */
	public final void expire(Exception exception, UnitAction unitAction) {
		Intrinsics.checkNotNullParameter(exception, "exception");
		// compareAndSet lets only one of several concurrent or repeated calls run the action; the
		// flag is reset by onLoginSuccess, swapConsumer and the listener's onError.
		if (this.expired.compareAndSet(false, true)) {
			unitAction.invoke();
		}
		ConsumerManager consumerManager = this;
		synchronized (consumerManager) {

			AuthState prevState = consumerManager.state;
			Consumer prevConsumer = consumerManager.consumer;

			for (ChatUpdateListener subscription : consumerManager.subscriptions) {
				subscription.onConversationChanged(prevState, AuthState.EXPIRED, prevConsumer, null);
			}

			for (AuthCallback auth3Callback : consumerManager.completionCallbacks) {
				auth3Callback.onError(new AuthFailure(ConnectionFailure.TOKEN_EXPIRED, exception, 401));
			}

			consumerManager.completionCallbacks.clear();
		}
	}

	/**
	 * Unlike isAuthenticated, ignores the state, so a restored but not yet logged-in consumer
	 * counts.
	 */
	public final synchronized boolean hasConsumer() {
		return (this.consumer) != null;
	}

	/**
	 * Being synchronized, it waits for any notification loop running under this monitor to finish.
	 */
	public final synchronized void unsubscribe(ChatUpdateListener chatUpdateListener) {
		Intrinsics.checkNotNullParameter(chatUpdateListener, "subscription");
		this.subscriptions.remove(chatUpdateListener);
	}

}
