/*
 * Tracks, per conversation, the values behind a TTR indicator and an off-hours banner. It loads
 * five longs from PreferenceStore, each defaulting to -1 for unset, derives an effective time from
 * them, and limits how often the indicator is shown. handleOffHours handles moving into and out of
 * off hours: it persists the new end time, broadcasts it locally and toggles input through the app
 * executor. computeDelay keeps session state only in memory, in firstMessageSent and nextSendTime.
 * The two static checks let callers skip all of this for auto-message accounts and for dialogs of
 * type 2.
 */
package app.chat.dialog;

import android.os.Bundle;

import com.selvenia.v9.R;

import app.auth3.PreferenceStore;
import controller.AppComponent;
import app.messaging.events.AppContainer;
import app.messaging.util.AppConfig;
import com.evdedex.infra.utils.LocalBroadcast;
import logging.Logger;

public final class TimeoutTimer {

    public final String conversationId;
    /**
     * Set by the first computeDelay call and never read from preferences, so each new instance
     * starts a fresh session.
     */
    public boolean firstMessageSent = false;
    public long ttrValue;
    /**
     * End time of the current off-hours period, or -1 when not in off hours; handleOffHours
     * compares against it to detect a change of state.
     */
    public long offHoursTillWhen;
    public long delayTillWhen;
    public long effectiveTtr;
    public long manualTtr; // override other values
    public TtrBroadcastTask conversation;
    /**
     * Both values are in milliseconds: the config gives seconds, which the constructor multiplies
     * by 1000.
     */
    public final int firstDelay;
    public final int frequency;
    public long clockDiff; // in millis
    /**
     * Earliest time the indicator may show again; only computeDelay sets it.
     */
    public long nextSendTime;

    public TimeoutTimer(String conversationId) {

        this.conversationId = conversationId;

        PreferenceStore preferenceStore = PreferenceStore.getInstance();
        this.offHoursTillWhen = preferenceStore.getLong(-1L, "TILL_WHEN_OFF_HOURS", conversationId);
        this.ttrValue = preferenceStore.getLong(-1L, "TTR_VALUE", conversationId);
        this.delayTillWhen = preferenceStore.getLong(-1L, "DELAY_TILL_WHEN", conversationId);
        this.effectiveTtr = preferenceStore.getLong(-1L, "EFFECTIVE_TTR", conversationId);
        this.manualTtr = preferenceStore.getLong(-1L, "MANUAL_TTR", conversationId);

        Logger.debug("TTRManager", "TTRManager: loaded data from preferences. ttrValue=" + ttrValue + ", tillWhenOffHours=" + offHoursTillWhen + ", delayTillWhen=" + delayTillWhen + ", effectiveTTR=" + effectiveTtr + ", manualTTR=" + manualTtr);

        //get first time delay from app config
        this.firstDelay = AppConfig.getIntConfig(R.integer.ttrFirstTimeDelaySeconds) * 1000;

        //get frequency from app config
        this.frequency = AppConfig.getIntConfig(R.integer.ttrShowFrequencyInSeconds) * 1000;

        Logger.debug("TTRManager", "TTRManager: TTR frequency is: " + this.frequency);
    }

    /**
     * The argument hides the delayTillWhen field, which is neither read nor changed here. A
     * positive end time that is not yet past enters or refreshes off hours. Otherwise off hours
     * end, but only if offHoursTillWhen was positive; when neither case applies, nothing is
     * written, broadcast or toggled. Returns true only in the first case.
     */
    public final boolean handleOffHours(long delayTillWhen, String conversationId) {
        boolean mIndicatorIsDisplayed = false;
        //if the delay till time is set
        long currentTime = System.currentTimeMillis();
        if (delayTillWhen > 0 && delayTillWhen >= currentTime) {
            mIndicatorIsDisplayed = true;
            // Both flags are computed before offHoursTillWhen is overwritten, so the broadcast can
            // report whether the end time moved and input is enabled only on entry.
            boolean delayChanged = offHoursTillWhen != delayTillWhen;
            boolean wasInOffHours = offHoursTillWhen > 0;

            Logger.debug("TTRManager", "handleOffHours: in off hours, delayTillWhen = " + delayTillWhen + ", mTillWhenOffHours = " + offHoursTillWhen);

            offHoursTillWhen = delayTillWhen;

            PreferenceStore.getInstance().putLong2(offHoursTillWhen, "TILL_WHEN_OFF_HOURS", conversationId);

            final Bundle data = new Bundle();
            data.putString("CONVERSATION_TARGET_ID", conversationId);
            data.putLong("DELAY_TILL_WHEN", delayTillWhen);

            // delayChanged means that the value changed from the previous one for that conversation
            data.putBoolean("DELAY_TILL_WHEN_CHANGED", delayChanged);
            LocalBroadcast.sendBroadcast(data, "BROADCAST_UPDATE_CONVERSATION_OFF_HOURS");

            // The value is whether off hours are on: true as they begin, false as they end below.
            if (wasInOffHours == false) {
                ((AppComponent) AppContainer.getInstance().component).executor.setInputEnabled(true);
            }
        } else if ((offHoursTillWhen > 0) == true) { // we were previously in off hours but not anymore
            Logger.debug("TTRManager", "handleOffHours: not in off hours, delayTillWhen = " + delayTillWhen);

            // -1 is persisted so that a new TimeoutTimer for this conversation loads the
            // not-in-off-hours state.
            offHoursTillWhen = -1;
            PreferenceStore.getInstance().putLong2(offHoursTillWhen, "TILL_WHEN_OFF_HOURS", conversationId);
            mIndicatorIsDisplayed = false;

            final Bundle data = new Bundle();
            data.putString("CONVERSATION_TARGET_ID", conversationId);
            // Sends -1 as the end time with a false changed flag to report that off hours have
            // ended.
            data.putLong("DELAY_TILL_WHEN", offHoursTillWhen);
            data.putBoolean("DELAY_TILL_WHEN_CHANGED", false);
            LocalBroadcast.sendBroadcast(data, "BROADCAST_UPDATE_CONVERSATION_OFF_HOURS");

            ((AppComponent) AppContainer.getInstance().component).executor.setInputEnabled(false);
        }

        return mIndicatorIsDisplayed;
    }

    /**
     * Computes the effective time but does not store it; effectiveTtr is untouched. A manual value
     * wins, plus clockDiff. Otherwise a ttrValue of -1 gives -1, and any other ttrValue is added
     * to now or to the shifted delay end. Example: ttrValue 300000, delayTillWhen 0, now 1000000
     * gives 1300000; with delayTillWhen 1200000 and clockDiff 500 it gives 1500500.
     */
    public final long calculateEffectiveTtr() {
        Logger.debug("TTRManager", "calculateEffectiveTTR: TTR updated, set to show TTR");

        long newEffectiveTTR;

        long currentTime = System.currentTimeMillis();

        Logger.debug("TTRManager", "calculateEffectiveTTR: currentTime: " + currentTime + ", clockDiff: " + this.clockDiff);

        if (manualTtr != -1) {
            // take the manual ttr instead, ignore regular TTR value
            newEffectiveTTR = this.manualTtr + this.clockDiff;
            Logger.debug("TTRManager", "calculateEffectiveTTR: manualETTR is on (" + manualTtr + "), return it + clockDiff: " + newEffectiveTTR);
        } else {
            if (ttrValue == -1) {
                Logger.debug("TTRManager", "calculateEffectiveTTR: ttrValue is -1");
                return -1;
            }
            long delay = currentTime;
            if (delayTillWhen > 0) {
                // The future test uses the device clock, while clockDiff is added only to the
                // delay end, not to the current-time fallback.
                if (delayTillWhen > currentTime) { // delay till when is still in the future
                    delay = this.clockDiff + delayTillWhen;
                }
            }
            Logger.debug("TTRManager", "calculateEffectiveTTR: ttrValue: " + this.ttrValue + ", delay: " + delay + ". Total effectiveTTR: " + (this.ttrValue + delay));
            newEffectiveTTR = this.ttrValue + delay;
        }

        return newEffectiveTTR;
    }

    /**
     * Clears both the field and the stored value and leaves the other fields as they are.
     */
    public final void resetEffectiveTtr() {
        Logger.debug("TTRManager", "resetEffectiveTTR: reset the effective TTR");
        this.effectiveTtr = -1;
        PreferenceStore.getInstance().putLong2(-1L, "EFFECTIVE_TTR", conversationId);
    }

    /**
     * Returns how long to wait before showing the indicator, or -1 to skip it. The first call
     * returns firstDelay and schedules nextSendTime. Later calls return 0 once at least frequency
     * ms have passed since nextSendTime, then move nextSendTime to now. With firstDelay 10000 and
     * frequency 60000: t=0 gives 10000; t=5000 and t=30000 give -1; t=80000 gives 0 and sets
     * nextSendTime to 80000.
     */
    public final long computeDelay() {
        long delay = -1L;
        if (!firstMessageSent) {
            Logger.debug("TTRManager", "TTR First message in the session");
            firstMessageSent = true;
            nextSendTime = System.currentTimeMillis() + (long) firstDelay;
            delay = (long) firstDelay;
        } else {
            long currentTime = System.currentTimeMillis();
            long diff = currentTime - nextSendTime;
            // A diff of 0 or less means nextSendTime is still ahead, so delay stays -1 and is
            // logged; the early return below skips the log.
            if (diff > 0) {
                if (diff < frequency) {
                    return -1L;
                } else {
                    nextSendTime = currentTime;
                    delay = 0L;
                }
            }
        }
        Logger.debug("TTRManager", "TTR delay " + delay);
        return delay;
    }

    /**
     * Resets only the stored values; the in-memory fields keep their current values until a new
     * instance loads them.
     */
    public final void clearPreferences() {
        PreferenceStore.getInstance().putLong2(-1L, "TILL_WHEN_OFF_HOURS", conversationId);
        PreferenceStore.getInstance().putLong2(-1L, "TTR_VALUE", conversationId);
        PreferenceStore.getInstance().putLong2(-1L, "DELAY_TILL_WHEN", conversationId);
        PreferenceStore.getInstance().putLong2(-1L, "EFFECTIVE_TTR", conversationId);
        PreferenceStore.getInstance().putLong2(-1L, "MANUAL_TTR", conversationId);
    }

    /**
     * Asks the accounts component on every call; true tells the caller to skip the TTR and
     * off-hours logic for this conversation.
     */
    public static boolean disableForAutoMessages(String conversationId) {
        if (((AppComponent) AppContainer.getInstance().component).accounts.isAutoMessagesEnabled(conversationId)) {
            Logger.debug("TTRManager", "updateTTR: AutoMessages is enabled on this account (" + conversationId + "). Disabling TTR and OfflineHours banner");
            return true;
        }
        return false;
    }

    /**
     * Looks up the active dialog twice; returns true only when one exists and its dialogType is 2.
     */
    public static boolean disableForPostSurvey() {
        if (((AppComponent) AppContainer.getInstance().component).dialogs.getActiveDialog() != null
                && ((AppComponent) AppContainer.getInstance().component).dialogs.getActiveDialog().dialogType == 2) {
            Logger.debug("TTRManager", "This is a post survey dialog. Disabling TTR and OfflineHours banner");
            return true;
        }
        return false;
    }
}
