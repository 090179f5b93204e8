package campaign;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.selvenia.v9.R;

import app.chat.dialog.ElapsedTime;
import app.messaging.events.AppContainer;
import app.messaging.util.AppConfig;
import app.ui.clicks.TalkBack;
import controller.AppComponent;
import infra.ReceiverRegistration;
import infra.SessionContext;
import logging.Logger;
import timers.ScheduledUpdater;

/**
 * The conversation screen's TTR ("an agent will reply in ...") notice and off-hours follow-up. The TTR notice is a
 * snackbar on the screen's view, shown for ttr_duration (snackbar_duration_for_accessibility with TalkBack on); with
 * show_timestamp_in_ttr_notification it names the days/hours/minutes of the broadcast's CONVERSATION_TTR_TIME,
 * otherwise it says the agent replies soon. When off hours are announced with an end time, the brand's off-hours
 * state is checked again at that time. The screen registers the receivers (CampaignIntentListener) while resumed.
 */
public final class CampaignHelper {
    public final Activity activity;
    public final View view;
    public final SessionContext conversationIdProvider;
    public final String ttrFormat;
    public final boolean ttrWithTimestamp;
    // Both notices are on whenever the screen has a helper (no flag in the tree turns them off).
    public boolean ttrEnabled = true;
    public boolean offHoursEnabled = true;
    public ReceiverRegistration ttrReceiver;
    public ReceiverRegistration offHoursReceiver;
    public Snackbar ttrSnackbar;
    public final ScheduledUpdater ttrTimer = new ScheduledUpdater(this::dismissTtr);
    public final ScheduledUpdater offHoursTimer = new ScheduledUpdater(this::checkOffHours);

    public CampaignHelper(Activity activity, Resources resources, View view, SessionContext conversationIdProvider) {
        this.activity = activity;
        this.view = view;
        this.conversationIdProvider = conversationIdProvider;
        this.ttrWithTimestamp = AppConfig.getBooleanConfig(R.bool.show_timestamp_in_ttr_notification);
        this.ttrFormat = resources.getString(ttrWithTimestamp ? R.string.lp_ttr_message_with_timestamp : R.string.lp_ttr_message_no_timestamp);
    }

    public void showTtr(Context context, Intent intent) {
        String message = ttrWithTimestamp ? ttrText(context.getResources(), (ElapsedTime) intent.getParcelableExtra("CONVERSATION_TTR_TIME"), ttrFormat) : ttrFormat;
        if (TextUtils.isEmpty(message) || view == null) {
            return;
        }
        int duration = AppConfig.getIntConfig(TalkBack.isEnabled(context) ? R.integer.snackbar_duration_for_accessibility : R.integer.ttr_duration);
        Logger.debug("TTRSnackBar", "show TTR with message " + message);
        if (ttrSnackbar != null && ttrSnackbar.isShownOrQueued()) {
            return;
        }
        ttrSnackbar = Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE);
        ttrSnackbar.show();
        ttrTimer.schedule(duration);
    }

    /** The TTR text: the non-zero days, hours and minutes in the format's %1$s; null when there is no time left. */
    public static String ttrText(Resources resources, ElapsedTime ttr, String format) {
        if (ttr == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        if (ttr.days > 0) {
            builder.append(resources.getQuantityString(R.plurals.lp_ttr_message_days, ttr.days, ttr.days));
        }
        if (ttr.hours > 0) {
            builder.append(resources.getQuantityString(R.plurals.lp_ttr_message_hours, ttr.hours, ttr.hours));
        }
        if (ttr.minutes > 0) {
            builder.append(resources.getQuantityString(R.plurals.lp_ttr_message_minutes, ttr.minutes, ttr.minutes));
        }
        return builder.length() > 0 ? String.format(format, builder) : null;
    }

    public void dismissTtr() {
        if (ttrSnackbar != null) {
            ttrSnackbar.dismiss();
            ttrSnackbar = null;
        }
    }

    public void updateOffHours(Intent intent) {
        long tillWhen = intent.getLongExtra("DELAY_TILL_WHEN", -1L);
        if (tillWhen > 0) {
            offHoursTimer.schedule(tillWhen - System.currentTimeMillis());
        } else {
            offHoursTimer.cancel();
        }
    }

    private void checkOffHours() {
        AppComponent messaging = (AppComponent) AppContainer.get().component;
        if (messaging != null) {
            messaging.amsConversations.scheduleOffHoursCheck(conversationIdProvider.getDisplayName());
        }
    }
}
