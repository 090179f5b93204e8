package com.n8.sbk.view.sportbook;

import android.os.Handler;
import android.widget.TextView;

import app.databinding.EventListBinding;
import app.sbk.util2.OddsFormatter;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

/**
 * The soccer details screen's local match clock between polls: one second per tick, the next tick
 * posted 1050 ms later (was the chat dialog package's merged runnable, kind 9).
 */
public final class MatchClockTick implements Runnable {
    public final Ref.IntRef seconds;
    public final Ref.IntRef minutes;
    public final SoccerSportDetailsFragment fragment;

    public MatchClockTick(Ref.IntRef seconds, Ref.IntRef minutes, SoccerSportDetailsFragment fragment) {
        this.seconds = seconds;
        this.minutes = minutes;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Seconds roll over at 60 into minutes; minutes have no upper bound.
        seconds.element++;
        if (seconds.element == 60) {
            seconds.element = 0;
            minutes.element++;
        }
        // Both fields are zero-padded to two digits and replace the clock of latestMatchTime (its period
        // stays before them), which is then saved back.
        String simpleMinutes = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(minutes.element), Integer.valueOf(seconds.element)}, 2));
        String result = StringsKt.substringBefore(fragment.latestMatchTime,
                OddsFormatter.extractClock(fragment.latestMatchTime), "") + simpleMinutes;
        EventListBinding binding = fragment.binding;
        TextView hintTextView = binding != null ? binding.hintText : null;
        if (hintTextView != null) {
            hintTextView.setText(result);
        }
        TextView summaryText = binding != null ? binding.summaryText : null;
        if (summaryText != null) {
            summaryText.setText(result);
        }
        fragment.latestMatchTime = result;
        Handler handler = fragment.matchTimeHandler;
        if (handler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("matchTimeHandler");
            throw null;
        }
        // Clearing all pending callbacks first keeps a single tick queued.
        handler.removeCallbacksAndMessages(null);
        Runnable next = fragment.matchTimeRunnable;
        if (next == null) {
            Intrinsics.throwUninitializedPropertyAccessException("matchTimerRunnable");
            throw null;
        }
        handler.postDelayed(next, 1050L);
    }
}
