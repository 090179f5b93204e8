/*
 * Turns a confirmed appointment slot into a chat message and then closes the scheduler. onClick
 * reads the selected slot from the fragment's view model. It builds a JSON metadata object and a
 * readable text of title, description, date and time, then sends both through the app component
 * under the handler's brand id. closeScheduler runs on every click, whether or not a slot is
 * selected or init info exists.
 */
package evrevo;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.selvenia.v9.R;

import conversation.AdapterUpdateCallback;

import controller.AppComponent;
import app.messaging.events.AppContainer;
import locale.LocaleManager;

import appointment.scheduler.AppointmentInfo;
import appointment.scheduler.EvreVoViewModel;
import appointment.scheduler.AppointmentSlot;

import chat.appointment.EvreVoHandler;

import logging.Logger;
import logging.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ConfirmClickListener implements View.OnClickListener {
    public final EvreVoFragment fragment;

    public ConfirmClickListener(EvreVoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        EvreVoFragment fragment = this.fragment;
        EvreVoViewModel viewModel = fragment.viewModel;
        // Nothing is sent when no slot is selected, but the click still closes the scheduler
        // below.
        AppointmentSlot appointmentSlot = (AppointmentSlot) viewModel.selectedSlot.getValue();
        if (appointmentSlot != null) {
            int index = EvreVoFragment.DEFAULT_INDEX;
            Logger.debug("EvreVoFragment", "Consumer confirmed appointment: " + appointmentSlot);
            AppointmentInfo appointmentInitInfo = fragment.appointmentInitInfo;
            // The init info supplies the handler whose tag, context and brand id are used below;
            // without it the message is skipped.
            if (appointmentInitInfo != null) {
                EvreVoHandler handler = appointmentInitInfo.getSchedulerOperations();
                long endTime = appointmentSlot.endTime;
                long startTime = appointmentSlot.startTime;
                String description = appointmentSlot.description;
                String title = appointmentSlot.title;
                Logger delegate = Logger.instance;
                String message = "User confirmed appointment: " + appointmentSlot;
                String tag = handler.tag;
                Logger.info(tag, message);
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put("type", "scheduleSlot");
                    jSONObject.put("id", appointmentSlot.id);
                    // Slot times are in milliseconds, while the payload carries whole seconds: a
                    // start of 1700000000500 becomes 1700000000 after integer division.
                    jSONObject.put("start", startTime / 1000);
                    // An end time of zero or below means the slot has no end, so this key is left
                    // out, as is the time range in the text below.
                    if (endTime > 0) {
                        jSONObject.put("end", endTime / 1000);
                    }
                    // Title, description and image URL are added only when non-null and non-empty,
                    // so the payload never holds empty strings for these keys.
                    if (!(title == null || title.length() == 0)) {
                        jSONObject.put("title", title);
                    }
                    if (!(description == null || description.length() == 0)) {
                        jSONObject.put("description", description);
                    }
                    String str = appointmentSlot.imageUrl;
                    if (!(str == null || str.length() == 0)) {
                        jSONObject.put("imageUrl", str);
                    }
                } catch (JSONException e) {
                    // A JSON failure is only logged; the message is still sent, carrying whatever
                    // keys were put before the exception.
                    Logger delegate2 = Logger.instance;
                    Logger.error(tag, 343, "Failed to generate appointment response metadata. " + e);
                }
                // Text layout: title and description each get their own line when present, then
                // the date, then the start time, optionally followed by a dash and the end time.
                // For a titled slot with no description and an end, that gives title, date, then
                // start - end.
                StringBuilder sb = new StringBuilder(TextUtils.isEmpty(title) ? "" : title);
                if (!TextUtils.isEmpty(title)) {
                    sb.append("\n");
                }
                sb.append(TextUtils.isEmpty(description) ? "" : description);
                if (!TextUtils.isEmpty(description)) {
                    sb.append("\n");
                }
                Context context = handler.context;
                // Both patterns come from string resources and are applied with the locale held by
                // LocaleManager; the same time pattern formats start and end.
                String string = context.getString(R.string.lp_appointment_date_format);
                String string2 = context.getString(R.string.lp_appointment_time_format);
                LocaleManager instance = LocaleManager.getInstance();
                Locale locale = instance.locale;
                StringBuilder sb2 = new StringBuilder();
                sb2.append(new SimpleDateFormat(string, locale).format(new Date(startTime)));
                sb2.append("\n");
                sb2.append(new SimpleDateFormat(string2, locale).format(new Date(startTime)));
                if (endTime > 0) {
                    sb2.append(" - ");
                    sb2.append(new SimpleDateFormat(string2, locale).format(new Date(endTime)));
                }
                String sb3 = sb2.toString();
                StringBuilder fullText = sb.append(sb3);
                AppContainer appContainer = AppContainer.getInstance();
                AppComponent appComponent = (AppComponent) appContainer.component;
                String sb4 = fullText.toString();
                // The metadata object is sent wrapped in a one-element JSON array.
                AdapterUpdateCallback jsonArrayPayload = new AdapterUpdateCallback(new JSONArray().put(jSONObject));
                String brandId = handler.brandId;
                // The brand id is passed as both of the first two arguments.
                appComponent.sendMessage(brandId, brandId, sb4, jsonArrayPayload);
            }
        }
        // Runs whether or not a message was sent.
        fragment.closeScheduler();
    }
}
