package app.jalvedor;

import com.n8.sbk.model.sbkmodel.im.Event;

import java.util.List;
import java.util.Locale;

import app.sbk.util2.OddsFormatter;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

/**
 * One tick of a running match clock in the soccer list (UiDelayTask posts it every second): the row shows the
 * period with the clock "mm:ss" while it still shows this event, the adapter keeps that text as the event's
 * latest time, and the clock moves on one second (60 seconds carry into the minutes).
 */
public final class HolderUpdateRunnable implements Runnable {
    public final Ref.IntRef seconds;
    public final Ref.IntRef minutes;
    public final String rbTime;
    public final EventViewHolder4 holder;
    public final EventListAdapter2 adapter;
    public final Event event;

    public HolderUpdateRunnable(Ref.IntRef seconds, Ref.IntRef minutes, String rbTime, EventViewHolder4 holder, EventListAdapter2 adapter, Event event) {
        this.seconds = seconds;
        this.minutes = minutes;
        this.rbTime = rbTime;
        this.holder = holder;
        this.adapter = adapter;
        this.event = event;
    }

    @Override
    public final void run() {
        String clock = String.format(Locale.ROOT, "%02d:%02d", minutes.element, seconds.element);
        String period = StringsKt.substringBefore(rbTime, " ", "");
        String text = period.isEmpty() || period.equals(OddsFormatter.extractClock(rbTime)) ? clock : period + " " + clock;
        EventListAdapter2.accessMarketCache(adapter).put(event.getEventId(), text);
        Object tag = holder.durationTime.getTag();
        List events = adapter.events;
        if (tag instanceof Integer && events != null && (Integer) tag < events.size() && events.get((Integer) tag) == event) {
            holder.durationTime.setText(text);
        }
        seconds.element++;
        if (seconds.element >= 60) {
            seconds.element = 0;
            minutes.element++;
        }
    }
}
