/*
 * Plays several roles, chosen by the kind field set at construction. It is a buffer reader that
 * skips or copies bytes, a pooled-resource provider that creates and shuts down executors, and a
 * value accessor over two listener types. The kind picks which branch of each interface method
 * runs, so close must get an object that create made under the same kind. Two static factories sit
 * alongside: one builds a date-picker style from app resources, and the other checks a JSON
 * payload before building an appointment list.
 */
package analytics;

import android.content.Context;
import android.os.Message;

import app.datepicker2.MonthViewStyle;
import kotlin.jvm.internal.Intrinsics;
import chat.appointment.EvreVoHandler;
import appointment.scheduler.AppointmentInfo;

import applog.AppLogger;

import androidx.core.content.ContextCompat;

import streams.BufferReader;
import streams.InputBuffer;
import streams.PooledResource;
import streams.ResourceProvider;
import streams.ThreadFactories;

import com.selvenia.v9.R;

import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import app.util2.MessageHandler;

import org.json.JSONObject;

import protocol.BetSlipListener2;
import protocol.DelayedDismissTask;
import protocol.ValueAccessor;

public final class ComponentFactory implements MessageHandler, ValueAccessor, BufferReader, ResourceProvider, PooledResource {
    // Selects which behaviour the shared interface methods use.
    public int kind;

    public ComponentFactory() {
        // Kind 23 matches no case, so every switch takes its default branch.
        this(23);
    }

    public ComponentFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Copies two text sizes and seven colours from the context's resources into a new
     * MonthViewStyle.
     */
    public static MonthViewStyle createDatePicker(Context context) {

        Intrinsics.checkNotNullParameter(context, "context");

        MonthViewStyle dateStyle = new MonthViewStyle(context, null);
        dateStyle.weekTextSize = context.getResources().getDimension(R.dimen.text_size_week);
        dateStyle.dateTextSize = context.getResources().getDimension(R.dimen.text_size_date);
        dateStyle.weekTitleColor = ContextCompat.getColor(context, R.color.lp_datepicker_weekday_title_color);
        dateStyle.rangeBgColor = ContextCompat.getColor(context, R.color.lp_datepicker_range_bg_color);
        dateStyle.selectedCircleColor = ContextCompat.getColor(context, R.color.lp_datepicker_selected_date_circle_color);
        dateStyle.selectedDateColor = ContextCompat.getColor(context, R.color.lp_datepicker_selected_date_color);
        dateStyle.defaultDateColor = ContextCompat.getColor(context, R.color.lp_datepicker_default_date_color);
        dateStyle.rangedDateColor = ContextCompat.getColor(context, R.color.lp_datepicker_ranged_date_color);
        dateStyle.disableDateColor = ContextCompat.getColor(context, R.color.lp_datepicker_disable_date_color);
        return dateStyle;
    }

    @Override
    public final int read(InputBuffer buffer, int length, Object dest, int value) throws IOException {
        // Both branches return 0 however many bytes pass.
        switch (kind) {
            case 24:
                // Kind 24 discards length bytes; the cast to Void succeeds only for null, so any
                // real destination throws ClassCastException.
                Void ignoredDest = (Void) dest;
                buffer.skipBytes(length);
                return 0;
            default:
                // Every other kind copies length bytes into dest, which must be an OutputStream.
                buffer.readToStream((OutputStream) dest, length);
                return 0;
        }
    }

    @Override
    public final Object create() {
        switch (kind) {
            case 26:
                // Kind 26 builds a single-thread scheduled pool.
                ScheduledExecutorService service = Executors.newScheduledThreadPool(
                        1, ThreadFactories.createThreadFactory("grpc-timer-%d"));
                try {
                    // Remove-on-cancel is enabled through reflection so that a pool lacking the
                    // method is tolerated. NoSuchMethodException is ignored, runtime exceptions
                    // pass through unchanged, and other checked exceptions are wrapped in
                    // RuntimeException.
                    service.getClass().getMethod("setRemoveOnCancelPolicy", new Class[]{Boolean.TYPE})
                            .invoke(service, new Object[]{Boolean.valueOf(true)});
                } catch (NoSuchMethodException ignored) {
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e2) {
                    throw new RuntimeException(e2);
                }
                // The wrapper hides the pool's configuration methods from callers.
                return Executors.unconfigurableScheduledExecutorService(service);
            default:
                // Every other kind gets a cached pool, which adds threads on demand and reuses
                // idle ones.
                return Executors.newCachedThreadPool(ThreadFactories.createThreadFactory("grpc-okhttp-%d"));
        }
    }

    @Override
    public final void close(Object instance) {
        // Mirrors create: kind 26 expects the scheduled pool, and every other kind expects the
        // cached pool.
        switch (kind) {
            case 26:
                ((ScheduledExecutorService) instance).shutdown();
                return;
            default:
                ((ExecutorService) ((Executor) instance)).shutdown();
                return;
        }
    }

    @Override
    public final boolean hasValue(Object item) {
        // Kind 22 reads a DelayedDismissTask and every other kind a BetSlipListener2; an item of
        // the other type throws ClassCastException.
        switch (kind) {
            case 22:
                return ((DelayedDismissTask) item).isEnabled();
            default:
                return ((BetSlipListener2) item).isEnabled();
        }
    }

    @Override
    public final int getValue(Object item) {
        switch (kind) {
            case 22:
                return ((DelayedDismissTask) item).getValue();
            default:
                return ((BetSlipListener2) item).getValue();
        }
    }

    @Override
    public final void handleMessage(Message message) {
    }

    /**
     * The type field must equal scheduleSlotList. A missing field, a null jsonObject or a failing
     * constructor all end in the catch, which logs and rethrows. So a wrong type arrives as an
     * IllegalArgumentException whose cause is the first one.
     */
    public static AppointmentInfo createAppointmentList(Context context, JSONObject jsonObject, EvreVoHandler evreVoHandler) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(evreVoHandler, "evreVoOperations");

        try {
            String type = jsonObject.getString("type");

            if (!type.equals("scheduleSlotList")) {
                String message = "Invalid JSON Type. Type should be 'scheduleSlotList'. Current type: ";
                throw new IllegalArgumentException(message + type);
            }
            return new AppointmentInfo(context, jsonObject, evreVoHandler);
        } catch (Exception e) {
            AppLogger.debug("LPAppointmentList", "Failed to initialize appointment scheduler. " + e);
            throw new IllegalArgumentException(e);
        }
    }
}
