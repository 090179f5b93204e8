/*
 * Builds event records as JSON, stores them per brand through LogPreferences, and uploads them
 * asynchronously with SendLogsTask. Several fields are state shared across calls.
 * AuthStateListener sets token and cachedEvents on authentication. appId and domain are filled
 * lazily from PreferenceStore, and conversationId is added only to events of type 3. logEvent is
 * the call that opens the SharedPreferences, so stored logs cannot be read before it has run once.
 * A type-3 event is also sent immediately once a token is known.
 */
package eventlog;

import android.content.Context;

import logging.Logger;

import banking.LogPreferences;


import kotlin.jvm.internal.Intrinsics;

import app.support.Outlines;

import app.auth3.PreferenceStore;

import kotlin.collections.CollectionsKt;

import app.requests.SendLogsTask;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class EventLogger {
    /**
     * Pinning keys of the authenticated consumer, forwarded with every upload; null until
     * authentication sets them.
     */
    public List cachedEvents;
    /**
     * Added only to events of type 3, and only when non-empty.
     */
    public String conversationId;
    public String domain;
    public final LogPreferences logStore;
    /**
     * Empty until authentication sets it; while empty, sendLogs refuses to upload and logEvent
     * only stores events.
     */
    public String token;
    public String appId;

    public EventLogger() {
        this.conversationId = "";
        this.appId = "";
        this.domain = "";
        this.token = "";
        this.cachedEvents = null;
        this.logStore = new LogPreferences();
    }

    public final void sendLogs(String brandId, String token, ArrayList logs, List events) {
		try {
			String currentToken = this.token;
			// The field is checked, not the token argument, so a caller-supplied token alone does
			// not allow an upload.
			if (currentToken == null || currentToken.isEmpty()) {
				Logger.logErrorCode("EventManagerService", 348, "sendLogsToEventManager: Failed to send logs to Event Manager. Missing Token");
				return;
			}

			String currentDomain = this.domain;
			if (currentDomain == null || currentDomain.isEmpty()) {
				// The domain is read from app-level preferences and cached in the field; a null or
				// empty result is cached too, so the lookup repeats on the next call.
				PreferenceStore.getInstance();
				String storedDomain = PreferenceStore.getString("site_settings_event_manager_domain_preference_key", "appLevelPreferences", (String)null);
				this.domain = storedDomain;
				if (storedDomain == null || storedDomain.isEmpty()) {
					Logger.logErrorCode("EventManagerService", 348, "sendLogsToEventManager: Failed to send logs to Event Manager. Missing domain");
					return;
				}
			}

			Logger.logDebug("EventManagerService", "sendLogsToEventManager: Sending logs to event manager....");
			// The task runs asynchronously and this method returns before any result; only
			// failures while creating or starting the task reach the catch below.
			new SendLogsTask(this.domain, brandId, token, logs, events, new LogsUploadCallback(this, brandId)).execute();
		} catch (Exception e) {
			Logger.logErrorCode("EventManagerService", 348, "sendLogsToEventManager: Failed to send logs to event manager. {" + e + "}");
		}
	}

    public final void logEvent(String brandId, String transactionId, boolean value, int event, String errCode, String errMsg, Context context) {
		LogPreferences logStore = this.logStore;
		Intrinsics.checkNotNullParameter(brandId, "brandId");
		Intrinsics.checkNotNullParameter(event, "event");
		String eventType = Outlines.eventTypeName(event);
		Intrinsics.checkNotNullParameter(context, "context");

		try {
			// The preferences are opened on the first logged event; until then
			// LogPreferences.prefs is null and readers see no stored logs.
			if (logStore.prefs == null) {
				Logger.logInfo("LogPreferences", "Initializing log preferences....");
				logStore.prefs = context.getSharedPreferences("lp_log_shared_pref", 0);
			}

			// An event without a transaction id is dropped entirely, without being stored.
			if (transactionId != null && !transactionId.isEmpty()) {
				JSONObject eventData = new JSONObject();
				eventData.put("eventType", eventType);
				eventData.put("timestamp", System.currentTimeMillis());
				eventData.put("accountId", brandId);
				eventData.put("transactionId", transactionId);
				eventData.put("channel", "inapp");
				eventData.put("v", "1.0");
				eventData.put("reporter", "mobile_sdk_android");
				eventData.put("value", value);
				// appId is looked up only while it is empty, and outboundNumber is added to every
				// event from the cached value.
				if (this.appId.isEmpty() && brandId.length() > 0) {
					Logger.logDebug("EventManagerService", "logEvent: Missing appId, trying to get it from shared preference.");
					PreferenceStore.getInstance();
					String storedAppId = PreferenceStore.getString("APP_ID_PREFERENCE_KEY", brandId, "");
					Intrinsics.checkNotNullExpressionValue(storedAppId, "PreferenceManager.getIns\u2026FERENCE_KEY, brandId, \"\")");
					this.appId = storedAppId;
				}
				eventData.put("outboundNumber", this.appId);

				// Example: with conversationId still "", a type-3 event carries no conversationId
				// key at all.
				if (event == 3) {
					String currentConversationId = this.conversationId;
					if (currentConversationId != null && !currentConversationId.isEmpty()) {
						eventData.put("conversationId", this.conversationId);
					}
				}

				if (errCode != null && !errCode.isEmpty()) {
					eventData.put("errCode", errCode);
				}

				if (errMsg != null && !errMsg.isEmpty()) {
					eventData.put("errMsg", errMsg);
				}

				StringBuilder message = new StringBuilder("Logging event '");
				message.append(eventType);
				message.append("' with transactionId: ");
				message.append(transactionId);
				Logger.logDebug("EventManagerService", message.toString());
				String eventJson = eventData.toString();
				Intrinsics.checkNotNullExpressionValue(eventJson, "eventData.toString()");
				// Every event is stored before any send, so a skipped or failed upload leaves it
				// for the upload that follows the next authentication.
				logStore.saveLog(eventJson, brandId);
				if (event == 3) {
					String currentToken = this.token;
					if (currentToken != null && !currentToken.isEmpty()) {
						// Only this one event is sent here, not the other logs stored for the
						// brand.
						this.sendLogs(brandId, this.token, CollectionsKt.arrayListOf(eventData), this.cachedEvents);
						return;
					}
				}

				return;
			}

			Logger.logDebug("EventManagerService", "No transactionId found. Ignore event");
		} catch (Exception e) {
			// JSON and preference failures are only logged; the caller never sees them.
			Logger.logErrorCode("EventManagerService", 347, "Failed to log Event Manager event to log preferences");
		}
	}
}
