/*
 * Turns an appointment JSON response into an AppointmentInfo, then either opens the appointment
 * picker in the conversation screen or shows an error toast. The constructor builds a Logger bound
 * to this handler and adds it to a global listener list. handleResponse parses first, then checks
 * the label-to-days map: a non-empty map goes to the fragment's showEvreVo, and an empty one gives
 * the no-slots toast. Every failure path logs with code 342 under the handler's tag.
 */
package chat.appointment;

import android.content.Context;
import android.widget.Toast;

import chat.appointment.AppointmentListParser;

import app.ui.clicks.ConversationCallbacks;
import app.ui.clicks.ConversationFragment;

import appointment.scheduler.AppointmentInfo;

import com.selvenia.v9.R;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class EvreVoHandler {
    public final Context context;
    public final String brandId;
    public final ConversationCallbacks callback;
    public final String tag;
    public final Logger listener;

    public EvreVoHandler(Context context, String brandId, ConversationCallbacks conversationViewCallback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(brandId, "brandId");

        this.context = context;
        this.brandId = brandId;
        this.callback = conversationViewCallback;

        // Used as the log tag both by handleResponse and by the Logger, which reads it through its
        // source handler.
        this.tag = "LPEvreVoHandler";

        this.listener = new Logger(this);

        // Registers the Logger globally; the conversation fragment removes it again in onDestroy,
        // so the handler stays reachable from that list only while its screen lives.
        app.logging.Logger.listeners.add(listener);
    }

    public final void handleResponse(JSONObject json) {
        AppointmentInfo appointmentInfo;
        String tag = this.tag;
        try {
            // Any exception from parsing shows the general error toast and returns before the slot
            // check, so appointmentInfo is only read after a successful parse.
            appointmentInfo = AppointmentListParser.createAppointmentList(this.context, json, this);
        } catch (Exception e) {
            final int messageResource = R.string.lpmessaging_general_error_message;
            final Context context = this.context;
            Toast.makeText(context, messageResource, Toast.LENGTH_SHORT).show();
            logging.Logger logger = logging.Logger.instance;
            logging.Logger.logWithCode(tag, 342, "Failed to initialize EvreVo. " + e);
            return;
        }

        // Only whether this map is empty decides the outcome; the data itself reaches the screen
        // inside appointmentInfo.
        Map slots = appointmentInfo.getDaysByLabel();
        try {
            if (!slots.isEmpty()) {
                ConversationCallbacks conversationViewCallback = this.callback;
                // Without a callback there is nowhere to show the picker, so the response is
                // dropped after logging and no toast appears. The callback is cast to
                // ConversationFragment; any other implementation throws here and lands in the
                // catch below, which shows the general error toast.
                if (conversationViewCallback != null) {
                    ((ConversationFragment) conversationViewCallback).showEvreVo(appointmentInfo);
                    return;
                }
                logging.Logger logger = logging.Logger.instance;
                logging.Logger.logWithCode(tag, 342, "Failed to load EvreVo. conversationViewCallback is null");
                return;
            } else if (slots.isEmpty()) {
                // A parsed response with no days gets its own no-slots message, distinct from the
                // general error.
                int messageResource = R.string.lpmessaging_appointment_no_slots_error_message;
                Context context = this.context;
                Toast.makeText(context, messageResource, Toast.LENGTH_SHORT).show();
                logging.Logger logger = logging.Logger.instance;
                logging.Logger.logWithCode(tag, 342, "Failed to load EvreVo. No appointments available");
                return;
            } else {
                final int messageResource = R.string.lpmessaging_general_error_message;
                final Context context = this.context;
                Toast.makeText(context, messageResource, Toast.LENGTH_SHORT).show();
                logging.Logger logger = logging.Logger.instance;
                logging.Logger.logWithCode(tag, 342, "Failed to load EvreVo. LPAppointmentInfo is null");
                return;
            }
        } catch (Exception e) {
            // Errors while showing the picker get the same toast and log text as parse errors.
            final int messageResource = R.string.lpmessaging_general_error_message;
            final Context context = this.context;
            Toast.makeText(context, messageResource, Toast.LENGTH_SHORT).show();
            logging.Logger logger = logging.Logger.instance;
            logging.Logger.logWithCode(tag, 342, "Failed to initialize EvreVo. " + e);
        }
    }
}
