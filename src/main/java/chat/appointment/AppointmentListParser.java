package chat.appointment;

import android.content.Context;

import appointment.scheduler.AppointmentInfo;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;

/**
 * Reads the appointment scheduler's slot list (JSON of type "scheduleSlotList") into an
 * AppointmentInfo (was the merged analytics.ComponentFactory's createAppointmentList): any other
 * type or any failure is logged and thrown as IllegalArgumentException.
 */
public final class AppointmentListParser {
    private AppointmentListParser() {
    }

    public static AppointmentInfo createAppointmentList(Context context, JSONObject jsonObject, EvreVoHandler evreVoHandler) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(evreVoHandler, "evreVoOperations");
        try {
            String type = jsonObject.getString("type");
            if (!type.equals("scheduleSlotList")) {
                throw new IllegalArgumentException("Invalid JSON Type. Type should be 'scheduleSlotList'. Current type: " + type);
            }
            return new AppointmentInfo(context, jsonObject, evreVoHandler);
        } catch (Exception e) {
            logging.Logger.debug("LPAppointmentList", "Failed to initialize appointment scheduler. " + e);
            throw new IllegalArgumentException(e);
        }
    }
}
