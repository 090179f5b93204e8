/*
 * Collects analytics events in a queue and hands them to the Loggos manager. logUserEvent stamps
 * each event with the current time and the brand id, then enqueues it. It calls sendEventsIfReady
 * once ten events are queued, or when the event is a logout or push-handling command.
 * sendEventsIfReady fills the user-property map on first use through getBrandAppId, which lazily
 * reads the app id from preferences keyed by brand id. The enabled flag gates both logging and
 * sending, and the sending flag stops a second send from starting.
 */
package analytics;

import kotlin.jvm.internal.Intrinsics;

import com.evdedex.infra.log.LPMobileLog;

import loggos.LoggosManager;

import app.auth3.PreferenceStore;

import infra.AppSingleton;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.LinkedBlockingQueue;

public final class AnalyticsService {

    /**
     * Null until the first logged event, which replaces it with an empty string.
     */
    public String brandId;
    public String appId = "";
    /**
     * Set to true when a send starts; nothing in this class sets it back to false, so after the
     * first send sendEventsIfReady starts no other.
     */
    public boolean sending;
    /**
     * Filled only while it is empty, so the mapping in sendEventsIfReady runs until one entry
     * exists.
     */
    public final HashMap userProperties = new HashMap();
    /**
     * Unbounded queue of stamped copies of the logged events.
     */
    public final LinkedBlockingQueue eventQueue = new LinkedBlockingQueue();
    public boolean enabled = true;

    public final void logUserEvent(AnalyticsEvent analyticsEvent) {

        // Each stage has its own catch that logs and returns, so a failure stops this event
        // without reaching the caller.
        try {
            if (!this.enabled) {
                LPMobileLog.d("AnalyticsService", "logUserEvent: Analytics is disabled. Do not log event.");
                return;
            }
        } catch (Exception exception) {
            LPMobileLog.e("AnalyticsService", "logUserEvent: Failed to log user event: ", exception);
            return;
        }

        // This read sits outside every try, so a null event throws NullPointerException to the
        // caller.
        Object eventName = analyticsEvent.eventName;
        EventProperty[] properties;
        try {
            if (this.brandId == null) {
                LPMobileLog.d("AnalyticsService", "logUserEvent: We don't have brandId yet. Use empty");
                this.brandId = "";
            }

            // The two fixed entries come first, then the caller's properties. For an event with
            // three properties, copyOf grows the two-slot array to five, and arraycopy fills slots
            // 2 to 4, giving event_time, accountID, p0, p1, p2.
            EventProperty[] arr = new EventProperty[2];
            arr[0] = new EventProperty("event_time", System.currentTimeMillis());
            String brandId = this.brandId;
            if (brandId == null) {
                Intrinsics.throwUninitializedPropertyAccessException("brandId");
                throw null;
            }
            arr[1] = new EventProperty("accountID", brandId);
            EventProperty[] elements = analyticsEvent.eventProperties;
            int length = elements.length;
            properties = Arrays.copyOf(arr, length + 2);
            System.arraycopy(elements, 0, properties, 2, length);
            LPMobileLog.d("AnalyticsService",
                    "logUserEvent: Adding user event " + eventName + " into the list.");
        } catch (Exception exception) {
            LPMobileLog.e("AnalyticsService", "logUserEvent: Failed to log user event: ", exception);
            return;
        }

        LinkedBlockingQueue queue = this.eventQueue;
        try {
            queue.add(new AnalyticsEvent(eventName, properties));
            LPMobileLog.d("AnalyticsService", "logUserEvent: Total events cached: " + queue.size());

            // Identity comparison works because enum constants are singletons; a name that is not
            // an LpfCommand constant only triggers a send through the size rule.
            if (queue.size() >= 10 || eventName == LpfCommand.LOGOUT || eventName == LpfCommand.HANDLE_PUSH) {
                this.sendEventsIfReady();
            }
        } catch (Exception exception) {
            LPMobileLog.e("AnalyticsService", "logUserEvent: Failed to log user event: ", exception);
        }
    }

    public final void sendEventsIfReady() {

            HashMap properties = this.userProperties;
            // If getBrandAppId throws, for example on a null brandId, nothing is put and the same
            // catch logs it.
            if (properties.isEmpty()) {
                try {
                    properties.put("hostAppName", this.getBrandAppId());
                    // appContext is never initialised here, so this always ends in the catch below.
                    Intrinsics.throwUninitializedPropertyAccessException("appContext");
                    throw null;
                } catch (Exception exception) {
                    LPMobileLog.e("AnalyticsService", "setUserProperties: Exception while mapping user properties.", exception);
                }
            }

            // A send starts only when enabled, not already sending, and there is either a user
            // property or a queued event.
            if (this.enabled && !this.sending) {
                boolean hasProperties = !properties.isEmpty();
                AbstractCollection queue = this.eventQueue;
                if (hasProperties || !queue.isEmpty()) {
                    this.sending = true;
                    LoggosManager loggosManager = AppSingleton.instance.getLoggosManager();
                    loggosManager.prepare();
                    LPMobileLog.i("Loggos", "Analytics is disabled. Do not send data to loggos");
                }
            }
    }

    public final String getBrandAppId() {
            // Loads the app id once from preferences, under the brand id, while it is still empty
            // and a brand id is known. A missing preference returns the empty default, so the
            // lookup repeats on the next call. A null brandId throws NullPointerException here.
            if (this.appId.length() == 0 && this.brandId.length() > 0) {
                LPMobileLog.d("AnalyticsService", "getBrandAppId: Missing appId, trying to get it from shared preference.");
                PreferenceStore preferenceStore = PreferenceStore.getInstance();
                String brandId = this.brandId;
                this.appId = PreferenceStore.getString("APP_ID_PREFERENCE_KEY", brandId, "");
            }

            return this.appId;
    }
}
