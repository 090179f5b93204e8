/*
 * Uploads the event logs cached for a brand as soon as a conversation reaches the authenticated
 * state. Nothing happens unless the new state is AUTHENTICATED and the current consumer has both a
 * brand id and a token. In that case the token and the consumer's pinning keys are copied onto the
 * shared EventLogger. The stored JSON strings under the brand's key are then read from the
 * logger's LogPreferences, parsed and passed to EventLogger.sendLogs. Any throwable, including a
 * bad stored entry, is rethrown unchecked.
 */
package eventlog;

import android.content.SharedPreferences;

import app.auth3.AuthState;

import app.chat.listeners.ChatUpdateListener;

import message.Consumer;

import auth.AccountRecord;

import banking.LogKeys;
import banking.LogPreferences;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

import java.util.ArrayList;
import java.util.Set;

import org.json.JSONObject;

public final class AuthStateListener implements ChatUpdateListener {
    public final EventLogger eventLogger;

    public AuthStateListener(EventLogger eventLogger) {
        this.eventLogger = eventLogger;
    }

    @Override
    public final void onConversationChanged(AuthState oldState, AuthState newState, Consumer previousConsumer, Consumer currentConsumer) {
		try {
			Intrinsics.checkNotNullParameter(oldState, "oldState");
			Intrinsics.checkNotNullParameter(newState, "newState");
			if (newState == AuthState.AUTHENTICATED) {
				Set<String> storedLogs = null;
				if ((currentConsumer != null ? currentConsumer.brandId : null) != null) {
					String token = currentConsumer.lpToken;
					if (token != null) {
						EventLogger eventLogger = this.eventLogger;
						// The token must be stored on the logger first, because sendLogs checks
						// this field rather than its argument, and later type-3 events in logEvent
						// are sent only while it is non-empty.
						eventLogger.token = token;
						AccountRecord params = currentConsumer.lpAuthenticationParams;
						ArrayList events;
						if (params != null) {
							// These pinning keys become the events list sent with every later
							// upload; a consumer without authentication params leaves it null.
							events = (ArrayList) params.pinningKeys;
						} else {
							events = null;
						}

						eventLogger.cachedEvents = events;
						String brandId = currentConsumer.brandId;
						Intrinsics.checkNotNullParameter(brandId, "brandId");
						LogPreferences logStore = eventLogger.logStore;
						String key = LogKeys.keyFor(brandId);
						Intrinsics.checkNotNullParameter(key, "key");
						Logger.logDebug("LogPreferences", "Return logs from preferences");
						SharedPreferences prefs = logStore.prefs;
						// prefs stays null until EventLogger.logEvent has opened it with a
						// Context, so before any event is logged nothing is read and the branch
						// below only reports an empty cache.
						if (prefs != null) {
							storedLogs = prefs.getStringSet(key, null);
						}

						if (storedLogs == null || storedLogs.isEmpty()) {
							Logger.logInfo("EventManagerService", "sendLogsToEventManager: No logs found in cache.");
						} else {
							ArrayList logs = new ArrayList<>();
							for (String storedLog : storedLogs) {
								// One stored entry that is not valid JSON throws here and aborts
								// the whole upload through the catch below.
								logs.add(new JSONObject(storedLog));
							}
							eventLogger.sendLogs(brandId, token, logs, events);
						}
					}
				}
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows checked exceptions such as JSONException without declaring them
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
